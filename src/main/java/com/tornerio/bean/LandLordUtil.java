/*
 * Carries a flat set of profile and post values for display. All 22 fields are Strings, including
 * ones that look numeric, and each has a plain getter and setter. There is no nesting, validation
 * or conversion, so every field is null until set.
 */
package com.tornerio.bean;

/**
 * 功能描述：房东人介绍
 */

public class LandLordUtil {

    private String AccountID;
    private String AccountName;
    /**
     * Age is a String, so any numeric comparison needs parsing first, and empty or non-digit text
     * is stored unchanged.
     */
    private String Age;
    private String CompanyName;
    private String HeadImg;
    private String MobilePhone;
    private String Sex;
    private String ShangQingContent;
    private String ShangQingID;
    /**
     * The six image slots are separate fields, not a list, so a caller collecting them must read
     * each getter and skip nulls. A seventh image has nowhere to go.
     */
    private String ShangQingImg1;
    private String ShangQingImg2;
    private String ShangQingImg3;
    private String ShangQingImg4;
    private String ShangQingImg5;
    private String ShangQingImg6;
    private String ShangQingSource;
    private String ShangQingTitle;
    private String UpdateTime;
    /**
     * XunJiaCount is text, not a number, so arithmetic or sorting by count needs explicit parsing.
     */
    private String XunJiaCount;

    private String UserCustomerId;
    private String UserCustomerName;
    /**
     * niName is the only field starting with a lowercase letter. Its accessors are still getNiName
     * and setNiName.
     */
    private String niName;

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getShangQingContent() {
        return ShangQingContent;
    }

    public void setShangQingContent(String ShangQingContent) {
        this.ShangQingContent = ShangQingContent;
    }

    public String getShangQingID() {
        return ShangQingID;
    }

    public void setShangQingID(String ShangQingID) {
        this.ShangQingID = ShangQingID;
    }

    public String getShangQingImg1() {
        return ShangQingImg1;
    }

    public void setShangQingImg1(String ShangQingImg1) {
        this.ShangQingImg1 = ShangQingImg1;
    }

    public String getShangQingImg2() {
        return ShangQingImg2;
    }

    public void setShangQingImg2(String ShangQingImg2) {
        this.ShangQingImg2 = ShangQingImg2;
    }

    public String getShangQingImg3() {
        return ShangQingImg3;
    }

    public void setShangQingImg3(String ShangQingImg3) {
        this.ShangQingImg3 = ShangQingImg3;
    }

    public String getShangQingSource() {
        return ShangQingSource;
    }

    public void setShangQingSource(String ShangQingSource) {
        this.ShangQingSource = ShangQingSource;
    }

    public String getShangQingTitle() {
        return ShangQingTitle;
    }

    public void setShangQingTitle(String ShangQingTitle) {
        this.ShangQingTitle = ShangQingTitle;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getXunJiaCount() {
        return XunJiaCount;
    }

    public void setXunJiaCount(String XunJiaCount) {
        this.XunJiaCount = XunJiaCount;
    }

    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public void setUserCustomerId(String UserCustomerId) {
        this.UserCustomerId = UserCustomerId;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public void setUserCustomerName(String UserCustomerName) {
        this.UserCustomerName = UserCustomerName;
    }

    public String getNiName() {
        return niName;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public String getShangQingImg4() {
        return ShangQingImg4;
    }

    /**
     * Because the parameter starts lowercase and the field uppercase, the plain assignment reaches
     * the field without "this.". The same holds for the image 5 and 6 setters.
     */
    public void setShangQingImg4(String shangQingImg4) {
        ShangQingImg4 = shangQingImg4;
    }

    public String getShangQingImg5() {
        return ShangQingImg5;
    }

    public void setShangQingImg5(String shangQingImg5) {
        ShangQingImg5 = shangQingImg5;
    }

    public String getShangQingImg6() {
        return ShangQingImg6;
    }

    public void setShangQingImg6(String shangQingImg6) {
        ShangQingImg6 = shangQingImg6;
    }
}
