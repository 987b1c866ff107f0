/*
 * Describes a row through annotations. @Table names sole_hg_vartes, the String vid is the
 * @PrimaryKey, and pid and materialName carry @Column names. Every field is public, so the
 * accessors are one of two ways to reach the same value.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_hg_vartes")
public class HGVaritesBean implements Serializable{

    /**
     * Unlike vid, the int fields id and parentId carry no annotation, and both read 0 until set.
     */
    public int id;
    @PrimaryKey(name = "vid")
    public String vid;
    @Column(name = "pid")
    public String pid;
    @Column(name = "materialName")
    public String materialName;
    public int parentId;

    public int getId() {
        return id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPid() {
        return pid;
    }

    public String getVid() {
        return vid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
