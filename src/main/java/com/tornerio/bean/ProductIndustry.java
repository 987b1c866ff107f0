/*
 * Holds one industry entry on up to three levels (big, middle and small), each as an id and a
 * name. Two markers record whether the middle and small levels are present. Every field, ids and
 * markers included, is a String, so numeric checks need parsing or string comparison. All fields
 * are Strings and the class implements Serializable, so instances can go through standard Java
 * serialization.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class ProductIndustry implements Serializable {

    /**
     * BigIndustryId : 1
     * BigIndustryName : 新闻
     * IsHaveMidIndustry : 1
     * IsHaveSmallIndustry : 0
     * MidIndustryId : 2
     * MidIndustryName : 实时热点
     * SmallIndustryId : 0
     * SmallIndustryName :
     */

    private String BigIndustryId;
    private String BigIndustryName;
    /**
     * A marker kept as text: the sample holds "1" here and "0" for the small level. Compare with
     * equals, not ==, and not against ints.
     */
    private String IsHaveMidIndustry;
    private String IsHaveSmallIndustry;
    private String MidIndustryId;
    private String MidIndustryName;
    /**
     * In the sample the small id is "0" with an empty name, matching a small-level marker of "0".
     * An absent level therefore shows up as a value, not as null.
     */
    private String SmallIndustryId;
    private String SmallIndustryName;

    public String getBigIndustryId() {
        return BigIndustryId;
    }

    public void setBigIndustryId(String BigIndustryId) {
        this.BigIndustryId = BigIndustryId;
    }

    public String getBigIndustryName() {
        return BigIndustryName;
    }

    public void setBigIndustryName(String BigIndustryName) {
        this.BigIndustryName = BigIndustryName;
    }

    public String getIsHaveMidIndustry() {
        return IsHaveMidIndustry;
    }

    public void setIsHaveMidIndustry(String IsHaveMidIndustry) {
        this.IsHaveMidIndustry = IsHaveMidIndustry;
    }

    public String getIsHaveSmallIndustry() {
        return IsHaveSmallIndustry;
    }

    public void setIsHaveSmallIndustry(String IsHaveSmallIndustry) {
        this.IsHaveSmallIndustry = IsHaveSmallIndustry;
    }

    public String getMidIndustryId() {
        return MidIndustryId;
    }

    public void setMidIndustryId(String MidIndustryId) {
        this.MidIndustryId = MidIndustryId;
    }

    public String getMidIndustryName() {
        return MidIndustryName;
    }

    public void setMidIndustryName(String MidIndustryName) {
        this.MidIndustryName = MidIndustryName;
    }

    public String getSmallIndustryId() {
        return SmallIndustryId;
    }

    public void setSmallIndustryId(String SmallIndustryId) {
        this.SmallIndustryId = SmallIndustryId;
    }

    public String getSmallIndustryName() {
        return SmallIndustryName;
    }

    public void setSmallIndustryName(String SmallIndustryName) {
        this.SmallIndustryName = SmallIndustryName;
    }
}
