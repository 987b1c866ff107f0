/*
 * Holds one paged response: a status envelope (success and array flags, return code, message,
 * total, content, untyped Rows) and, under Types, a list of DataListBean rows. Each row carries
 * ids and names for area, brand, enterprise and material, plus price, a number string, qnet and a
 * row index. Callers fill everything through setters and read rows with getTypes().getDataList().
 * Only DataListBean is Serializable; the envelope and TypesBean are not. getNumber is the only
 * accessor that does more than store and return.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyReleaseBean {

    /**
     * Every int field starts at 0, booleans at false and references at null until a setter runs,
     * so an unset Types makes getTypes().getDataList() throw NullPointerException.
     */
    private int Content;
    private Object Message;
    private String ReturnCode;
    /**
     * Rows is a wildcard list whose element type is not fixed here, so readers must cast each
     * element themselves.
     */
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

    /**
     * Wraps the row list. It is not Serializable itself, unlike the DataListBean entries it holds.
     */
    public static class TypesBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }
    }

    /**
     * One row of DataList. As a static nested class it can be built without an outer
     * CompanyReleaseBean instance. It implements Serializable without declaring serialVersionUID,
     * so the runtime derives one from the class shape, and any field change alters it.
     */
    public static class DataListBean implements Serializable{

        private String address;
        private int areaId;
        private String AreaName;
        private int brandId;
        private String brandName;
        private String createTime;
        private int Currency;
        private int enterpriseId;
        private String enterpriseName;
        private int id;
        private int materialId;
        private String materialName;
        /**
         * Kept as text rather than a number. getNumber rewrites it to drop trailing decimal zeros.
         */
        private String number;
        private double Price;
        private String productname;
        /**
         * qnet is an int here, whereas DelegateBean holds a field of the same name typed Object.
         */
        private int qnet;
        private int rowIndex;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCurrency() {
            return Currency;
        }

        public void setCurrency(int Currency) {
            this.Currency = Currency;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMaterialId() {
            return materialId;
        }

        public void setMaterialId(int materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        /**
         * Trims only when a dot appears after the first character. First '0+?$' removes the run of
         * zeros at the end, then '[.]$' removes a dot left bare. For example "12.500" becomes
         * "12.5", and "3.000" becomes "3." and then "3". "100" has no dot and stays "100", so
         * integer zeros survive. ".50" gives indexOf 0 and is returned untouched. The trimmed
         * value is stored back into the field, so later calls and serialization see it. A null
         * number throws NullPointerException.
         */
        public String getNumber() {
            if (number.indexOf(".")>0){
                number = number.replaceAll("0+?$", "");//去掉多余的0
                number = number.replaceAll("[.]$", "");//如最后一位是.则去掉
                return number;
            }
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getQnet() {
            return qnet;
        }

        public void setQnet(int qnet) {
            this.qnet = qnet;
        }

        public int getRowIndex() {
            return rowIndex;
        }

        public void setRowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
        }
    }
}
