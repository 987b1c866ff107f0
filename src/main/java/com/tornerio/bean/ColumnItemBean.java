/*
 * Holds a response envelope whose Types part carries one list of id/value pairs, following the
 * sample in the class comment. Outer fields keep the status values and an untyped Rows list, while
 * TypesBean holds the datalist of DatalistBean entries. Accessors store and return fields as they
 * are, so unset lists stay null and unset numbers stay 0.
 */
package com.tornerio.bean;

import java.util.List;

public class ColumnItemBean {

    /**
     * Content : 0
     * Message : null
     * ReturnCode : null
     * Rows : []
     * Total : 0
     * Types : {"datalist":[{"IndustryDataId":918,"DropDownListDataValue":"不锈钢"},{"IndustryDataId":919,"DropDownListDataValue":"镜面不锈钢"},{"IndustryDataId":920,"DropDownListDataValue":"锟斤拷"},{"IndustryDataId":286196,"DropDownListDataValue":"锟斤拷"},{"IndustryDataId":286197,"DropDownListDataValue":"锟斤拷"}]}
     * IsReturnArray : false
     * IsSuccess : true
     */

    private int Content;
    /**
     * Typed as Object and null in the sample; check for null and the runtime type before use.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * The sample reports 0 here while its datalist has five entries, so do not size the list from
     * Total.
     */
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * The wildcard element type means callers cast Rows elements themselves.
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

    /**
     * Null until setTypes runs, and datalist is null until setDatalist runs.
     */
    public static class TypesBean {
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * Same id/value shape as BrandBean in ColumnByBrandBean but a separate type; it does not
         * implement Serializable.
         */
        public static class DatalistBean {
            /**
             * IndustryDataId : 918
             * DropDownListDataValue : 不锈钢
             */

            private int IndustryDataId;
            /**
             * Any String is accepted; nothing here trims it or checks it against IndustryDataId.
             */
            private String DropDownListDataValue;

            public int getIndustryDataId() {
                return IndustryDataId;
            }

            public String getDropDownListDataValue() {
                return DropDownListDataValue;
            }

            public void setIndustryDataId(int industryDataId) {
                IndustryDataId = industryDataId;
            }

            public void setDropDownListDataValue(String dropDownListDataValue) {
                DropDownListDataValue = dropDownListDataValue;
            }
        }
    }
}
