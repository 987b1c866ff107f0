/*
 * A flat record of three int ids and eight Strings, each with a plain getter and setter and no
 * nested types. Nothing is validated or derived, so unset ints read 0 and unset Strings read null.
 */
package com.tornerio.bean;

public class CommonBaseBean {

    /**
     * Stored as a plain String; nothing here checks that it is well formed.
     */
    private String LinkUrl;
    private String companylogo;
    private String materialName;
    private String companyName;
    private String AreaName;
    /**
     * Plain Strings rather than enums, so PayType and PriceType accept any text, including null.
     */
    private String PayType;
    private String PriceType;
    private String ImageUrl;
    /**
     * Stored separately from AreaName; setting one never updates the other.
     */
    private int areaId;
    private int id;
    private int accountId;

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

    public String getCompanylogo() {
        return companylogo;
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

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public void setPriceType(String PriceType) {
        this.PriceType = PriceType;
    }
}
