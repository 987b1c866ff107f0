/*
 * Maps one row of the sole_sl_manufactou table through the core.db.orm annotations. The
 * annotations bind id as the primary key and the three string fields as columns named after them.
 * The class is Serializable, and its fields are public as well as reachable through accessors.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_sl_manufactou")
public class ManufactorBean implements Serializable{


    @PrimaryKey(name = "id")
    public Long id;
    @Column(name = "enterpriseName")
    public String enterpriseName;
    @Column(name = "materialId")
    public String materialId;
    @Column(name = "enterpriseId")
    public String enterpriseId;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public long getId() {
        return id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * The long argument is autoboxed into the Long field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    @Override
    public String toString() {
        // Lists the three string fields only; id is left out.
        return "ManufactorBean{" +
                "enterpriseName='" + enterpriseName + '\'' +
                ", materialId='" + materialId + '\'' +
                ", enterpriseId='" + enterpriseId + '\'' +
                '}';
    }
}
