/*
 * Holds one industry entry as three Strings: an id, a name and an IsHaveSubIndustry value.
 */
package com.tornerio.bean;

public class BigIndustryResponseBean {

    private String BigIndustryId;
    private String BigIndustryName;
    /**
     * This is kept as a String, so its getter is getIsHaveSubIndustry rather than an is- form, and
     * callers must compare its text instead of testing a boolean.
     */
    private String IsHaveSubIndustry;

    public String getBigIndustryId() {
        return BigIndustryId;
    }

    public String getBigIndustryName() {
        return BigIndustryName;
    }

    public String getIsHaveSubIndustry() {
        return IsHaveSubIndustry;
    }

    public void setBigIndustryId(String BigIndustryId) {
        this.BigIndustryId = BigIndustryId;
    }

    public void setBigIndustryName(String BigIndustryName) {
        this.BigIndustryName = BigIndustryName;
    }

    public void setIsHaveSubIndustry(String IsHaveSubIndustry) {
        this.IsHaveSubIndustry = IsHaveSubIndustry;
    }
}
