/*
 * Holds a response in which Content is a ContentEntity wrapping a dataInfo list, where the other
 * envelopes keep Content as a number. Each DataInfoEntity carries account and customer ids,
 * industry names, city, country, company, a name and a head image, plus its own list of
 * ShangQingsEntity items. A caller walks getContent().getDataInfo(), then each entry's
 * getShangQings(). Every reference stays null until set, so each level needs a null check. The
 * classes do no validation or copying, and none implement Serializable.
 */
package com.tornerio.bean;

import java.util.List;

public class PersonCommonFriend {

    /**
     * Content is an object here but an int in OrderListResphone and PersonItem, so code reading
     * several envelopes can't treat Content the same way.
     */
    private ContentEntity Content;
    private int Total;
    private TypesEntity Types;
    private boolean IsReturnArray;
    /**
     * ReturnCode is a String, so compare it with equals. It stays null when unset.
     */
    private String ReturnCode;
    private boolean IsSuccess;
    private Object Message;
    /**
     * Rows is a wildcard list, so elements come back only as Object.
     */
    private List<?> Rows;

    public void setContent(ContentEntity Content) {
        this.Content = Content;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public ContentEntity getContent() {
        return Content;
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

    public String getReturnCode() {
        return ReturnCode;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public Object getMessage() {
        return Message;
    }

    public List<?> getRows() {
        return Rows;
    }

    public static class ContentEntity {

        private List<DataInfoEntity> dataInfo;

        public void setDataInfo(List<DataInfoEntity> dataInfo) {
            this.dataInfo = dataInfo;
        }

        public List<DataInfoEntity> getDataInfo() {
            return dataInfo;
        }

        public static class DataInfoEntity {
            private int AccountID;
            private String BigIndustryName;
            private String City;
            private String Company;
            /**
             * HeadImg is typed Object here but String in PersonItem. Callers must check its
             * runtime type before treating it as text.
             */
            private Object HeadImg;
            private String MidIndustryName;
            private String Country;
            private int UserCustomerId;
            private String niName;
            /**
             * IsFriend is an int, not a boolean, so any value is accepted. It reads 0 when never
             * set.
             */
            private int IsFriend;
            /**
             * The setter keeps the caller's list reference, so later changes to that list show
             * through getShangQings.
             */
            private List<ShangQingsEntity> ShangQings;

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public void setHeadImg(Object HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setMidIndustryName(String MidIndustryName) {
                this.MidIndustryName = MidIndustryName;
            }

            public void setCountry(String Country) {
                this.Country = Country;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setNiName(String niName) {
                this.niName = niName;
            }

            public void setIsFriend(int IsFriend) {
                this.IsFriend = IsFriend;
            }

            public void setShangQings(List<ShangQingsEntity> ShangQings) {
                this.ShangQings = ShangQings;
            }

            public int getAccountID() {
                return AccountID;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public String getCity() {
                return City;
            }

            public String getCompany() {
                return Company;
            }

            public Object getHeadImg() {
                return HeadImg;
            }

            public String getMidIndustryName() {
                return MidIndustryName;
            }

            public String getCountry() {
                return Country;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getNiName() {
                return niName;
            }

            public int getIsFriend() {
                return IsFriend;
            }

            public List<ShangQingsEntity> getShangQings() {
                return ShangQings;
            }

            /**
             * Each item has its own UserCustomerId. Nothing here ties it to the UserCustomerId of
             * the entry that holds it, so the two values can differ.
             */
            public static class ShangQingsEntity {

                private int ShangQingID;
                private String ShangQingImg1;
                private int ProductID;
                private String ShangQingTitle;
                private int UserCustomerId;

                public void setShangQingID(int ShangQingID) {
                    this.ShangQingID = ShangQingID;
                }

                public void setShangQingImg1(String ShangQingImg1) {
                    this.ShangQingImg1 = ShangQingImg1;
                }

                public void setProductID(int ProductID) {
                    this.ProductID = ProductID;
                }

                public void setShangQingTitle(String ShangQingTitle) {
                    this.ShangQingTitle = ShangQingTitle;
                }

                public void setUserCustomerId(int UserCustomerId) {
                    this.UserCustomerId = UserCustomerId;
                }

                public int getShangQingID() {
                    return ShangQingID;
                }

                public String getShangQingImg1() {
                    return ShangQingImg1;
                }

                public int getProductID() {
                    return ProductID;
                }

                public String getShangQingTitle() {
                    return ShangQingTitle;
                }

                public int getUserCustomerId() {
                    return UserCustomerId;
                }
            }
        }
    }

    /**
     * TypesEntity declares no members, so getTypes returns either null or an object that holds no
     * data.
     */
    public static class TypesEntity {
    }
}
