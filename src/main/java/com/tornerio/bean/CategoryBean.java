/*
 * Maps one row of the sole_category_510 table through the core.db.orm annotations, with id as the
 * primary key under column Id. All seven columns are Strings, including the industry id, level and
 * parent id that Category holds as Integers. Moving data between the two classes therefore needs
 * an Integer conversion, which fails on empty or non-numeric text.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_category_510")
public class CategoryBean implements Serializable {
  @PrimaryKey(name = "Id")
  private String id;
  /**
   * Column names match the field names exactly, capitals included, except id, whose column is Id.
   */
  @Column(name = "IndustryName")
  private String IndustryName;
  @Column(name = "IndustryId")
  private String IndustryId;
  @Column(name = "IndustryLevel")
  private String IndustryLevel;
  @Column(name = "ParentId")
  private String ParentId;
  @Column(name = "CaiGouUrl")
  private String CaiGouUrl;
  @Column(name = "CaiGouUrl1")
  private String CaiGouUrl1;

  public String getCaiGouUrl() {
    return CaiGouUrl;
  }

  public String getCaiGouUrl1() {
    return CaiGouUrl1;
  }

  public String getId() {
    return id;
  }

  public String getIndustryId() {
    return IndustryId;
  }

  public String getIndustryLevel() {
    return IndustryLevel;
  }

  public String getIndustryName() {
    return IndustryName;
  }

  public String getParentId() {
    return ParentId;
  }

  public void setCaiGouUrl(String caiGouUrl) {
    CaiGouUrl = caiGouUrl;
  }

  public void setCaiGouUrl1(String caiGouUrl1) {
    CaiGouUrl1 = caiGouUrl1;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIndustryId(String industryId) {
    IndustryId = industryId;
  }

  public void setIndustryLevel(String industryLevel) {
    IndustryLevel = industryLevel;
  }

  public void setIndustryName(String industryName) {
    IndustryName = industryName;
  }

  public void setParentId(String parentId) {
    ParentId = parentId;
  }

  @Override
  public String toString() {
    // Prints all seven columns, each in quotes; an unset field appears as null.
    return "CategoryBean{" +
            "id='" + id + '\'' +
            ", IndustryName='" + IndustryName + '\'' +
            ", IndustryId='" + IndustryId + '\'' +
            ", IndustryLevel='" + IndustryLevel + '\'' +
            ", ParentId='" + ParentId + '\'' +
            ", CaiGouUrl='" + CaiGouUrl + '\'' +
            ", CaiGouUrl1='" + CaiGouUrl1 + '\'' +
            '}';
  }
}
