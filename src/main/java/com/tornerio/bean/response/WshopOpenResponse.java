/*
 * A standalone holder with status fields, an untyped row list and a TypesEntity that wraps a list
 * of ProviderEntity records. Each record mixes store strings, an open-store flag and three int
 * identifiers. The accessors only store and return values, so the data is read by chaining
 * getTypes().getProvider() and iterating the result. Each step can return null until its setter
 * runs.
 */
package com.tornerio.bean.response;

import java.util.List;

public class WshopOpenResponse {

    /**
     * Content and Total are plain ints. Nothing here enforces any relation between them, or
     * between them and the size of Rows or of the provider list.
     */
    private int Content;
    private int Total;
    private String ReturnCode;

    private TypesEntity Types;
    private Object Message;
    private boolean IsReturnArray;
    /**
     * Reads false until it is set, so a freshly built object looks like a failed result rather
     * than an unknown one.
     */
    private boolean IsSuccess;
    private List<?> Rows;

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

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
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

    public static class TypesEntity {
        private List<ProviderEntity> Provider;

        public List<ProviderEntity> getProvider() {
            return Provider;
        }

        public void setProvider(List<ProviderEntity> Provider) {
            this.Provider = Provider;
        }

        /**
         * The three ids are ints, so 0 is both the default and a possible stored value. Code that
         * needs to tell a missing id from a present one needs some other signal.
         */
        public static class ProviderEntity {
            private String StoreLogo;
            /**
             * Kept as an opaque string. Nothing here checks its format or ties it to AccountID or
             * UserCustomerId.
             */
            private String WeiXinOpenId;
            private String StoreName;
            /**
             * Its getter is named isIsOpenStore because the field name already begins with Is and
             * another is prefix is added in front.
             */
            private boolean IsOpenStore;
            private int AccountID;
            private int UserCustomerId;
            private int ProviderID;

            public String getStoreLogo() {
                return StoreLogo;
            }

            public void setStoreLogo(String StoreLogo) {
                this.StoreLogo = StoreLogo;
            }

            public String getWeiXinOpenId() {
                return WeiXinOpenId;
            }

            public void setWeiXinOpenId(String WeiXinOpenId) {
                this.WeiXinOpenId = WeiXinOpenId;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public boolean isIsOpenStore() {
                return IsOpenStore;
            }

            public void setIsOpenStore(boolean IsOpenStore) {
                this.IsOpenStore = IsOpenStore;
            }

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public int getProviderID() {
                return ProviderID;
            }

            public void setProviderID(int ProviderID) {
                this.ProviderID = ProviderID;
            }
        }
    }
}
