/*
 * Holds one product-list result: status values, an untyped row list and a count at the top level,
 * and product entries under getTypes().getData(). It has the same outer shape as the offer bean,
 * but each entry describes a product rather than an offer. Fields are only stored and returned,
 * start at Java defaults, and are never checked against each other.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * 功能描述：询价商品列表
 */
public class InquiryProductBean {

    /**
     * Defaults to 0, and the class keeps no record of whether a setter ran, so an unset Content
     * cannot be told apart from 0.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    private Object Message;
    private String ReturnCode;
    /**
     * Elements come back only as Object through the List<?> type, and the list is held by
     * reference without a copy.
     */
    private List<?> Rows;
    /**
     * Nothing ties Total to the size of the Data list, so it can differ from what
     * getTypes().getData() holds.
     */
    private int Total;
    /**
     * Until setTypes runs this is null, so getTypes().getData() throws a NullPointerException.
     * Callers must check each level.
     */
    private TypesBean Types;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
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

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {

        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One product entry. Unlike the offer record it does not implement Serializable, so Java
         * serialization of it fails with NotSerializableException.
         */
        public static class DataBean {
            private String ProductName;
            private String Description;
            private String ProductImage;
            private String Brand;
            private int RN;
            /**
             * ProductNo is a String while ProductID is an int, so they are stored and compared
             * differently: equals for the first, == for the second.
             */
            private String ProductNo;
            private int ProductID;
            private int ProductNum;
            /**
             * Price1 is kept as text, so numeric use requires parsing, and an empty or non-numeric
             * value is stored as given.
             */
            private String Price1;
            private String ProductUnit;
            /**
             * IsShangJia and Is51SoleCheck are ints, not booleans, so their getters use the "get"
             * prefix and any int value is accepted without a range check.
             */
            private int IsShangJia;
            private int Is51SoleCheck;
            private String GYLNoCheckReason;
            private String SoleCheckName;
            /**
             * The three PropertyType fields are independent String slots, declared in reverse
             * number order. Declaration order has no effect on their accessors.
             */
            private String PropertyType2;
            private String PropertyType1;
            private String PropertyType0;

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public void setProductNo(String ProductNo) {
                this.ProductNo = ProductNo;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public int getProductNum() {
                return ProductNum;
            }

            public void setProductNum(int ProductNum) {
                this.ProductNum = ProductNum;
            }

            public String getPrice1() {
                return Price1;
            }

            public void setPrice1(String Price1) {
                this.Price1 = Price1;
            }

            public String getProductUnit() {
                return ProductUnit;
            }

            public void setProductUnit(String ProductUnit) {
                this.ProductUnit = ProductUnit;
            }

            public int getIsShangJia() {
                return IsShangJia;
            }

            public void setIsShangJia(int IsShangJia) {
                this.IsShangJia = IsShangJia;
            }

            public int getIs51SoleCheck() {
                return Is51SoleCheck;
            }

            public void setIs51SoleCheck(int Is51SoleCheck) {
                this.Is51SoleCheck = Is51SoleCheck;
            }

            public String getGYLNoCheckReason() {
                return GYLNoCheckReason;
            }

            public void setGYLNoCheckReason(String GYLNoCheckReason) {
                this.GYLNoCheckReason = GYLNoCheckReason;
            }

            public String getSoleCheckName() {
                return SoleCheckName;
            }

            public void setSoleCheckName(String SoleCheckName) {
                this.SoleCheckName = SoleCheckName;
            }

            public String getPropertyType2() {
                return PropertyType2;
            }

            public void setPropertyType2(String PropertyType2) {
                this.PropertyType2 = PropertyType2;
            }

            public String getPropertyType1() {
                return PropertyType1;
            }

            public void setPropertyType1(String PropertyType1) {
                this.PropertyType1 = PropertyType1;
            }

            public String getPropertyType0() {
                return PropertyType0;
            }

            public void setPropertyType0(String PropertyType0) {
                this.PropertyType0 = PropertyType0;
            }
        }
    }
}
