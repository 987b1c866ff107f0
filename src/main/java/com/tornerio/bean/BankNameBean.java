/*
 * Response envelope whose Types part carries a list of banks, each an int ID paired with a
 * BankName string. Status fields and Rows are stored and returned unchanged; unset ints read 0,
 * booleans false and objects null.
 */
package com.tornerio.bean;

import java.util.List;

public class BankNameBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * This is only a stored flag; no code here encrypts or decrypts anything based on it.
     */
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

    /**
     * Stores the list reference itself, so later edits by the caller are visible through
     * getRows().
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        /**
         * The field is lowercase data, unlike the capitalised Data in the sibling envelopes,
         * though the accessors are still named getData and setData.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * ID is an int, so a record whose setID was never called carries 0, which cannot be told
         * apart from a real id of 0.
         */
        public static class DataBean {

            private int ID;
            private String BankName;

            public int getID() {
                return ID;
            }

            public String getBankName() {
                return BankName;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }
        }
    }
}
