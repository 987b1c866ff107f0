/*
 * Flat, Serializable record of one product: its id, model, category id and name, short
 * description, image, RoHS text, the id, name and logo URL of its ChangShang, and a row number.
 * Every accessor stores and returns its value unchanged; ints default to 0 and strings to null. No
 * serialVersionUID is declared, so the runtime derives one from the class's fields and methods.
 * Changing them makes earlier serialized copies unreadable.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DianZiProductBean implements Serializable {

    private int ChangShangID;
    private String CategoryName;
    private String ProductDescMin;
    private String ProductImg;
    /**
     * RoHS is kept as a string, not a boolean, so whatever text is set comes back without
     * interpretation.
     */
    private String RoHS;
    private int ProductID;
    private String ProductModel;
    private int ProductCategoryID;
    private String ChangShangName;
    private String ChangShangLogoUrl;
    /**
     * rowNum is a separate int with no link to ProductID; it is only stored.
     */
    private int rowNum;

    public int getChangShangID() {
        return ChangShangID;
    }

    public void setChangShangID(int ChangShangID) {
        this.ChangShangID = ChangShangID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getProductDescMin() {
        return ProductDescMin;
    }

    public void setProductDescMin(String ProductDescMin) {
        this.ProductDescMin = ProductDescMin;
    }

    public String getProductImg() {
        return ProductImg;
    }

    public void setProductImg(String ProductImg) {
        this.ProductImg = ProductImg;
    }

    public String getRoHS() {
        return RoHS;
    }

    public void setRoHS(String RoHS) {
        this.RoHS = RoHS;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int ProductID) {
        this.ProductID = ProductID;
    }

    public String getProductModel() {
        return ProductModel;
    }

    public void setProductModel(String ProductModel) {
        this.ProductModel = ProductModel;
    }

    public int getProductCategoryID() {
        return ProductCategoryID;
    }

    public void setProductCategoryID(int ProductCategoryID) {
        this.ProductCategoryID = ProductCategoryID;
    }

    public String getChangShangName() {
        return ChangShangName;
    }

    public void setChangShangName(String ChangShangName) {
        this.ChangShangName = ChangShangName;
    }

    public String getChangShangLogoUrl() {
        return ChangShangLogoUrl;
    }

    public void setChangShangLogoUrl(String ChangShangLogoUrl) {
        this.ChangShangLogoUrl = ChangShangLogoUrl;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }
}
