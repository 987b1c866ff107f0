/*
 * Holds a web API payload whose lists all share one element type T, so a caller picks T for the
 * list it means to read, and the other lists stay null. Each list or map is reached only through
 * its own getter and setter, with no copying, defaults or checks, so a caller gets back exactly
 * the object that was last set and shares it with anyone else holding it.
 */
package com.tornerio.bean;

import java.util.List;
import java.util.Map;

/**
 * webAPI 返回数据中的通用属性
 *
 * @param <T>
 */
public class CommonTypeBean<T> {

    /**
     * Unlike every other field, this one is a string-to-string map rather than a List<T>, so its
     * type does not depend on T.
     */
    private Map<String, String> DeliveryMethodDictionary;
    private List<T> caigou;
    private List<T> AppCategoryData;
    /**
     * A field named List, the same name as the java.util.List type; in a type position the name
     * still means the interface, so List<T> here compiles, and the field itself is reached as
     * this.List.
     */
    private List<T> List;
    private List<T> shengyiquan;
    private List<T> ICNewsCategory;
    private List<T> renmai;
    private List<T> ADImageList;
    private List<T> ProductType;
    private List<T> PriceType;
    private List<T> product;
    private List<T> shengyijing;
    private List<T> PlaceData;
    private List<T> DataList;
    private List<T> AreaData;
    private List<T> MingQiData;
    private List<T> PayTypeDataList;

    /**
     * The getters and setters follow no fixed order. Each pair only reads or writes its own field,
     * so every list returns null until its setter has run.
     */
    public List<T> getPayTypeDataList() {
        return PayTypeDataList;
    }

    public void setPayTypeDataList(List<T> payTypeDataList) {
        PayTypeDataList = payTypeDataList;
    }

    public List<T> getMingQiData() {
        return MingQiData;
    }

    public void setMingQiData(List<T> mingQiData) {
        MingQiData = mingQiData;
    }

    public void setDeliveryMethodDictionary(Map<String, String> DeliveryMethodDictionary) {
        this.DeliveryMethodDictionary = DeliveryMethodDictionary;
    }

    public void setAppCategoryData(List<T> AppCategoryData) {
        this.AppCategoryData = AppCategoryData;
    }

    /**
     * The parameter hides both the field and the List type name, which is why the assignment needs
     * this. to reach the field.
     */
    public void setList(List<T> List) {
        this.List = List;
    }

    public void setShengyiquan(List<T> shengyiquan) {
        this.shengyiquan = shengyiquan;
    }

    public void setRenmai(List<T> renmai) {
        this.renmai = renmai;
    }

    public void setProductType(List<T> ProductType) {
        this.ProductType = ProductType;
    }

    public void setPriceType(List<T> PriceType) {
        this.PriceType = PriceType;
    }

    public void setShengyijing(List<T> shengyijing) {
        this.shengyijing = shengyijing;
    }

    public void setPlaceData(List<T> PlaceData) {
        this.PlaceData = PlaceData;
    }

    public void setDataList(List<T> DataList) {
        this.DataList = DataList;
    }

    public void setAreaData(List<T> AreaData) {
        this.AreaData = AreaData;
    }

    public Map<String, String> getDeliveryMethodDictionary() {
        return DeliveryMethodDictionary;
    }

    public List<T> getAppCategoryData() {
        return AppCategoryData;
    }

    public List<T> getList() {
        return List;
    }

    public List<T> getShengyiquan() {
        return shengyiquan;
    }

    public List<T> getRenmai() {
        return renmai;
    }

    public List<T> getProductType() {
        return ProductType;
    }

    public List<T> getShengyijing() {
        return shengyijing;
    }

    public List<T> getDataList() {
        return DataList;
    }

    public List<T> getAreaData() {
        return AreaData;
    }

    public void setADImageList(List<T> ADImageList) {
        this.ADImageList = ADImageList;
    }


    public List<T> getADImageList() {
        return ADImageList;
    }

    public void setProduct(List<T> product) {
        this.product = product;
    }

    public List<T> getProduct() {
        return product;
    }

    public List<T> getPlaceData() {
        return PlaceData;
    }

    public void setCaigou(List<T> caigou) {
        this.caigou = caigou;
    }

    public void setICNewsCategory(List<T> ICNewsCategory) {
        this.ICNewsCategory = ICNewsCategory;
    }

    public List<T> getPriceType() {
        return PriceType;
    }

    public List<T> getCaigou() {
        return caigou;
    }

    public List<T> getICNewsCategory() {
        return ICNewsCategory;
    }
}
