/*
 * Models a response envelope whose typed payload, Types.datalist, lists DatalistBean entries, each
 * an icon image string with an O2OBigCategroy id and name. The same status fields as the other
 * envelopes sit alongside: IsSuccess, ReturnCode, Message, Content, Total and an untyped Rows
 * list. Each method reads or writes one field and returns stored references directly, so a caller
 * walking getTypes().getDatalist() must handle null at either step.
 */
package com.tornerio.bean;

import java.util.List;

public class MoreIndustryBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Object-typed; cast it or check its type before use.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Set on its own, not derived from the datalist size.
     */
    private int Total;
    private TypesBean Types;
    /**
     * Wildcard list: reads give Object, and only null can be added.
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

    public static class TypesBean {
        /**
         * Named datalist in lowercase here, while ManufactorItemBean names its list DataList; the
         * accessor names differ to match.
         */
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public static class DatalistBean {

            private String IconImageUrl;
            /**
             * A primitive int, so an entry with no id set reads as 0.
             */
            private int O2OBigCategroyId;
            private String O2OBigCategroyName;

            public String getIconImageUrl() {
                return IconImageUrl;
            }

            public int getO2OBigCategroyId() {
                return O2OBigCategroyId;
            }

            public String getO2OBigCategroyName() {
                return O2OBigCategroyName;
            }

            public void setIconImageUrl(String IconImageUrl) {
                this.IconImageUrl = IconImageUrl;
            }

            public void setO2OBigCategroyId(int O2OBigCategroyId) {
                this.O2OBigCategroyId = O2OBigCategroyId;
            }

            public void setO2OBigCategroyName(String O2OBigCategroyName) {
                this.O2OBigCategroyName = O2OBigCategroyName;
            }
        }
    }
}
