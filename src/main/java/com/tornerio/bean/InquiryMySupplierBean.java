/*
 * Holds a response with the same status fields as the buyer response, plus a Types wrapper whose
 * Data list carries DataBean entries. An instance is built empty, filled through setters and read
 * back through getters along getTypes() then getData(), both null until set. No method validates,
 * converts or derives anything, so every value read is exactly what was last stored.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves ints at 0, booleans false and
 * object fields null.
 */
public class InquiryMySupplierBean {

    private int Content;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Rows holds the wildcard list reference exactly as passed to setRows, uncopied, so its
     * elements read as Object.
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

    public void setMessage(Object message) {
        Message = message;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    /**
     * Lower-case parameters let these setters assign the field without this., because Java names
     * are case-sensitive; matching the parameter name to the field would need the qualifier.
     */
    public void setIsUserDataAESEncrypt(boolean isUserDataAESEncrypt) {
        IsUserDataAESEncrypt = isUserDataAESEncrypt;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    /**
     * Static nested, so it is created without an outer instance, and it is a distinct type from
     * the other beans' TypesBean despite the same simple name.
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
         * Getters and setters pass values through unchanged. There is no equals or hashCode, so
         * two DataBean objects with equal fields still compare unequal with equals.
         */
        public static class DataBean {

            private int CompanyAccountId;
            /**
             * CompanyAddress, CompanyContact and CompanyTel are free-form strings; nothing here
             * checks their format or that they are present.
             */
            private String CompanyAddress;
            private String CompanyContact;
            private String CompanyName;
            private String CompanyTel;
            private String Department;
            private String UserName;
            private String City;
            private String Province;
            /**
             * RN is a plain int, stored and returned without any range check.
             */
            private int RN;
            private int SoleAccountId;
            private String Position;
            private String HeadImg;
            /**
             * SoleUserId is an int here, unlike the String SoleUserId in the buyer bean's
             * DataBean, so code sharing logic between the two must convert it.
             */
            private int SoleUserId;
            /**
             * Id is declared last and, like the other ints, reads 0 when never set, which cannot
             * be told apart from an explicit id of 0.
             */
            private int Id;

            public int getCompanyAccountId() {
                return CompanyAccountId;
            }

            public void setCompanyAccountId(int CompanyAccountId) {
                this.CompanyAccountId = CompanyAccountId;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public String getCompanyContact() {
                return CompanyContact;
            }

            public void setCompanyContact(String CompanyContact) {
                this.CompanyContact = CompanyContact;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getCompanyTel() {
                return CompanyTel;
            }

            public void setCompanyTel(String CompanyTel) {
                this.CompanyTel = CompanyTel;
            }

            public String getDepartment() {
                return Department;
            }

            public void setDepartment(String Department) {
                this.Department = Department;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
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

            public String getPosition() {
                return Position;
            }

            public void setPosition(String Position) {
                this.Position = Position;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public int getSoleUserId() {
                return SoleUserId;
            }

            public void setSoleUserId(int SoleUserId) {
                this.SoleUserId = SoleUserId;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}
