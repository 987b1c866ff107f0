/*
 * Holds a response envelope whose Types part carries a DataList of priced records, each tying an
 * id to area, brand, enterprise and material ids and names. The outer class keeps the status
 * values and an untyped Rows list, and TypesBean wraps the list of DataListBean items. The class
 * comment's sample lists only the outer status keys, while the DataListBean comment lists one
 * record's keys. All accessors assign or return fields without checks, so unset numbers read 0 and
 * unset text reads null.
 */
package com.tornerio.bean;

import java.util.List;

public class ComSlStorkBean {

    /**
     * Content : 0
     * Message : null
     * ReturnCode : null
     * Rows : []
     * Total : 0
     * IsReturnArray : false
     * IsSuccess : true
     */

    private int Content;
    /**
     * Typed as Object, so any message value fits; check for null before use.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    /**
     * Null until setTypes runs; getTypes().getDataList() throws NullPointerException in that
     * state.
     */
    private TypesBean Types;
    private boolean IsReturnArray;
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
        /**
         * Capitalised as DataList, with getter getDataList, unlike the lower-case datalist in the
         * other column beans.
         */
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Declares four String fields (brandName, enterpriseName, materialName, number) that the
         * sample record above does not list; they stay null unless set.
         */
        public static class DataListBean {
            /**
             * address : 南宁
             * areaId : 1466
             * AreaName : 广西 南宁
             * brandId : 629
             * createTime : 2016-03-25
             * enterpriseId : 4298
             * id : 18282
             * materialId : 33407
             * price : 5.18
             * rowIndex : 18
             * Currency : 1
             */

            private String address;
            /**
             * The int id and the AreaName text are stored separately; setting one never updates
             * the other.
             */
            private int areaId;
            private String AreaName;
            private int brandId;
            private String brandName;
            /**
             * Kept as a String; no date parsing happens here.
             */
            private String createTime;
            private int enterpriseId;
            private String enterpriseName;
            private int id;
            private int materialId;
            private String materialName;
            /**
             * A String rather than a numeric type, so leading zeros or other characters are kept
             * as given.
             */
            private String number;
            /**
             * A double, so a sample price like 5.18 is not held exactly; format or round it before
             * showing or comparing.
             */
            private double Price;
            /**
             * Sample value 18; the bean stores any int and does not check it against the record's
             * position in DataList.
             */
            private int rowIndex;
            /**
             * An int, 1 in the sample; the bean stores it without interpreting it.
             */
            private int Currency;

            public String getAddress() {
                return address;
            }

            public int getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return AreaName;
            }

            public int getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public int getId() {
                return id;
            }

            public int getMaterialId() {
                return materialId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getNumber() {
                return number;
            }

            public double getPrice() {
                return Price;
            }

            public int getRowIndex() {
                return rowIndex;
            }

            public int getCurrency() {
                return Currency;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaterialId(int materialId) {
                this.materialId = materialId;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setRowIndex(int rowIndex) {
                this.rowIndex = rowIndex;
            }

            public void setCurrency(int Currency) {
                this.Currency = Currency;
            }
        }
    }
}
