/*
 * Holds a wide, flat record of ids, names, prices, dates and measured values, with getters and
 * setters that mostly just store and return a field. getNumber is the exception: it trims trailing
 * zeros from the decimal text in number and writes the trimmed value back, so the first read
 * changes what later reads return. setPrice is overloaded for double and float, and both fill one
 * double field.
 */
package com.tornerio.bean;

public class ZhaoMeiCommonBean {

    /**
     * Status and StatusName are independent fields; setting one does not update the other.
     */
    private int Status;
    private String StatusName;
    private double Price;
    private String wareHouse;
    private String createTime;
    /**
     * Currency is an int with default 0; setCurrency assigns it without this. because its
     * parameter name is lower-case and does not shadow the field.
     */
    private int Currency;
    private String imgurl;
    private String urtext;
    private String reason;
    /**
     * row and rowIndex are separate ints, and no code here keeps them in step.
     */
    private int row;
    private String companyName;
    private String pinPai;
    private String realName;
    private int brandId;
    private String brandName;
    private String expireDate;
    private String address;
    /**
     * allWater, totalSulfur_ar, ash_ar, volatilization_ar, qnet and qnet_ar are all int fields
     * that default to 0, so fractional values cannot be stored and an unset value reads as 0.
     */
    private int allWater;
    private int totalSulfur_ar;
    private int categoryId;
    private String mobilePhone;
    private int qnet_ar;
    private int materialId;
    private String materialName;
    private String categoryName;
    private int rowIndex;
    private String enterpriseName;
    private String title;
    private int supplier;
    private int ash_ar;
    private int id;
    /**
     * qnet and qnet_ar are distinct fields with separate accessors.
     */
    private int qnet;
    private int volatilization_ar;
    private int createUserId;
    private String keys;
    private int enterpriseId;
    private int areaId;
    /**
     * AreaName keeps its capital, but getAreaName and setAreaName follow the same bean pattern as
     * the other fields.
     */
    private String AreaName;
    private int languageVersionId;
    private String lastUpdateTime;
    private String productname;

    public void setCurrency(int currency) {
        Currency = currency;
    }

    public String getAddress() {

        return address;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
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

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getAsh_ar() {
        return ash_ar;
    }

    public void setAsh_ar(int ash_ar) {
        this.ash_ar = ash_ar;
    }

    public int getVolatilization_ar() {
        return volatilization_ar;
    }

    public void setVolatilization_ar(int volatilization_ar) {
        this.volatilization_ar = volatilization_ar;
    }

    public int getSupplier() {
        return supplier;
    }

    public void setSupplier(int supplier) {
        this.supplier = supplier;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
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

    public void setQnet(int qnet) {
        this.qnet = qnet;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAllWater() {
        return allWater;
    }

    public void setAllWater(int allWater) {
        this.allWater = allWater;
    }

    public int getTotalSulfur_ar() {
        return totalSulfur_ar;
    }

    public void setTotalSulfur_ar(int totalSulfur_ar) {
        this.totalSulfur_ar = totalSulfur_ar;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getQnet_ar() {
        return qnet_ar;
    }

    public void setQnet_ar(int qnet_ar) {
        this.qnet_ar = qnet_ar;
    }

    public int getQnet() {
        return qnet;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPinPai() {
        return pinPai;
    }

    public void setPinPai(String pinPai) {
        this.pinPai = pinPai;
    }


    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getUrtext() {
        return urtext;
    }

    public void setUrtext(String urtext) {
        this.urtext = urtext;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Trims only when the first point is past index 0; ".5" (point at index 0) and "100" (no
     * point) come back unchanged. A null number throws NullPointerException at indexOf.
     */
    public String getNumber() {
        if (number.indexOf(".") > 0) {
            //正则表达 
            number = number.replaceAll("0+?$", "");//去掉多余的0
            // Runs after the zero strip so that "12.000", reduced to "12.", becomes "12"; doing it
            // first would leave the final result as "12.".
            number = number.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        // The trimmed text was assigned to the field above, so the untrimmed value set via
        // setNumber is no longer available after this call.
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Declared after its accessors; Java field order does not affect which methods can reach it.
     */
    private String number;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * Returns the double whichever overload of setPrice stored it.
     */
    public double getPrice() {
        return Price;
    }

    /**
     * A call with an int or long argument picks the float overload below, since float is the more
     * specific widening target.
     */
    public void setPrice(double Price) {
        this.Price = Price;
    }

    /**
     * The float is widened into the double field, so 0.1f is stored as 0.10000000149011612 rather
     * than 0.1.
     */
    public void setPrice(float Price) {
        this.Price = Price;
    }

    public String getWareHouse() {
        return wareHouse;
    }

    public void setWareHouse(String wareHouse) {
        this.wareHouse = wareHouse;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLanguageVersionId() {
        return languageVersionId;
    }

    public void setLanguageVersionId(int languageVersionId) {
        this.languageVersionId = languageVersionId;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }
}
