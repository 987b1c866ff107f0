/*
 * Describes a record through annotations. The class carries @Table(name = "sole_dz_brand"), CID is
 * marked with @PrimaryKey, and the other String fields each carry a @Column whose name repeats the
 * field name. ChangShangID is the only field with no annotation, and as an int it reads 0 until
 * set. All accessors read or write one field directly, with no validation or trimming, and CID
 * stays null until setCID runs.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_dz_brand")
public class ElectronicsBrandBean implements Serializable{

    @PrimaryKey(name = "CID")
    private String CID;
    // 品牌名称
    @Column(name = "CNChangShangName")
    private String CNChangShangName;
    // 品牌简介
    @Column(name = "ChangShangDesc")
    private String ChangShangDesc;
    // 品牌ID
    private int ChangShangID;
    // 品牌logo
    @Column(name = "ChangShangLogoUrl")
    private String ChangShangLogoUrl;
    /**
     * Stored separately from CNChangShangName, and the two setters are independent, so nothing
     * keeps the two names in step.
     */
    @Column(name = "ChangShangName")
    private String ChangShangName;
    // 首字母
    @Column(name = "Letter")
    private String Letter;
    /**
     * Location and ZongBuSuoZaiDi are separate columns held as plain strings with no parsing.
     */
    @Column(name = "Location")
    private String Location;
    @Column(name = "ZongBuSuoZaiDi")
    private String ZongBuSuoZaiDi;

    public String getCID() {
        return CID;
    }

    public String getCNChangShangName() {
        return CNChangShangName;
    }

    public String getChangShangDesc() {
        return ChangShangDesc;
    }

    /**
     * Returns 0 when setChangShangID was never called, because the field is a primitive int.
     */
    public int getChangShangID() {
        return ChangShangID;
    }

    public String getChangShangLogoUrl() {
        return ChangShangLogoUrl;
    }

    public String getChangShangName() {
        return ChangShangName;
    }

    public String getLetter() {
        return Letter;
    }

    public String getLocation() {
        return Location;
    }

    public String getZongBuSuoZaiDi() {
        return ZongBuSuoZaiDi;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setCNChangShangName(String CNChangShangName) {
        this.CNChangShangName = CNChangShangName;
    }

    public void setChangShangDesc(String changShangDesc) {
        ChangShangDesc = changShangDesc;
    }

    public void setChangShangID(int changShangID) {
        ChangShangID = changShangID;
    }

    public void setChangShangLogoUrl(String changShangLogoUrl) {
        ChangShangLogoUrl = changShangLogoUrl;
    }

    public void setChangShangName(String changShangName) {
        ChangShangName = changShangName;
    }

    public void setLetter(String letter) {
        Letter = letter;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setZongBuSuoZaiDi(String zongBuSuoZaiDi) {
        ZongBuSuoZaiDi = zongBuSuoZaiDi;
    }
}
