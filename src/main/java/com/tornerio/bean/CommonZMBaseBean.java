/*
 * Groups the fields shared by the code-making APIs (per the class comment) as private fields
 * behind one-line accessors with no validation. Subclasses get these properties by extending it;
 * the int fields read as 0 and the String fields as null until set.
 */
package com.tornerio.bean;

/**
 * APP通用基类，制码相关接口
 * 继承此类型
 */
public class CommonZMBaseBean {

    /**
     * id, areaId and accountId are primitives, so an unset value cannot be told apart from a real
     * 0.
     */
    private int id;
    private String AreaName;
    private String ImageUrl;
    /**
     * PriceType and PayType are kept as raw strings; this class does no mapping to codes or checks
     * on their contents.
     */
    private String PriceType;
    private String LinkUrl;
    private String PayType;
    private int areaId;//区域
    private String companyName;//公司名称
    private int accountId;//账户id
    private String materialName;//产品
    private String companylog;//公司log

    public int getAccountId() {
        return accountId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanylog() {
        return companylog;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPayType() {
        return PayType;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * Setters whose parameter name starts in lowercase assign the capitalized field without this.,
     * because the two names differ in case.
     */
    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanylog(String companylog) {
        this.companylog = companylog;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }
}
