/*
 * Holds one region row with an id, a name, a parent id and a level, all kept as Strings, and
 * carries annotations that name the table sole_sl_area and each column. toString prints every
 * field in one line.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_sl_area")
public class AreaSLBean implements Serializable {
    /**
     * id is the only field marked as primary key.
     */
    @PrimaryKey(name = "id")
    private String id;
    @Column(name = "AreaName")
    private String AreaName;
    @Column(name = "AreaParentID")
    private String AreaParentID;
    @Column(name = "level")
    private String level;

    public String getAreaName() {
        return AreaName;
    }

    public String getAreaParentID() {

        return AreaParentID;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The setter parameters differ from the fields only by case, so the plain assignment writes
     * the field without needing this.
     */
    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setAreaParentID(String areaParentID) {
        AreaParentID = areaParentID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public String toString() {
        // A null field prints inside the quotes as the text null, for example AreaName='null'.
        return "AreaSLBean{" +
                "id='" + id + '\'' +
                ", AreaName='" + AreaName + '\'' +
                ", AreaParentID='" + AreaParentID + '\'' +
                ", level='" + level + '\'' +
                '}';
    }
}
