/*
 * A response object that declares status fields directly, without extending CommonResponse:
 * success flag, return code, message, content, total, array flag, encryption flag and an untyped
 * Rows list. Types carries five values, all Strings except MainOrderID, which is typed as Object.
 * The class only stores values; nothing is built, checked or signed here.
 */
package com.tornerio.bean.response;

import java.util.List;

public class AliSignResponse {
    private TypesBean Types;
    private int Total;
    private boolean IsSuccess;
    private int Content;
    /**
     * Message is declared as Object, so callers must test its runtime type before casting.
     */
    private Object Message;
    private String ReturnCode;
    private boolean IsReturnArray;
    private boolean IsUserDataAESEncrypt;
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

    public List<?> getRows() {
        return Rows;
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

    /**
     * With the accessor named isIsUserDataAESEncrypt, introspection sees the property
     * "isUserDataAESEncrypt".
     */
    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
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

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public static class TypesBean {
        /**
         * priceAll is text. Double.parseDouble("9.90") gives 9.9, but a null value makes it throw
         * NullPointerException, so check before parsing.
         */
        private String priceAll;
        /**
         * Declared as Object, so any value type can be stored; callers should check it with
         * instanceof before casting.
         */
        private Object MainOrderID;
        private String sign;
        private String str;
        /**
         * OrderIds is held as one String even if it carries several identifiers; splitting it, if
         * needed, is up to the caller.
         */
        private String OrderIds;

        public String getPriceAll() {
            return priceAll;
        }

        public Object getMainOrderID() {
            return MainOrderID;
        }

        public String getSign() {
            return sign;
        }

        public String getStr() {
            return str;
        }

        public String getOrderIds() {
            return OrderIds;
        }

        public void setPriceAll(String priceAll) {
            this.priceAll = priceAll;
        }

        public void setMainOrderID(Object MainOrderID) {
            this.MainOrderID = MainOrderID;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public void setOrderIds(String OrderIds) {
            this.OrderIds = OrderIds;
        }
    }
}
