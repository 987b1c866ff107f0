/*
 * Holds a response whose payload is a list of ID and ShipArea pairs, reached through
 * getTypes().getDataList(), alongside the usual status fields. Every class here is a plain holder
 * with no logic; each setter stores its argument directly.
 */
package com.tornerio.bean.response;

import java.util.List;

public class PortNameResponse {

    private int Content;
    private Object Message;
    private String ReturnCode;
    private int Total;
    /**
     * Types is null until set, so getTypes().getDataList() throws NullPointerException on an
     * object that has not been populated.
     */
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Elements are typed only as wildcard, so they can be read only as Object.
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

    public List<?> getRows() {
        return Rows;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        /**
         * DataList is null until setDataList is called. Nothing here prevents duplicate IDs or
         * keeps the entries in any order.
         */
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {
            /**
             * ID is a primitive int, so an entry that was never given an ID reads as 0 and cannot
             * be told apart from a real ID of 0.
             */
            private int ID;
            private String ShipArea;

            public int getID() {
                return ID;
            }

            public String getShipArea() {
                return ShipArea;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setShipArea(String ShipArea) {
                this.ShipArea = ShipArea;
            }
        }
    }
}
