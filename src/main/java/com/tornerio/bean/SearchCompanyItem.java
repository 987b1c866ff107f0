/*
 * Holds a search result as a plain data tree: top-level status fields and counts, a TypesBean
 * whose Items list carries CompanyEntity records, and an untyped Rows list. Each class only stores
 * and returns references through getters and setters, with no validation or copying, so a caller
 * that edits a returned list changes the shared state. All three classes implement Serializable,
 * so the tree can be Java-serialized when the runtime objects it holds are serializable too.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization uses one computed from the class shape, and
 * adding or removing a field stops previously serialized bytes from being read back.
 */
public class SearchCompanyItem implements Serializable{

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Typed as Object, so any value fits; callers must check the runtime type before casting, and
     * serializing this object fails if it holds a non-serializable value.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    /**
     * TypesBean is declared Serializable, so this object can be Java-serialized when Types is
     * non-null.
     */
    private TypesBean Types;
    /**
     * The wildcard type lets elements be read only as Object, and nothing but null can be added
     * through this reference.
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

    public static class TypesBean implements Serializable{
        /**
         * Stays null until setItems is called, so readers must check for null before iterating.
         */
        private List<CompanyEntity> Items;

        public List<CompanyEntity> getItems() {
            return Items;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * getItems.
         */
        public void setItems(List<CompanyEntity> Items) {
            this.Items = Items;
        }

        /**
         * Static nested, so it can be built with new SearchCompanyItem.TypesBean.CompanyEntity()
         * without any outer instance.
         */
        public static class CompanyEntity implements Serializable{

            private String AccountID;
            /**
             * A long can hold values beyond 2147483647, unlike the int fields CompanyID and RN,
             * which cannot store anything larger.
             */
            private long id;
            private int CompanyID;
            private int RN;
            private String CompanyName;
            private String MobilePhone;
            private String CompanyAddress;
            private String MainProduct;
            private String bgImageUrl;
            /**
             * Held as text, so no date format is checked or parsed here.
             */
            private String estiblishTime;
            private String legalPersonName;
            private String WorkingModel;
            private String UserCustomerId;

            public String getAccountID() {
                return AccountID;
            }

            public long getId() {
                return id;
            }

            public int getCompanyID() {
                return CompanyID;
            }

            public int getRN() {
                return RN;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public String getMainProduct() {
                return MainProduct;
            }

            public String getBgImageUrl() {
                return bgImageUrl;
            }

            public String getEstiblishTime() {
                return estiblishTime;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getWorkingModel() {
                return WorkingModel;
            }

            public String getUserCustomerId() {
                return UserCustomerId;
            }

            public void setAccountID(String AccountID) {
                this.AccountID = AccountID;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setCompanyID(int CompanyID) {
                this.CompanyID = CompanyID;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public void setMainProduct(String MainProduct) {
                this.MainProduct = MainProduct;
            }

            public void setBgImageUrl(String bgImageUrl) {
                this.bgImageUrl = bgImageUrl;
            }

            public void setEstiblishTime(String estiblishTime) {
                this.estiblishTime = estiblishTime;
            }

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public void setWorkingModel(String WorkingModel) {
                this.WorkingModel = WorkingModel;
            }

            public void setUserCustomerId(String UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }
        }
    }
}
