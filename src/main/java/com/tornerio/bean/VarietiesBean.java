/*
 * Maps one row of an ORM table through the core.db.orm annotations: cid and parentId are columns,
 * and materialName is the primary key. The fields are public and also have plain accessors.
 * toString prints all three values.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_sl_carieties")
public class VarietiesBean implements Serializable {
    /**
     * cid, like parentId, is stored as a String here; VerietiesItemBean uses ints for its id and
     * parentId, so moving values between the two needs a conversion.
     */
    @Column(name = "cid")
    public String cid;
    @Column(name = "parentId")
    public String parentId;
    /**
     * Marked as the primary key, so materialName, not cid, identifies the row in this mapping.
     */
    @PrimaryKey(name = "materialName")
    public String materialName;


    public String getCid() {
        return cid;
    }


    public String getMaterialName() {
        return materialName;
    }


    public String getParentId() {
        return parentId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }


    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }


    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and looks the
        // same as the text "null".
        return "VarietiesBean{" +
                "cid='" + cid + '\'' +
                ", parentId='" + parentId + '\'' +
                ", materialName='" + materialName + '\'' +
                '}';
    }
}
