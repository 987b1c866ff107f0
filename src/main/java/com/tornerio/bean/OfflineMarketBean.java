/*
 * Holds a response envelope whose payload sits in Content rather than Types. Content wraps a
 * ContentBean holding a list of O2oInfoBean entries, and each entry holds its own list of
 * ShangQingsBean items, giving a three-level tree. TypesBean is declared with no members, so Types
 * carries no data. Every class only stores and returns values through setters and getters, without
 * validation or copying.
 */
package com.tornerio.bean;

import java.util.List;

public class OfflineMarketBean {

    /**
     * Content is a nested object here, whereas the other envelope beans declare it as an int, so
     * the same accessor name returns a different type.
     */
    private ContentBean Content;
    /**
     * Message is declared as Object, so callers check its runtime type before casting; casting a
     * non-String value to String throws ClassCastException.
     */
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    /**
     * This envelope has no IsUserDataAESEncrypt field or accessors, unlike the others.
     */
    private boolean IsSuccess;

    public ContentBean getContent() {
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

    public void setContent(ContentBean Content) {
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

    public static class ContentBean {
        /**
         * getO2oInfo returns the stored list itself and setO2oInfo keeps the caller's reference.
         * There is no copy and no null substitution, so an unset list reads as null.
         */
        private List<O2oInfoBean> o2oInfo;

        public List<O2oInfoBean> getO2oInfo() {
            return o2oInfo;
        }

        public void setO2oInfo(List<O2oInfoBean> o2oInfo) {
            this.o2oInfo = o2oInfo;
        }

        public static class O2oInfoBean {
            private int AccountID;
            private String BigIndustryName;
            private String CompanyName;
            private String ContactAddress;
            /**
             * Distance is a primitive double, so it reads 0.0 when never set and cannot hold null,
             * unlike the boxed Double in O2OProductDispayBean.
             */
            private double Distance;
            private String HeadImg;
            /**
             * MidIndustryName is typed Object although BigIndustryName is a String; callers check
             * its type, and String.valueOf on it yields the text "null" when unset.
             */
            private Object MidIndustryName;
            private int UserCustomerId;
            private String UserCustomerName;
            private String WorkingModel;
            private String bgImageUrl;
            private String p_Name;
            private String t_Name;
            /**
             * Each entry owns its own ShangQings list; iterating it without a null check throws
             * NullPointerException when it was never set.
             */
            private List<ShangQingsBean> ShangQings;

            public int getAccountID() {
                return AccountID;
            }

            public String getBgImageUrl() {
                return bgImageUrl;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getContactAddress() {
                return ContactAddress;
            }

            public double getDistance() {
                return Distance;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public Object getMidIndustryName() {
                return MidIndustryName;
            }

            public String getP_Name() {
                return p_Name;
            }

            public List<ShangQingsBean> getShangQings() {
                return ShangQings;
            }

            public String getT_Name() {
                return t_Name;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public String getWorkingModel() {
                return WorkingModel;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setBgImageUrl(String bgImageUrl) {
                this.bgImageUrl = bgImageUrl;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setContactAddress(String ContactAddress) {
                this.ContactAddress = ContactAddress;
            }

            public void setDistance(double Distance) {
                this.Distance = Distance;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setMidIndustryName(Object MidIndustryName) {
                this.MidIndustryName = MidIndustryName;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public void setShangQings(List<ShangQingsBean> ShangQings) {
                this.ShangQings = ShangQings;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            public void setWorkingModel(String WorkingModel) {
                this.WorkingModel = WorkingModel;
            }

            public static class ShangQingsBean {
                /**
                 * This AccountID is separate from the enclosing O2oInfoBean's AccountID; nothing
                 * here checks that an item's AccountID matches the entry that lists it.
                 */
                private int AccountID;
                private int ShangQingID;
                private String ShangQingImg1;

                public int getAccountID() {
                    return AccountID;
                }

                public int getShangQingID() {
                    return ShangQingID;
                }

                public String getShangQingImg1() {
                    return ShangQingImg1;
                }

                public void setAccountID(int AccountID) {
                    this.AccountID = AccountID;
                }

                public void setShangQingID(int ShangQingID) {
                    this.ShangQingID = ShangQingID;
                }

                public void setShangQingImg1(String ShangQingImg1) {
                    this.ShangQingImg1 = ShangQingImg1;
                }
            }
        }
    }

    /**
     * Declares no fields, so getTypes returns either null or an object with no state, and no
     * payload can be read through Types.
     */
    public static class TypesBean {
    }
}
