/*
 * Holds one response envelope in which status fields (success flag, return code, message, totals)
 * sit beside a Types holder that carries a list of person-and-company records. Data goes in
 * through the setters and comes out through the getters, and no method checks or changes a value.
 * Callers reach the nested records with getTypes() and then getData(). Any field never set keeps
 * its Java default: ints read 0, booleans false and object fields null.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * Package Owner : com.tornerio.bean
 * Function : 搜索供应商实体类
 */
public class AddSupplierBean {

    /**
     * Primitive int, so an instance whose setter was never called reports 0 here and in Total,
     * which cannot be told apart from a real zero.
     */
    private int Content;
    /**
     * Boolean fields whose names already start with Is get getters named isIs..., because the
     * JavaBean is-prefix is applied to the field name as written.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    /**
     * Typed as Object, so callers must check the runtime type before using it; it is null until
     * set.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    /**
     * Wildcard element type: through this reference, elements can be read only as Object and
     * nothing but null can be added.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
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

    /**
     * Setters assign directly with no validation, so out-of-range or null input is stored as
     * given.
     */
    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * The list reference is kept, not copied, so later changes the caller makes to that list show
     * through getRows().
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * Wrapper whose only content is the Data list; check for a null Types or a null Data before
     * iterating records.
     */
    public static class TypesBean {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One record: AccountId and SoleAccountId are ints, and every other field, HeadImg
         * included, is a String.
         */
        public static class DataBean {

            private int AccountId;
            private String City;
            private String CompanyContact;
            private String CompanyName;
            private String Department;
            private String HeadImg;
            private String Position;
            private String Province;
            /**
             * SoleAccountId is an int while SoleUserId is a String, so comparing the two needs a
             * conversion first.
             */
            private int SoleAccountId;
            private String SoleUserId;
            private String UserName;

            public int getAccountId() {
                return AccountId;
            }

            public String getCity() {
                return City;
            }

            public String getCompanyContact() {
                return CompanyContact;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getDepartment() {
                return Department;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public String getPosition() {
                return Position;
            }

            public String getProvince() {
                return Province;
            }

            public int getSoleAccountId() {
                return SoleAccountId;
            }

            public String getSoleUserId() {
                return SoleUserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setCompanyContact(String CompanyContact) {
                this.CompanyContact = CompanyContact;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setDepartment(String Department) {
                this.Department = Department;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setPosition(String Position) {
                this.Position = Position;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public void setSoleAccountId(int SoleAccountId) {
                this.SoleAccountId = SoleAccountId;
            }

            public void setSoleUserId(String SoleUserId) {
                this.SoleUserId = SoleUserId;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }
        }
    }
}
