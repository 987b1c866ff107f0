/*
 * Carries one paged company-search response: a result envelope (success flag, return code,
 * message, total count) plus a Types holder whose Ents list carries the company rows. The outer
 * class and both nested classes implement Serializable, so the whole graph can be written with
 * Java object serialization, provided the runtime values placed in Message and Rows are
 * serializable too. Readers go through getTypes() and then getEnts(), and must handle null at each
 * step because nothing sets defaults.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyItem implements Serializable {

    /**
     * Content is an int, while Message is an untyped Object, so callers must cast Message to
     * whatever type was set.
     */
    private int Content;
    private Object Message;
    private String ReturnCode;
    private TypesBean Types;
    /**
     * Booleans named with an Is prefix get the accessors isIsReturnArray and isIsSuccess, which
     * double the prefix.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Rows is a wildcard list whose element type this class does not fix; the typed company rows
     * are read from Types.Ents.
     */
    private List<?> Rows;
    /**
     * Total is independent of the size of Ents; nothing here keeps the two equal, so a page can
     * hold fewer rows than Total.
     */
    private int Total;
    /**
     * A fixed serialVersionUID; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6078889471901416071L;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * TypesBean must itself be Serializable because CompanyItem holds it in a non-transient field;
     * otherwise serializing a CompanyItem with Types set would throw NotSerializableException.
     */
    public static class TypesBean implements Serializable{
        private List<CompanyEntity> Ents;

        public List<CompanyEntity> getEnts() {
            return Ents;
        }

        public void setEnts(List<CompanyEntity> Ents) {
            this.Ents = Ents;
        }

        /**
         * Holds one company row. It declares no serialVersionUID, so one is computed from the
         * class's shape and changes when its fields or methods change.
         */
        public static class CompanyEntity implements Serializable {

            /**
             * CompanyID is an int, AccountID and UserCustomerId are strings, and id is a long, so
             * these identifiers cannot be swapped for one another without conversion.
             */
            private int CompanyID;
            private String CompanyName;
            private String CompanyAddress;
            private String legalPersonName;
            private String MobilePhone;
            private String estiblishTime;
            private String MainProduct;
            private String AccountID;
            /**
             * RN is an int row number kept as supplied; the class never computes or renumbers it.
             */
            private int RN;
            private String UserCustomerId;
            private String WorkingModel;//经营模式
            private long id;
            private String bgImageUrl;


            public String getAccountID() {
                return AccountID;
            }

            public String getBgImageUrl() {
                return bgImageUrl;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public int getCompanyID() {
                return CompanyID;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getEstiblishTime() {
                return estiblishTime;
            }

            public long getId() {
                return id;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getMainProduct() {
                return MainProduct;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public int getRN() {
                return RN;
            }

            public String getUserCustomerId() {
                return UserCustomerId;
            }

            public String getWorkingModel() {
                return WorkingModel;
            }

            public void setAccountID(String AccountID) {
                this.AccountID = AccountID;
            }

            public void setBgImageUrl(String bgImageUrl) {
                this.bgImageUrl = bgImageUrl;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public void setCompanyID(int CompanyID) {
                this.CompanyID = CompanyID;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setEstiblishTime(String estiblishTime) {
                this.estiblishTime = estiblishTime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public void setMainProduct(String MainProduct) {
                this.MainProduct = MainProduct;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setUserCustomerId(String UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setWorkingModel(String WorkingModel) {
                this.WorkingModel = WorkingModel;
            }
        }
    }
}
