/*
 * Serializable, so instances can go through Java serialization. All three fields are public, so
 * code may read or write them without the accessors.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

/**
 * Manufacturer of the chemical (HG) industry, stored in sole_hg_manues keyed by mid (the server
 * id as text).
 */
@Table(name = "sole_hg_manues")
public class HGManuesBean implements Serializable {

    /**
     * Server id; not stored.
     */
    public int id;
    @PrimaryKey(name = "mid")
    public String mid;
    @Column(name = "enterpriseName")
    public String enterpriseName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
