/*
 * Holds a category-query result: status values, an untyped row list, a count, and a nested
 * TypesBean whose datalist carries Category entries. It has the same top-level layout as the other
 * beans here except for the AES encryption flag, which this class does not declare. Each accessor
 * only stores or returns its field.
 */
package com.tornerio.bean;

import java.util.List;

public class ItemCategoryBean {

    /**
     * Types : {"datalist":[{"IsLeaf":0,"Level":1,"TypeID":181,"TypeName":"所有分类","categoryList":[]}]}
     */

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Message is typed Object, so a caller must check its runtime type with instanceof before
     * casting; it is null by default.
     */
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    private int Total;
    /**
     * The category list is reached through getTypes().getDatalist(). Both levels are null until
     * set, so callers check each before iterating.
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
         * Unlike the other nested wrappers, this list is named datalist in lowercase, so its
         * accessors are getDatalist and setDatalist. The list is stored by reference.
         */
        private List<Category> datalist;

        public List<Category> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<Category> datalist) {
            this.datalist = datalist;
        }

    }
}
