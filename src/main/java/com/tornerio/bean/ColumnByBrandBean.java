/*
 * Holds a response envelope whose Types part groups three independent lists: brand entries, column
 * entries and small-category ids, following the sample in the class comment. The outer class keeps
 * the status values and an untyped Rows list. TypesBean owns the three lists, each built from its
 * own nested bean. Accessors only read or write fields with no checks, so unset ints are 0,
 * booleans false and lists null. No Message field is declared, so there is no accessor for it.
 */
package com.tornerio.bean;

import java.util.List;

public class ColumnByBrandBean {

    /**
     * Content : 0
     * Message : null
     * ReturnCode : null
     * Rows : []
     * Total : 3
     * Types : {"brand":[{"IndustryDataId":780,"DropDownListDataValue":"方正"},{"IndustryDataId":1153,"DropDownListDataValue":"华硕"}],"datalist":[{"type":"up","IndustryColumnID":64567,"IndustryColumnName":"电商公告"},{"type":"right","IndustryColumnID":64566,"IndustryColumnName":"推广公告"},{"type":"down","IndustryColumnID":64549,"IndustryColumnName":"系统公告"}],"o2osamllindustry":[{"O2OSmallCategroyId":5001},{"O2OSmallCategroyId":4940},{"O2OSmallCategroyId":4917},{"O2OSmallCategroyId":4899},{"O2OSmallCategroyId":4893},{"O2OSmallCategroyId":4892},{"O2OSmallCategroyId":4891},{"O2OSmallCategroyId":4884},{"O2OSmallCategroyId":4860},{"O2OSmallCategroyId":4852},{"O2OSmallCategroyId":4842},{"O2OSmallCategroyId":4837},{"O2OSmallCategroyId":4831},{"O2OSmallCategroyId":4829}]}
     * IsReturnArray : false
     * IsSuccess : true
     */

    private int Content;
    /**
     * Null in the sample, so callers should expect a null return code even on success.
     */
    private String ReturnCode;
    private int Total;
    /**
     * Null until setTypes runs; reach the three lists only after checking it.
     */
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Empty in the sample; the wildcard type leaves element casting to the caller.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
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
     * Nothing links the three lists by index or id, so each can be read and sized on its own.
     */
    public static class TypesBean {
        /**
         * These lower-case names repeat the lower-case keys brand, datalist and o2osamllindustry
         * in the sample, unlike the capitalised outer fields.
         */
        private List<BrandBean> brand;
        private List<DatalistBean> datalist;
        private List<O2osamllindustryBean> o2osamllindustry;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public List<O2osamllindustryBean> getO2osamllindustry() {
            return o2osamllindustry;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public void setO2osamllindustry(List<O2osamllindustryBean> o2osamllindustry) {
            this.o2osamllindustry = o2osamllindustry;
        }

        /**
         * One id/value pair, such as IndustryDataId 780 in the sample; it does not implement
         * Serializable, unlike DatalistBean.
         */
        public static class BrandBean {
            /**
             * IndustryDataId : 780
             * DropDownListDataValue : 方正
             */

            private int IndustryDataId;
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

        /**
         * Implements Serializable; in the sample its type takes the values up, right and down, one
         * entry each, and the bean stores whatever text arrives.
         */
        public static class DatalistBean implements java.io.Serializable {
            /**
             * type : up
             * IndustryColumnID : 64567
             * IndustryColumnName : 电商公告
             */

            private String type;
            /**
             * An int id; the sample values, such as 64567, fit comfortably in int range.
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

        /**
         * Wraps a single int id; the sample gives fourteen such entries, each holding only
         * O2OSmallCategroyId.
         */
        public static class O2osamllindustryBean {
            /**
             * O2OSmallCategroyId : 5001
             */

            private int O2OSmallCategroyId;

            public int getO2OSmallCategroyId() {
                return O2OSmallCategroyId;
            }

            public void setO2OSmallCategroyId(int O2OSmallCategroyId) {
                this.O2OSmallCategroyId = O2OSmallCategroyId;
            }
        }
    }
}
