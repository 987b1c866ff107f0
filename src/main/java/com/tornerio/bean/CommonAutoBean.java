/*
 * Holds a response envelope whose Types part carries a data list of check records, following the
 * outer keys in the class comment. Besides the usual status values it keeps an
 * IsUserDataAESEncrypt flag. TypesBean wraps the list of DataBean items, and each accessor only
 * assigns or returns one field.
 */
package com.tornerio.bean;

import java.util.List;

public class CommonAutoBean {

    /**
     * Content : 0
     * Message : null
     * ReturnCode : null
     * Rows : []
     * Total : 0
     * IsReturnArray : false
     * IsSuccess : true
     * IsUserDataAESEncrypt : false
     */

    private int Content;
    /**
     * Typed as Object and null in the sample; check the runtime type before casting.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    /**
     * Null until setTypes runs; check it before calling getData.
     */
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Only stored and returned through isIsUserDataAESEncrypt; nothing in this class encrypts or
     * decrypts data.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Wildcard element type, empty in the sample; callers cast elements themselves.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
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

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setContent(int content) {
        Content = content;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public void setTypes(TypesBean types) {
        Types = types;
    }

    public void setIsReturnArray(boolean isReturnArray) {
        IsReturnArray = isReturnArray;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setIsUserDataAESEncrypt(boolean isUserDataAESEncrypt) {
        IsUserDataAESEncrypt = isUserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> rows) {
        Rows = rows;
    }

    public static class TypesBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Declares personname, which the sample above does not list; it stays null unless set.
         */
        public static class DataBean {
            /**
             * checkmemo :
             * checkstatus : 1
             */

            private String checkmemo;
            /**
             * An int, 1 in the sample; the bean stores it without interpreting it.
             */
            private int checkstatus;
            private String personname;

            public String getCheckmemo() {
                return checkmemo;
            }

            public int getCheckstatus() {
                return checkstatus;
            }

            public String getPersonname() {
                return personname;
            }

            public void setCheckmemo(String checkmemo) {
                this.checkmemo = checkmemo;
            }

            public void setCheckstatus(int checkstatus) {
                this.checkstatus = checkstatus;
            }

            public void setPersonname(String personname) {
                this.personname = personname;
            }
        }
    }
}
