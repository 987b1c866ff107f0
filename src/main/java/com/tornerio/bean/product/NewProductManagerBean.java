/*
 * Describes a response envelope whose TypesBean carries a TotalCount and a list of ListBean rows.
 * Each row extends SelectBean and adds product fields: strings, ids, int flags, counters and a
 * sort value. All accessors read or write fields directly with no checks or copies, so lists
 * passed in are shared with the caller. Every class here implements Serializable, so the envelope
 * and its rows can be serialized together.
 */
package com.tornerio.bean.product;

import com.tornerio.bean.SelectBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the computed value changes whenever the field set changes.
 * Previously serialized bytes then no longer deserialize.
 */
public class NewProductManagerBean implements Serializable {
    private boolean IsSuccess;
    private Object Message;
    private String ReturnCode;
    private boolean IsReturnArray;
    private int Total;
    private int Content;
    /**
     * Null until set. Reaching the rows means checking getTypes() and then getList() for null.
     */
    private TypesBean Types;
    private boolean IsUserDataAESEncrypt;
    /**
     * Elements come back as Object and need a cast by the caller.
     */
    private List<?> Rows;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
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

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean implements Serializable {
        /**
         * Stored separately from the outer Total and from List.size(), and nothing here keeps them
         * equal. For example, a list of 10 entries can sit beside a TotalCount of 250.
         */
        private int TotalCount;
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Each entry also carries whatever state and methods SelectBean declares. Java
         * serialization writes those inherited fields only if SelectBean is itself Serializable.
         * Otherwise it rebuilds them through SelectBean's no-argument constructor, which must then
         * be accessible.
         */
        public static class ListBean extends SelectBean implements Serializable {
            private String ProductImage;
            private int ProductID;
            private int ProductSeriesID;
            private String ProductKey;
            private int ComparisonID;
            private int AccountID;
            /**
             * Raw String with no parsing or format check, so ordering by it compares text, not
             * times.
             */
            private String CreateTime;
            /**
             * IsTuiSong, IsChuchuang, IsJingpin and IsYunwang are ints despite the Is prefix.
             * Their getters are therefore getIsX rather than isX, and any integer, not only 0 or
             * 1, is kept as given.
             */
            private int IsTuiSong;
            private int IsChuchuang;
            private int IsJingpin;
            private int IsYunwang;
            /**
             * int limits these counters to 2,147,483,647, and incrementing past that in Java wraps
             * to a negative number.
             */
            private int HeatCount;
            private int VisitCount;
            private int PushCount;
            private int Similarity;
            /**
             * Sort and RN are plain values. Nothing here orders the list by them, so the list
             * keeps whatever order it was given.
             */
            private int Sort;
            private int RN;
            private String ProductName;

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public int getProductSeriesID() {
                return ProductSeriesID;
            }

            public void setProductSeriesID(int ProductSeriesID) {
                this.ProductSeriesID = ProductSeriesID;
            }

            public String getProductKey() {
                return ProductKey;
            }

            public void setProductKey(String ProductKey) {
                this.ProductKey = ProductKey;
            }

            public int getComparisonID() {
                return ComparisonID;
            }

            public void setComparisonID(int ComparisonID) {
                this.ComparisonID = ComparisonID;
            }

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getIsTuiSong() {
                return IsTuiSong;
            }

            public void setIsTuiSong(int IsTuiSong) {
                this.IsTuiSong = IsTuiSong;
            }

            public int getIsChuchuang() {
                return IsChuchuang;
            }

            public void setIsChuchuang(int IsChuchuang) {
                this.IsChuchuang = IsChuchuang;
            }

            public int getIsJingpin() {
                return IsJingpin;
            }

            public void setIsJingpin(int IsJingpin) {
                this.IsJingpin = IsJingpin;
            }

            public int getIsYunwang() {
                return IsYunwang;
            }

            public void setIsYunwang(int IsYunwang) {
                this.IsYunwang = IsYunwang;
            }

            public int getHeatCount() {
                return HeatCount;
            }

            public void setHeatCount(int HeatCount) {
                this.HeatCount = HeatCount;
            }

            public int getVisitCount() {
                return VisitCount;
            }

            public void setVisitCount(int VisitCount) {
                this.VisitCount = VisitCount;
            }

            public int getPushCount() {
                return PushCount;
            }

            public void setPushCount(int PushCount) {
                this.PushCount = PushCount;
            }

            public int getSimilarity() {
                return Similarity;
            }

            public void setSimilarity(int Similarity) {
                this.Similarity = Similarity;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }
    }
}
