/*
 * Holds a top-level record with the same status fields as PublishCaiGouBean and a nested TypesBean
 * whose list carries DataListBean items with lower-case field names. Every class is a plain
 * mutable holder: fields start at 0, false or null, setters store values unchecked, and getters
 * hand back the stored references rather than copies.
 */
package com.tornerio.bean;

import java.util.List;

public class PurchaseBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    private int Total;
    /**
     * Before reading items, check both getTypes() and its getDataList() for null, since neither is
     * set at construction.
     */
    private TypesBean Types;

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

    /**
     * Unrelated to PublishCaiGouBean.TypesBean despite the identical shape, so neither can be
     * assigned to the other.
     */
    public static class TypesBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String areaAddress;
            /**
             * brandName, enterpriseName, productName and qnet are typed Object. Any value can be
             * stored in them, so callers need a runtime type check before casting.
             */
            private Object brandName;
            private String createTime;
            private int datatype;
            private Object enterpriseName;
            private int id;
            private String materialName;
            /**
             * number and price are int: no fractional part can be stored, negatives are accepted,
             * and an unset value reads as 0.
             */
            private int number;
            private int price;
            private Object productName;
            private Object qnet;
            /**
             * status is a free String, and nothing restricts it to a fixed set of values.
             */
            private String status;

            public String getAreaAddress() {
                return areaAddress;
            }

            public Object getBrandName() {
                return brandName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDatatype() {
                return datatype;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public int getId() {
                return id;
            }

            public String getMaterialName() {
                return materialName;
            }

            public int getNumber() {
                return number;
            }

            public int getPrice() {
                return price;
            }

            public Object getProductName() {
                return productName;
            }

            public Object getQnet() {
                return qnet;
            }

            public String getStatus() {
                return status;
            }

            public void setAreaAddress(String areaAddress) {
                this.areaAddress = areaAddress;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDatatype(int datatype) {
                this.datatype = datatype;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            /**
             * Setters overwrite in place with no range checks, so zero or negative counts and
             * prices pass through unchanged.
             */
            public void setNumber(int number) {
                this.number = number;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public void setQnet(Object qnet) {
                this.qnet = qnet;
            }

            /**
             * Reference setters accept null, which makes the matching getter return null again.
             */
            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
