/*
 * Describes a row through annotations. @Table names sole_hg_product, id is the @PrimaryKey, and
 * the public String fields produictid, categoryid, enterpriseid and brandName carry @Column names.
 * Two unannotated int fields, categoryId and enterpriseId, sit beside String fields whose names
 * differ only in case. Their setters are independent, so nothing converts or syncs one into the
 * other.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_hg_product")
public class HGProductBean implements Serializable {
    @PrimaryKey(name = "id")
    private Long id;
    @Column(name = "produictid")
    public String produictid;
    @Column(name = "categoryid")
    public String categoryid;
    @Column(name = "enterpriseid")
    public String enterpriseid;
    @Column(name = "brandName")
    public String brandName;
    private int categoryId;
    private int enterpriseId;

    public String getBrandName() {
        return brandName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    /**
     * Unboxes the Long field, so calling this before setId throws NullPointerException.
     */
    public long getId() {
        return id;
    }

    public String getProduictid() {
        return produictid;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    /**
     * Autoboxes the long argument into the Long field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setProduictid(String produictid) {
        this.produictid = produictid;
    }
}
