/*
 * Response envelope whose Types part holds productDetail, a list of detail records. Each record
 * combines account data (id, name, phone, company, sex, age, head image) with a content entry
 * (ShangQingID, title, text, six image slots, update time, source, a count, and a customer id and
 * name). Status fields are stored as set, and callers reach the records with
 * getTypes().getProductDetail(). No method checks, converts or copies a value.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * Package Owner : com.tornerio.bean
 * Function : 其他应用产品详情
 */
public class BeltProductDeatialBean {

    /**
     * Types is null until setTypes is called, so getTypes().getProductDetail() throws
     * NullPointerException on a bean whose Types was never filled.
     */
    private TypesBean Types;
    private String ReturnCode;
    private Object Message;
    private boolean IsSuccess;
    private int Content;
    private int Total;
    private boolean IsReturnArray;
    /**
     * Elements come back only as Object; this type does not say what they hold.
     */
    private List<?> Rows;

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

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        /**
         * Lower-case productDetail is the only field of TypesBean; an empty list and a null list
         * are both possible, and callers that iterate must handle each.
         */
        private List<ProductDetailBean> productDetail;

        public List<ProductDetailBean> getProductDetail() {
            return productDetail;
        }

        public void setProductDetail(List<ProductDetailBean> productDetail) {
            this.productDetail = productDetail;
        }

        public static class ProductDetailBean {

            /**
             * AccountID and UserCustomerId are separate int ids, and nothing here ties one to the
             * other.
             */
            private int AccountID;
            private String MobilePhone;
            private String CompanyName;
            /**
             * Sex is a plain int with no range check; an unset value reads 0.
             */
            private int Sex;
            /**
             * Age is typed Object, so any reference can be stored; a caller that needs a number
             * must test the runtime type before casting, or a ClassCastException follows.
             */
            private Object Age;
            private String ShangQingContent;
            /**
             * These are six separate image fields, not a list: collecting the non-null ones means
             * reading ShangQingImg1 through ShangQingImg6 one by one, so for example three set and
             * three null yields three images.
             */
            private String ShangQingImg1;
            private String ShangQingImg2;
            private String ShangQingImg3;
            private String ShangQingImg4;
            private String ShangQingImg5;
            private String ShangQingImg6;
            private String ShangQingTitle;
            /**
             * UpdateTime is a String, not a date type, so ordering records by it compares text
             * unless the caller parses it first.
             */
            private String UpdateTime;
            private String AccountName;
            /**
             * ShangQingID, XunJiaCount, UserCustomerId and ShangQingSource are ints that default
             * to 0 when unset.
             */
            private int ShangQingID;
            private int XunJiaCount;
            private int UserCustomerId;
            private int ShangQingSource;
            /**
             * HeadImg is an Object like Age, so it needs a type check before it is used as a
             * String.
             */
            private Object HeadImg;
            /**
             * niName keeps its lower-case first letter, so its accessors are getNiName and
             * setNiName.
             */
            private String niName;
            private String UserCustomerName;

            public int getAccountID() {
                return AccountID;
            }

            public String getAccountName() {
                return AccountName;
            }

            /**
             * Returns the stored reference as it is, or null if it was never set.
             */
            public Object getAge() {
                return Age;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public Object getHeadImg() {
                return HeadImg;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public String getNiName() {
                return niName;
            }

            public int getSex() {
                return Sex;
            }

            public String getShangQingContent() {
                return ShangQingContent;
            }

            public int getShangQingID() {
                return ShangQingID;
            }

            public String getShangQingImg1() {
                return ShangQingImg1;
            }

            public String getShangQingImg2() {
                return ShangQingImg2;
            }

            public String getShangQingImg3() {
                return ShangQingImg3;
            }

            public String getShangQingImg4() {
                return ShangQingImg4;
            }

            public String getShangQingImg5() {
                return ShangQingImg5;
            }

            public String getShangQingImg6() {
                return ShangQingImg6;
            }

            public int getShangQingSource() {
                return ShangQingSource;
            }

            public String getShangQingTitle() {
                return ShangQingTitle;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public int getXunJiaCount() {
                return XunJiaCount;
            }

            /**
             * Each setter assigns its argument unchanged; none trims strings or rejects negative
             * ints.
             */
            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            /**
             * Accepts any object, including boxed numbers and strings, with no conversion.
             */
            public void setAge(Object Age) {
                this.Age = Age;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setHeadImg(Object HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public void setNiName(String niName) {
                this.niName = niName;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public void setShangQingContent(String ShangQingContent) {
                this.ShangQingContent = ShangQingContent;
            }

            public void setShangQingID(int ShangQingID) {
                this.ShangQingID = ShangQingID;
            }

            /**
             * The image setters are independent, so slot 3 can be filled while slots 1 and 2 stay
             * empty.
             */
            public void setShangQingImg1(String ShangQingImg1) {
                this.ShangQingImg1 = ShangQingImg1;
            }

            public void setShangQingImg2(String ShangQingImg2) {
                this.ShangQingImg2 = ShangQingImg2;
            }

            public void setShangQingImg3(String ShangQingImg3) {
                this.ShangQingImg3 = ShangQingImg3;
            }

            public void setShangQingImg4(String ShangQingImg4) {
                this.ShangQingImg4 = ShangQingImg4;
            }

            public void setShangQingImg5(String ShangQingImg5) {
                this.ShangQingImg5 = ShangQingImg5;
            }

            public void setShangQingImg6(String ShangQingImg6) {
                this.ShangQingImg6 = ShangQingImg6;
            }

            public void setShangQingSource(int ShangQingSource) {
                this.ShangQingSource = ShangQingSource;
            }

            public void setShangQingTitle(String ShangQingTitle) {
                this.ShangQingTitle = ShangQingTitle;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            /**
             * Negative or overflowed counts pass through unchecked.
             */
            public void setXunJiaCount(int XunJiaCount) {
                this.XunJiaCount = XunJiaCount;
            }
        }
    }
}
