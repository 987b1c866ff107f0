/*
 * Response envelope for region lists: status fields sit beside Types, whose DataList holds region
 * records with an int id, a name, an int level and an int parent id. Unlike AreaSLBean, the
 * numeric fields here are ints, so moving values between the two types needs String.valueOf or
 * Integer.parseInt, and parseInt throws on non-numeric text.
 */
package com.tornerio.bean;

import java.util.List;

public class AreaSLItemBean {

    private String ReturnCode;
    private Object Message;
    /**
     * isIsSuccess reads this field; false is also the value when it was never set, so false alone
     * does not tell a failure from an object that was never filled.
     */
    private boolean IsSuccess;
    private TypesBean Types;
    private int Content;
    private int Total;
    private boolean IsReturnArray;
    /**
     * Through this type, elements come out only as Object and only null can be added.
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
         * DataList, with a capital D, is the only list in Types; check for a null Types or
         * DataList before iterating.
         */
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * The ints default to 0, so a record built without setAreaParentID or setLevel reports 0
         * for them.
         */
        public static class DataListBean {

            private int id;
            private String AreaName;
            private int level;
            private int AreaParentID;

            public String getAreaName() {
                return AreaName;
            }

            public int getAreaParentID() {
                return AreaParentID;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setAreaParentID(int AreaParentID) {
                this.AreaParentID = AreaParentID;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
