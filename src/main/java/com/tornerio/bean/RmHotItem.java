/*
 * Models a response envelope with status fields and a Types wrapper whose Connections list holds
 * flat contact records. Unlike QuotatiOfferBean, all three levels implement Serializable. The
 * whole tree can therefore go through Java serialization, provided the runtime objects in Message
 * and Rows are serializable too. Getters and setters store and return references unchanged, so
 * lists passed in stay shared with the caller.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class RmHotItem implements Serializable{

    /**
     * With this fixed value, the outer class's serialized form stays loadable after compatible
     * field changes. The nested classes declare none, so their computed UIDs shift whenever their
     * fields change.
     */
    private static final long serialVersionUID = 2987536047568783728L;

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Typed as Object, so serializing an RmHotItem throws NotSerializableException if the assigned
     * message is not itself serializable. A null message serializes without issue.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;

    private TypesBean Types;
    /**
     * The same rule as Message applies: every element must be serializable for the envelope to
     * serialize. Through List<?>, only null can be added.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    /**
     * The is prefix is kept in front of a field already named with Is, so the bean property name
     * becomes isReturnArray.
     */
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

    public static class TypesBean implements Serializable{

        private List<ConnectionsBean> Connections;

        public List<ConnectionsBean> getConnections() {
            return Connections;
        }

        public void setConnections(List<ConnectionsBean> Connections) {
            this.Connections = Connections;
        }

        /**
         * A flat record with ints for AccountID, RN and UserCustomerId and Strings for the rest.
         * Nothing ties RN to list position, so the order in Connections is whatever list the
         * setter received.
         */
        public static class ConnectionsBean implements Serializable{
            private int AccountID;
            private String AccountName;
            private String BigIndustryName;
            private String City;
            private String Company;
            private String CompanyType;
            private String DeptName;
            private String HeadImg;
            private String MainProduct;
            private String MidIndustryName;
            private String Profession;
            private int RN;
            private int UserCustomerId;
            private String UserCustomerName;
            /**
             * niName and bgImageUrl start lowercase while the other fields are capitalized. A
             * field-name mapper binds to those exact spellings.
             */
            private String niName;
            private String bgImageUrl;

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public String getAccountName() {
                return AccountName;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public String getCompanyType() {
                return CompanyType;
            }

            public void setCompanyType(String CompanyType) {
                this.CompanyType = CompanyType;
            }

            public String getDeptName() {
                return DeptName;
            }

            public void setDeptName(String DeptName) {
                this.DeptName = DeptName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public String getMainProduct() {
                return MainProduct;
            }

            public void setMainProduct(String MainProduct) {
                this.MainProduct = MainProduct;
            }

            public String getMidIndustryName() {
                return MidIndustryName;
            }

            public void setMidIndustryName(String MidIndustryName) {
                this.MidIndustryName = MidIndustryName;
            }

            public String getProfession() {
                return Profession;
            }

            public void setProfession(String Profession) {
                this.Profession = Profession;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            public String getNiName() {
                return niName;
            }

            public void setNiName(String niName) {
                this.niName = niName;
            }

            public String getBgImageUrl() {
                return bgImageUrl;
            }

            /**
             * This final setter, like every other here, accepts null and stores the reference
             * without copying it.
             */
            public void setBgImageUrl(String bgImageUrl) {
                this.bgImageUrl = bgImageUrl;
            }
        }
    }
}
