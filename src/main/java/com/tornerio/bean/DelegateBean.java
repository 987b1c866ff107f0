/*
 * Holds the same status envelope as the other response beans, with a Types list of DataListBean
 * entries. Each entry has an area address, creation time, a data type code, an int number, a price
 * range, a status and several name fields. brandName, enterpriseName, materialName, productName
 * and qnet are typed Object, so they accept any value, including null. Accessors only store and
 * return; nothing compares priceMin with priceMax or validates status.
 */
package com.tornerio.bean;

import java.util.List;

public class DelegateBean {

    /**
     * Ints default to 0, booleans to false and references to null until set. getTypes() is null
     * before setTypes runs.
     */
    private int Content;
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    private int Total;
    private TypesBean Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public static class TypesBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Unlike CompanyReleaseBean's row, this one is not Serializable and is nested in
         * TypesBean. number is an int here rather than a string, so fractional quantities cannot
         * be held.
         */
        public static class DataListBean {

            private String areaAddress;
            /**
             * brandName and the other Object-typed fields hand back the stored reference as is. A
             * caller wanting text must test for null and cast or call toString itself.
             */
            private Object brandName;
            private String createTime;
            /**
             * datatype is a bare int code. Its values are not defined in this class, and it reads
             * 0 when unset.
             */
            private int datatype;
            private Object enterpriseName;
            private int id;
            private Object materialName;
            private int number;
            /**
             * priceMax and priceMin are ints with no ordering enforced, so a min above the max is
             * accepted as given.
             */
            private int priceMax;
            private int priceMin;
            private Object productName;
            private Object qnet;
            /**
             * status is free text; this class checks it against no set of allowed values.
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

            public Object getMaterialName() {
                return materialName;
            }

            public void setMaterialName(Object materialName) {
                this.materialName = materialName;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getPriceMax() {
                return priceMax;
            }

            public void setPriceMax(int priceMax) {
                this.priceMax = priceMax;
            }

            public int getPriceMin() {
                return priceMin;
            }

            public void setPriceMin(int priceMin) {
                this.priceMin = priceMin;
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
