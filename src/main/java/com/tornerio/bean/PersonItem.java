/*
 * Holds a single-profile response whose Types object carries one CompanyInfoBean rather than a
 * list. CompanyInfoBean groups contact, company, account, name, image and count fields, each
 * written by a setter and read by a getter with no validation. PersonItem and CompanyInfoBean
 * implement Serializable but TypesBean does not. Java serialization of a PersonItem therefore
 * succeeds only while Types is null, though a CompanyInfoBean can still be serialized by itself.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class PersonItem implements Serializable {

    /**
     * Content is an int and ReturnCode a String here. OrderListResphone pairs an int Content with
     * an int code, and PersonCommonFriend uses an object Content.
     */
    private int Content;
    private boolean IsReturnArray;
    private String ReturnCode;
    private boolean IsSuccess;
    private Object Message;
    private int Total;
    private TypesBean Types;
    /**
     * Rows is a wildcard list, so callers get elements back only as Object.
     */
    private List<?> Rows;

    public void setContent(int Content) {
        this.Content = Content;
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

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public int getContent() {
        return Content;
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

    public int getTotal() {
        return Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public static class TypesBean {
        /**
         * The setter stores the given reference directly, so the bean seen through getCompanyInfo
         * is the same object the caller passed in.
         */
        private CompanyInfoBean CompanyInfo;

        public void setCompanyInfo(CompanyInfoBean CompanyInfo) {
            this.CompanyInfo = CompanyInfo;
        }

        public CompanyInfoBean getCompanyInfo() {
            return CompanyInfo;
        }

        /**
         * No serialVersionUID is declared, so adding or changing a field changes the derived id
         * and breaks reading bytes written earlier.
         */
        public static class CompanyInfoBean implements Serializable {
            private String ContactEmail;
            private String UserName;
            private String CompanyName;
            private int CompanyID;
            private String ContactArea;
            private int AccountID;
            private String MobilePhone;
            /**
             * Sex, FriendCount, CommCount and IsFriend are ints that read 0 when never set, so 0
             * can't be told apart from a missing value.
             */
            private int Sex;
            private String BackName;
            private String niName;
            private int FriendCount;
            private int CommCount;
            private int IsFriend;
            /**
             * bgImageUrl and BgImgUrl are two separate fields with separate accessor pairs.
             * Setting one leaves the other unchanged, so a reader must use the same one the writer
             * filled.
             */
            private String bgImageUrl;
            /**
             * HeadImg is a String here, while PersonCommonFriend types the same name as Object.
             */
            private String HeadImg;
            private String Profession;
            private String BgImgUrl;

            public void setContactEmail(String ContactEmail) {
                this.ContactEmail = ContactEmail;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setCompanyID(int CompanyID) {
                this.CompanyID = CompanyID;
            }

            public void setContactArea(String ContactArea) {
                this.ContactArea = ContactArea;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public void setBackName(String BackName) {
                this.BackName = BackName;
            }

            public void setNiName(String niName) {
                this.niName = niName;
            }

            public void setFriendCount(int FriendCount) {
                this.FriendCount = FriendCount;
            }

            public void setCommCount(int CommCount) {
                this.CommCount = CommCount;
            }

            public void setIsFriend(int IsFriend) {
                this.IsFriend = IsFriend;
            }

            public void setBgImageUrl(String bgImageUrl) {
                this.bgImageUrl = bgImageUrl;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setProfession(String Profession) {
                this.Profession = Profession;
            }

            public String getContactEmail() {
                return ContactEmail;
            }

            public String getUserName() {
                return UserName;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public int getCompanyID() {
                return CompanyID;
            }

            public String getContactArea() {
                return ContactArea;
            }

            public int getAccountID() {
                return AccountID;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public int getSex() {
                return Sex;
            }

            public String getBackName() {
                return BackName;
            }

            public String getNiName() {
                return niName;
            }

            public int getFriendCount() {
                return FriendCount;
            }

            public int getCommCount() {
                return CommCount;
            }

            public int getIsFriend() {
                return IsFriend;
            }

            public String getBgImageUrl() {
                return bgImageUrl;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public String getProfession() {
                return Profession;
            }

            public String getBgImgUrl() {
                return BgImgUrl;
            }

            /**
             * The parameter bgImgUrl differs from the field BgImgUrl only in case, so the plain
             * assignment reaches the field without this. Renaming the parameter to match the field
             * exactly would make the line assign the parameter to itself.
             */
            public void setBgImgUrl(String bgImgUrl) {
                BgImgUrl = bgImgUrl;
            }
        }
    }
}
