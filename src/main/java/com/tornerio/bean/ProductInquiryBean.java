/*
 * Holds a decoded inquiry-list response: a status envelope plus Types.Data, a list of DataBean
 * entries. Each entry pairs a customer and account with the product asked about. Every class here
 * only stores values; getters return fields as stored and setters overwrite them. Most DataBean
 * ids, prices and counts are kept as Strings, while both account id fields are ints.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataBean implements Serializable, so an entry can be serialized on its own but
 * the whole response cannot.
 */
public class ProductInquiryBean {


    /**
     * Content : 2
     * IsSuccess : true
     * IsUserDataAESEncrypt : false
     * IsReturnArray : false
     * Rows : []
     */

    private int Content;
    /**
     * A primitive that defaults to false, so an unset flag is indistinguishable from a failure.
     */
    private boolean IsSuccess;
    /**
     * The flag is only recorded; nothing in this class acts on it.
     */
    private boolean IsUserDataAESEncrypt;
    private boolean IsReturnArray;
    /**
     * Typed Object; check its runtime type before using it as a string.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    /**
     * The entries live at getTypes().getData(); either step can return null if it was never set.
     */
    private TypesBean Types;
    /**
     * The element type is unknown, so items read back only as Object. The sample shows it empty.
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

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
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

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        /**
         * Capitalised, so the accessors are getData and setData.
         */
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Implements Serializable, so each entry can be carried on its own. All its fields are
         * Strings or ints, which Java serialization handles directly.
         */
        public static class DataBean implements Serializable{
            /**
             * Stands beside accountid below; the two names differ only in case. Each has its own
             * getter and setter (getAccountId here, getAccountid for the lower-case one), so
             * setting one leaves the other unchanged.
             */
            private int AccountId;
            /**
             * UserCustomerId : 27877
             * SoleAccountId : 210
             * UserType : 1
             * CompanyName :
             * AccountId : 210
             * ContactPerson :
             * MobilePhone :
             * MainProduct :
             * CompanyAddress :
             * JobTitle :
             * Account :
             * Password :
             * vPassword :
             * UserAccountRoleIdStr : -1
             * brand : 自主品牌
             * ProductID : 24754
             * ProductName :
             * Price1 : 1
             * PriceNum1 : 1
             * PropertyType0 : 1
             * PropertyType1 : 1
             * PropertyType2 :
             * ProductUnit : 台
             * CompanyRoom :
             * CompanyTown :
             * CompanyCity :
             * CompanyProvince :
             * Directory1 :
             * Directory2 :
             * Directory3 :
             * FristInquiryTime : /Date(1493090394000+0800)/
             * LastInquiryTime : /Date(1493090394000+0800)/
             * InquiryNum : 1
             * IPUserAgent : Dapper
             * IPAddress : 127.0.0.1
             * Source : 6
             * IsRead : 0
             * ProductImage : null
             * MemoUserCustomerId :
             * AccountName :
             * SendSMS : 0
             * SendMail : 0
             * ProductNum : 99999
             * IndustryDataId : 0
             * InquiryGroupId : 0
             * _RecordCount : 0
             */
            private int accountid;
            /**
             * Kept as a String although the sample value is numeric. Many keys in the sample, such
             * as InquiryNum or Source, have no field in this class at all.
             */
            private String UserCustomerId;
            private String SoleAccountId;
            private String CompanyName;
            private String ContactPerson;
            private String MobilePhone;
            private String CompanyAddress;
            private String brand;
            /**
             * A String here, while ProductBean and ProudctO2oBean hold their product id as an int;
             * convert before comparing across them.
             */
            private String ProductID;
            /**
             * Price and quantity fields are text. Parse Price1, PriceNum1 and ProductNum before
             * any arithmetic; in the sample ProductNum is "99999".
             */
            private String PriceNum1;
            private String PropertyType0;
            private String PropertyType1;
            private String PropertyType2;
            private String ProductName;
            private String ProductUnit;
            private String ProductNum;
            private String Price1;
            /**
             * The sample shows null for this key, and the field stays null unless a setter fills
             * it.
             */
            private String ProductImage;


            /**
             * Returns the capitalised AccountId field, not the lower-case accountid.
             */
            public int getAccountId() {
                return AccountId;
            }

            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }

            public String getUserCustomerId() {
                return UserCustomerId;
            }

            public void setUserCustomerId(String UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public String getSoleAccountId() {
                return SoleAccountId;
            }

            public void setSoleAccountId(String SoleAccountId) {
                this.SoleAccountId = SoleAccountId;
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

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getProductID() {
                return ProductID;
            }

            public void setProductID(String ProductID) {
                this.ProductID = ProductID;
            }

            public String getPriceNum1() {
                return PriceNum1;
            }

            public void setPriceNum1(String PriceNum1) {
                this.PriceNum1 = PriceNum1;
            }

            public String getPropertyType0() {
                return PropertyType0;
            }

            public void setPropertyType0(String PropertyType0) {
                this.PropertyType0 = PropertyType0;
            }

            public String getPropertyType1() {
                return PropertyType1;
            }

            public void setPropertyType1(String PropertyType1) {
                this.PropertyType1 = PropertyType1;
            }

            public String getPropertyType2() {
                return PropertyType2;
            }

            public void setPropertyType2(String PropertyType2) {
                this.PropertyType2 = PropertyType2;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductUnit() {
                return ProductUnit;
            }

            public void setProductUnit(String ProductUnit) {
                this.ProductUnit = ProductUnit;
            }
            public String getProductNum() {
                return ProductNum;
            }

            public void setProductNum(String ProductNum) {
                this.ProductNum = ProductNum;
            }
            public String getPrice1() {
                return Price1;
            }

            public void setPrice1(String Price1) {
                this.Price1 = Price1;
            }
            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }
            /**
             * Returns the lower-case accountid field, which is separate from the one read by
             * getAccountId.
             */
            public int getAccountid() {
                return accountid;
            }

            public void setAccountid(int accountid) {
                this.accountid = accountid;
            }
        }
    }
}
