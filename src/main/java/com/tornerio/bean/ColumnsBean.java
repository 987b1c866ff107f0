/*
 * Holds a response envelope whose Types part carries one list of column entries, each with a type
 * text, an int id and a name, following the sample in the class comment. The outer class keeps the
 * status values and an untyped Rows list. TypesBean owns the datalist of DatalistBean items.
 * Accessors only assign and return fields, so an envelope built without setters has null lists and
 * zero counts.
 */
package com.tornerio.bean;

import java.util.List;

public class ColumnsBean {

    /**
     * Content : 0
     * Message : null
     * ReturnCode : null
     * Rows : []
     * Total : 0
     * Types : {"datalist":[{"type":"inside","IndustryColumnID":322160,"IndustryColumnName":"供应"},{"type":"inside","IndustryColumnID":16783,"IndustryColumnName":"新闻"},{"type":"inside","IndustryColumnID":16782,"IndustryColumnName":"公告"},{"type":"inside","IndustryColumnID":16784,"IndustryColumnName":"企业动态"},{"type":"inside","IndustryColumnID":19481,"IndustryColumnName":"行业动态"},{"type":"inside","IndustryColumnID":21672,"IndustryColumnName":"公告栏"}]}
     * IsReturnArray : false
     * IsSuccess : true
     */

    private int Content;
    /**
     * Typed as Object and null in the sample, so a caller must check before casting.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * The sample reports 0 here while its datalist holds six entries, so use the list size for
     * iteration.
     */
    private int Total;
    /**
     * Null until setTypes runs; check it before calling getDatalist.
     */
    private TypesBean Types;
    private boolean IsReturnArray;
    /**
     * Only stored; the bean does not clear or empty Types when this is false.
     */
    private boolean IsSuccess;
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

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> rows) {
        Rows = rows;
    }

    public static class TypesBean {
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * Implements Serializable so one entry can go through Java serialization on its own; all
         * its fields are Strings or ints.
         */
        public static class DatalistBean implements java.io.Serializable {
            /**
             * type : inside
             * IndustryColumnID : 322160
             * IndustryColumnName : 供应
             */

            private String type;
            /**
             * An int id, such as 322160 in the sample, kept independent of IndustryColumnName.
             */
            private int IndustryColumnID;
            private String IndustryColumnName;

            public String getType() {
                return type;
            }

            public int getIndustryColumnID() {
                return IndustryColumnID;
            }

            public String getIndustryColumnName() {
                return IndustryColumnName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setIndustryColumnID(int industryColumnID) {
                IndustryColumnID = industryColumnID;
            }

            public void setIndustryColumnName(String industryColumnName) {
                IndustryColumnName = industryColumnName;
            }
        }
    }
}
