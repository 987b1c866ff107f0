/*
 * Holds one product series record as seven string fields. The no-argument constructor leaves every
 * field null, and the full constructor fills all seven in a fixed argument order. SeriseResphone
 * collects these records in its Rows list. Each getter and setter reads or writes its field
 * directly, with no checks or conversion.
 */
package com.tornerio.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * renaming a field changes it.
 */
public class Serise implements Serializable{
    private String ProductSeriesID;
    private String ProductSeriesName;
    private String AccountID;
    /**
     * Kept as text rather than a boolean, so any value, including null, is stored unchanged and
     * callers must interpret it themselves.
     */
    private String IsExpand;
    /**
     * Being a String, any ordering on this value is textual unless parsed first, e.g. "10" sorts
     * before "9".
     */
    private String Sort;
    private String ProductSmallSeriesID;
    private String ProductSmallSeriesName;

    public Serise() {

    }

    /**
     * All seven parameters are strings, so swapping two arguments still compiles and silently puts
     * values in the wrong fields.
     */
    public Serise(String productSeriesID, String productSeriesName, String accountID, String isExpand, String sort, String productSmallSeriesID, String productSmallSeriesName) {
        ProductSeriesID = productSeriesID;
        ProductSeriesName = productSeriesName;
        AccountID = accountID;
        IsExpand = isExpand;
        Sort = sort;
        ProductSmallSeriesID = productSmallSeriesID;
        ProductSmallSeriesName = productSmallSeriesName;
    }

    public String getAccountID() {
        return AccountID;
    }

    public String getIsExpand() {
        return IsExpand;
    }

    public String getProductSeriesID() {
        return ProductSeriesID;
    }

    public String getProductSeriesName() {
        return ProductSeriesName;
    }

    public String getProductSmallSeriesID() {
        return ProductSmallSeriesID;
    }

    public String getProductSmallSeriesName() {
        return ProductSmallSeriesName;
    }

    public String getSort() {
        return Sort;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setIsExpand(String isExpand) {
        IsExpand = isExpand;
    }

    public void setProductSeriesID(String productSeriesID) {
        ProductSeriesID = productSeriesID;
    }

    public void setProductSeriesName(String productSeriesName) {
        ProductSeriesName = productSeriesName;
    }

    public void setProductSmallSeriesID(String productSmallSeriesID) {
        ProductSmallSeriesID = productSmallSeriesID;
    }

    public void setProductSmallSeriesName(String productSmallSeriesName) {
        ProductSmallSeriesName = productSmallSeriesName;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
