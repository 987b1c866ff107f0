/*
 * Holds a response with the same status fields as the other inquiry responses (Content, Total,
 * IsReturnArray, IsSuccess, Rows, Message, IsUserDataAESEncrypt, ReturnCode), plus a Types wrapper
 * whose Data list carries DataBean entries. Control only ever passes through getters and setters.
 * An instance is created empty, filled field by field, and read back along getTypes() then
 * getData(), and either of these returns null until set.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves ints at 0, flags false, and Types, Rows,
 * Message and ReturnCode null.
 */
public class InquiryMyBuyerBean {

    private int Content;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Rows is a wildcard list, so elements read from it are Object, and the setter keeps the
     * caller's list reference rather than a copy.
     */
    private List<?> Rows;
    private Object Message;
    private boolean IsUserDataAESEncrypt;
    private String ReturnCode;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public Object getMessage() {
        return Message;
    }

    /**
     * Message accepts any object. The setters written with lower-case parameters assign the field
     * directly, since Java treats Message and message as different names.
     */
    public void setMessage(Object message) {
        Message = message;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean isUserDataAESEncrypt) {
        IsUserDataAESEncrypt = isUserDataAESEncrypt;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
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
         * Another static nested DataBean, unrelated by type to the DataBean of the other beans;
         * its fields are stored and returned unchanged with no checks.
         */
        public static class DataBean {

            /**
             * AccountID, CompanyAccountId and SoleAccountId are three separate ints with no link
             * enforced between them; each reads 0 when unset, the same as an explicit 0.
             */
            private int AccountID;
            private String City;
            private int CompanyAccountId;
            private String CompanyName;
            private String ContactPerson;
            private String Department;
            /**
             * MobilePhone is kept as free text, so nothing here checks its format or length.
             */
            private String MobilePhone;
            private String Position;
            private String Province;
            private int RN;
            private int SoleAccountId;
            /**
             * SoleUserId is a String here but an int in the supplier bean's DataBean, so shared
             * code cannot move the value across without converting it.
             */
            private String SoleUserId;
            private String UserName;
            /**
             * HeadImg is an ordinary String field that stays null until setHeadImg is called.
             */
            private String HeadImg;

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public int getCompanyAccountId() {
                return CompanyAccountId;
            }

            public void setCompanyAccountId(int CompanyAccountId) {
                this.CompanyAccountId = CompanyAccountId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getContactPerson() {
                return ContactPerson;
            }

            public void setContactPerson(String ContactPerson) {
                this.ContactPerson = ContactPerson;
            }

            public String getDepartment() {
                return Department;
            }

            public void setDepartment(String Department) {
                this.Department = Department;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public String getPosition() {
                return Position;
            }

            public void setPosition(String Position) {
                this.Position = Position;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public int getSoleAccountId() {
                return SoleAccountId;
            }

            public void setSoleAccountId(int SoleAccountId) {
                this.SoleAccountId = SoleAccountId;
            }

            public String getSoleUserId() {
                return SoleUserId;
            }

            public void setSoleUserId(String SoleUserId) {
                this.SoleUserId = SoleUserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }
        }
    }
}
