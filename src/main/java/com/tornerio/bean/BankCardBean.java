/*
 * Response envelope whose Types part holds a single BankAccount string and a list of card records,
 * each with a bank name, a card number, an image link and a BankOf string. The status fields
 * (success, return code, message, totals, flags) are plain stored values that keep Java defaults
 * until set. Callers reach the cards through getTypes().getData(), and every setter stores its
 * argument unchanged.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * Package Owner : com.tornerio.bean
 * Function : 获取我的银行卡
 */
public class BankCardBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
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

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {

        /**
         * BankAccount is one String for the whole response, separate from the BankNo value of each
         * card in Data.
         */
        private String BankAccount;
        private List<DataBean> Data;

        public String getBankAccount() {
            return BankAccount;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setBankAccount(String BankAccount) {
            this.BankAccount = BankAccount;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Card record; all four fields are Strings, so card numbers keep leading zeros and are
         * never parsed.
         */
        public static class DataBean {

            private String BankName;
            private String BankNo;
            private String ImgUrl;
            private String BankOf;

            public String getBankNo() {
                return BankNo;
            }

            /**
             * The parameter differs from the field only in case, so the unqualified assignment
             * targets the field; renaming the parameter to match the field exactly would turn this
             * into a self-assignment and lose the value.
             */
            public void setBankNo(String bankNo) {
                BankNo = bankNo;
            }

            public String getBankOf() {
                return BankOf;
            }

            public void setBankOf(String bankOf) {
                BankOf = bankOf;
            }


            public String getBankName() {
                return BankName;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            /**
             * These setters use this. because the parameter has the same name as the field.
             */
            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
