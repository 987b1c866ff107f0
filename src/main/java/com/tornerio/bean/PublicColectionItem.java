/*
 * Holds a decoded favourites-list response: a status envelope plus Types.FavoriteList, a list of
 * FavoriteListEntity rows describing saved products. The classes only store values, and getters
 * return them unchanged. Each row keeps only a few of the keys in its sample, so sample keys such
 * as Distance or IsTrad have no field here.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * The rows are at getTypes().getFavoriteList(); either step may be null.
 */
public class PublicColectionItem {


    /**
     * Content : -119117
     * IsSuccess : true
     * IsUserDataAESEncrypt : true
     * IsReturnArray : false
     * Rows : []
     */

    private int Content;
    /**
     * Defaults to false when unset, so a missing flag reads as a failure.
     */
    private boolean IsSuccess;
    /**
     * The sample lists IsUserDataAESEncrypt, but there is no field for it in this class.
     */
    private boolean IsReturnArray;
    /**
     * Typed Object; check its runtime type before using it as text.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesEntity Types;
    /**
     * The element type is unknown, so items are read only as Object.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesEntity {
        /**
         * Capitalised, so the accessors are getFavoriteList and setFavoriteList.
         */
        private List<FavoriteListEntity> FavoriteList;

        public List<FavoriteListEntity> getFavoriteList() {
            return FavoriteList;
        }

        public void setFavoriteList(List<FavoriteListEntity> FavoriteList) {
            this.FavoriteList = FavoriteList;
        }

        public static class FavoriteListEntity {
            /**
             * UserCustomerId : 9449
             * FavoriteId : 510672509
             * Type : 0
             * CreateTime : 2016-07-27
             * ShangQingID : 168
             * IsFollowAccount : 0
             * AccountName :
             * AccountImage :
             * RefPlans : 0
             * RefRentals : 0
             * ProductID : 3482
             * CategoryID : 0
             * ExhibitionCategoryID : 0
             * ProductName : 啤酒帐篷广告发布平台
             * ProductImage :
             * Distance : 2.11622161544908
             * ProductPrice : 1.00
             * IsTrad : 1
             * IsFavorites : 1
             * PriceName :
             * Price : 0
             */

            private String CreateTime;
            /**
             * Both ShangQingID and ProductID are kept; the sample fills both on the same row.
             */
            private int ShangQingID;
            private int ProductID;
            private String ProductName;
            private String ProductImage;
            /**
             * The price is text (the sample is "1.00"), so parse it before any arithmetic.
             */
            private String ProductPrice;
            /**
             * Not in the sample, so it stays 0 unless set.
             */
            private int YiShouShuLiang;
            /**
             * Not in the sample either; it stays null until set.
             */
            private String ProductModel;

            public String getProductModel() {
                return ProductModel;
            }

            /**
             * Assigns without this. because the parameter name differs from the field only in
             * case; the setter for YiShouShuLiang below does the same.
             */
            public void setProductModel(String productModel) {
                ProductModel = productModel;
            }

            public int getYiShouShuLiang() {
                return YiShouShuLiang;
            }

            public void setYiShouShuLiang(int yiShouShuLiang) {
                YiShouShuLiang = yiShouShuLiang;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getShangQingID() {
                return ShangQingID;
            }

            public void setShangQingID(int ShangQingID) {
                this.ShangQingID = ShangQingID;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getProductPrice() {
                return ProductPrice;
            }

            public void setProductPrice(String ProductPrice) {
                this.ProductPrice = ProductPrice;
            }
        }
    }
}
