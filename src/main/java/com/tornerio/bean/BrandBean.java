/*
 * Maps one row of the sole_sl_brand table through the core.db.orm annotations, with id as the
 * primary key and three further columns. Every field is a String and also public, so code can
 * bypass the accessors.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_sl_brand")
public class BrandBean implements Serializable {
  @PrimaryKey(name = "id")
  public String id;

  @Column(name = "brandName")
  public String brandName;

  @Column(name = "enterpriseId")
  public String enterpriseId;

  /**
   * materialId is text here, while BrandItemBean's DataListBean holds it as an int, so values must
   * be converted when moving between the two; the same holds for id and enterpriseId.
   */
  @Column(name="materialId")
  public String materialId;

  public String getBrandName() {
    return brandName;
  }

  public String getEnterpriseId() {
    return enterpriseId;
  }

  public String getId() {
    return id;
  }

  public String getMaterialId() {
    return materialId;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setEnterpriseId(String enterpriseId) {
    this.enterpriseId = enterpriseId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMaterialId(String materialId) {
    this.materialId = materialId;
  }

  @Override
  public String toString() {
    return "BrandBean{" +
            "id='" + id + '\'' +
            ", brandName='" + brandName + '\'' +
            ", enterpriseId='" + enterpriseId + '\'' +
            ", materialId='" + materialId + '\'' +
            '}';
  }
}
