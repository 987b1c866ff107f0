/*
 * Holds the result returned when an inquiry is published: status values, an untyped row list, a
 * count, and a TypesBean carrying a single transaction number string. Each accessor only stores or
 * returns its field, and every field keeps its Java default until set.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * 功能描述：确认发布询价
 */
public class LaunchTransBean {

    /**
     * TypesBean : {"transactionNo":"WT170307173206567066"}
     */

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    /**
     * Message is typed Object, so a caller must check its runtime type with instanceof before
     * casting; it is null by default.
     */
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    private int Total;
    /**
     * The transaction number is reached only through getTypes().getTransactionNo(). getTypes()
     * returns null until set, so callers must check it first.
     */
    private TypesBean Types;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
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

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        /**
         * transactionNo : WT170307173206567066
         */

        private String transactionNo;

        /**
         * Returns the stored text unchanged. No format or length check is applied, so an empty
         * string is returned as is.
         */
        public String getTransactionNo() {
            return transactionNo;
        }

        public void setTransactionNo(String transactionNo) {
            this.transactionNo = transactionNo;
        }
    }
}
