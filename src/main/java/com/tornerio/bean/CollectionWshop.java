/*
 * Holds one response envelope whose Types part carries a list of store records. The outer class
 * keeps status values (success flag, return code, total, content, message) plus an untyped Rows
 * list, and Types points to a TypesEntity whose StoreList holds StoreListEntity items. Every
 * accessor only reads or writes one field, so nothing is checked or derived. Ints start at 0,
 * booleans at false and references at null until a setter runs, so callers must null-check Types
 * and StoreList before walking them. Getters hand back the stored list object itself, so edits
 * made through it show up in this bean.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionWshop {


    /**
     * Read through isIsReturnArray; the doubled Is comes from the field name already starting with
     * Is.
     */
    private boolean IsReturnArray;
    private String ReturnCode;
    private int Total;
    private boolean IsSuccess;
    /**
     * The wildcard element type fixes nothing about what Rows holds, so readers must cast each
     * element themselves.
     */
    private List<?> Rows;
    /**
     * Declared as Object, so any value can be stored; check its runtime type before using it.
     */
    private Object Message;
    private int Content;
    /**
     * Null until setTypes runs, and getTypes().getStoreList() then throws NullPointerException.
     */
    private TypesEntity Types;

    public int getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public List<?> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setContent(int content) {
        Content = content;
    }

    public void setIsReturnArray(boolean isReturnArray) {
        IsReturnArray = isReturnArray;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public void setRows(List<?> rows) {
        Rows = rows;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public void setTypes(TypesEntity types) {
        Types = types;
    }

    /**
     * Wraps the single StoreList and, unlike its element type, does not implement Serializable.
     */
    public static class TypesEntity {
        private List<StoreListEntity> StoreList;

        public List<StoreListEntity> getStoreList() {
            return StoreList;
        }

        public void setStoreList(List<StoreListEntity> StoreList) {
            this.StoreList = StoreList;
        }

        /**
         * Implements Serializable while its enclosing classes do not; every field is an int,
         * double or String, so Java serialization of one record needs nothing further.
         */
        public static class StoreListEntity implements Serializable {
            private int RN;
            private int AccountID;
            private String StoreName;
            private String StoreLogo;
            /**
             * Kept as an int rather than a boolean; the bean neither limits nor interprets the
             * value, and the same holds for IsNew and IsDiscount.
             */
            private int IsAttention;
            private int UserCustomerId;
            private int ProviderID;
            private int BigIndustryId;
            private int MidIndustryId;
            private int SmallIndustryId;
            /**
             * Kept as the raw String; no date parsing or validation happens in this class.
             */
            private String GZDateTime;
            private int IsNew;
            private int IsDiscount;
            /**
             * A double, so decimal amounts may carry binary rounding error; round before display
             * or comparison.
             */
            private double FaceValue;
            private String ImageUrl;
            /**
             * Stored as plain text, like GZDateTime; callers parse it if they need a date.
             */
            private String CreateDate;

            public int getAccountID() {
                return AccountID;
            }

            public int getBigIndustryId() {
                return BigIndustryId;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public double getFaceValue() {
                return FaceValue;
            }

            public String getGZDateTime() {
                return GZDateTime;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getIsAttention() {
                return IsAttention;
            }

            public int getIsDiscount() {
                return IsDiscount;
            }

            public int getIsNew() {
                return IsNew;
            }

            public int getMidIndustryId() {
                return MidIndustryId;
            }

            public int getProviderID() {
                return ProviderID;
            }

            public int getRN() {
                return RN;
            }

            public int getSmallIndustryId() {
                return SmallIndustryId;
            }

            public String getStoreLogo() {
                return StoreLogo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setBigIndustryId(int BigIndustryId) {
                this.BigIndustryId = BigIndustryId;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public void setFaceValue(double FaceValue) {
                this.FaceValue = FaceValue;
            }

            public void setGZDateTime(String GZDateTime) {
                this.GZDateTime = GZDateTime;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setIsAttention(int IsAttention) {
                this.IsAttention = IsAttention;
            }

            public void setIsDiscount(int IsDiscount) {
                this.IsDiscount = IsDiscount;
            }

            public void setIsNew(int IsNew) {
                this.IsNew = IsNew;
            }

            public void setMidIndustryId(int MidIndustryId) {
                this.MidIndustryId = MidIndustryId;
            }

            public void setProviderID(int ProviderID) {
                this.ProviderID = ProviderID;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setSmallIndustryId(int SmallIndustryId) {
                this.SmallIndustryId = SmallIndustryId;
            }

            public void setStoreLogo(String StoreLogo) {
                this.StoreLogo = StoreLogo;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }
        }
    }
}
