/*
 * Holds a response with its own status fields (content, array flag, success flag, message, return
 * code and total), a Types holder whose DataList carries DataListBean records, and an untyped Rows
 * list. It does not extend CommonResponse. Every member is a direct field accessor with no
 * validation. Until setters run, numbers read 0, booleans read false and lists are null, so
 * iterating DataList needs a null check on both Types and DataList.
 */
package com.tornerio.bean;

import java.util.List;

public class SupplyBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Typed as Object, so readers must check its runtime type before casting.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Set separately from DataList; nothing here keeps it equal to the list's size, so a paging
     * check must not assume they match.
     */
    private int Total;
    private TypesBean Types;
    /**
     * With a wildcard element type, entries can be read only as Object, and nothing but null can
     * be added through this reference.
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
         * Returns the stored list itself, so adding to or removing from it changes this holder.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Each record mixes string, int and Object fields. Whatever a setter receives is kept as
         * is; no type conversion happens here.
         */
        public static class DataListBean {
            private String areaAddress;
            /**
             * This field, enterpriseName, productName and qnet are typed Object, so a reader must
             * check the runtime type before casting. Calling toString on them fails with
             * NullPointerException when they are null.
             */
            private Object brandName;
            /**
             * Held as text with no parsing, so comparing two values orders them character by
             * character rather than by time.
             */
            private String createTime;
            private int datatype;
            private Object enterpriseName;
            private int id;
            private String materialName;
            /**
             * Stored as an int, so an unset count reads 0, the same as a real count of zero.
             */
            private int number;
            /**
             * An int cannot hold fractions. Assigning a double needs an explicit cast, which
             * truncates: (int) 12.9 gives 12.
             */
            private int price;
            private Object productName;
            private Object qnet;
            /**
             * Kept as a string; the class attaches no meaning to any particular value.
             */
            private String status;

            public String getAreaAddress() {
                return areaAddress;
            }

            public void setAreaAddress(String areaAddress) {
                this.areaAddress = areaAddress;
            }

            public Object getBrandName() {
                return brandName;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDatatype() {
                return datatype;
            }

            public void setDatatype(int datatype) {
                this.datatype = datatype;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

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

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public Object getProductName() {
                return productName;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public Object getQnet() {
                return qnet;
            }

            public void setQnet(Object qnet) {
                this.qnet = qnet;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
