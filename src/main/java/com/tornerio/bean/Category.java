/*
 * Holds one industry category with its id, level, name and parent id.
 */
package com.tornerio.bean;

public class Category {

    /**
     * Boxed Integer fields allow null, which the no-arg constructor leaves in all four; unboxing
     * one into an int before it is set throws NullPointerException.
     */
    private Integer industryId;
    private Integer industryLevel;
    private String industryName;
    private Integer parentId;

    public Category(){}

    /**
     * Assigns all four values as given, with no range or null checks.
     */
    public Category(Integer industryId, Integer industryLevel, String industryName, Integer parentId) {
        this.industryId = industryId;
        this.industryLevel = industryLevel;
        this.industryName = industryName;
        this.parentId = parentId;
    }

    public Integer getIndustryId() {
        return industryId;
    }

    public Integer getIndustryLevel() {
        return industryLevel;
    }

    public String getIndustryName() {
        return industryName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setIndustryId(Integer industryId) {
        this.industryId = industryId;
    }

    public void setIndustryLevel(Integer industryLevel) {
        this.industryLevel = industryLevel;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
