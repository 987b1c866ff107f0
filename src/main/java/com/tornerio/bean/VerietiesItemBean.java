/*
 * Holds a response with its own status fields (content, array flag, success flag, message, return
 * code and total), a Types holder whose DataList carries DataListBean records, and an untyped Rows
 * list. It does not extend CommonResponse. Every member reads or writes one field directly with no
 * checks. Until setters run, numbers read 0, booleans false and references null.
 */
package com.tornerio.bean;

import java.util.List;

public class VerietiesItemBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Typed as Object, so readers must check the runtime type before casting it.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Set separately from DataList; nothing here keeps it equal to that list's size.
     */
    private int Total;
    private TypesBean Types;
    /**
     * With a wildcard element type, entries read as Object, and only null can be added through
     * this reference.
     */
    private List<?> Rows;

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

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        private List<DataListBean> DataList;

        /**
         * Returns the stored list itself, so changes through it alter this holder. It stays null
         * until setDataList runs.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * Stored as an int, so an unset ID reads 0, the same as a real ID of 0.
             */
            private int id;
            private String materialName;
            /**
             * An int here, but VarietiesBean holds parentId as a String. Copying between them
             * needs String.valueOf or Integer.parseInt, and parseInt throws NumberFormatException
             * on non-numeric text such as "".
             */
            private int parentId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }
        }
    }
}
