/*
 * Holds one ShangQing inquiry entry together with the asking user's profile data. There is no
 * parsing or other logic: every value is a String that starts as null and is set and read through
 * plain accessors, or directly by classes in the same package.
 */
package com.tornerio.bean;

/**
 * 描述:企业联系人基本信息类 之商情类
 */
public class BusinessTalkUtil {
    /**
     * Fields are package-private, so classes in com.tornerio.bean can set them without the setters.
     */
    String AreaName; // 地区
    /**
     * Age is text, as in BusinessContactInfo, so callers must parse it and handle null before
     * using it as a number.
     */
    String Age; // 年龄
    String AccountID;
    String AccountName;
    String CompanyName; // 公司名字
    String HeadImg; //头像
    String niName; // 用户昵称
    String Sex; // 性别
    /**
     * The inquiry id is text too, so equality between entries must use equals, not ==.
     */
    String ShangQingXunJiaID; // 商情询价ID
    /**
     * UpdateTime is stored as given, with no parsing or format check, so ordering entries by it is
     * a string comparison unless the caller parses it.
     */
    String UpdateTime; // 更新时间
    String UserCustomerId; //用户ID
    String UserCustomerName; // 用户名字
    String XunJiaContent; // 询价内容
    /**
     * The count is kept as text, so callers must parse it before doing arithmetic and handle null,
     * since nothing here sets a default.
     */
    String XunJiaCount; // 询价数量
    /**
     * Images are held in three fixed slots rather than a list, so an entry carries at most three
     * inquiry images, and unused slots stay null.
     */
    String XunJiaImg1; // 询价图片1
    String XunJiaImg2; //询价图片2
    String XunJiaImg3; // 询价图片3

    public String getAccountID() {
        return AccountID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAge() {
        return Age;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getNiName() {
        return niName;
    }

    public String getSex() {
        return Sex;
    }

    public String getShangQingXunJiaID() {
        return ShangQingXunJiaID;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public String getXunJiaContent() {
        return XunJiaContent;
    }

    public String getXunJiaCount() {
        return XunJiaCount;
    }

    public String getXunJiaImg1() {
        return XunJiaImg1;
    }

    public String getXunJiaImg2() {
        return XunJiaImg2;
    }

    public String getXunJiaImg3() {
        return XunJiaImg3;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setShangQingXunJiaID(String shangQingXunJiaID) {
        ShangQingXunJiaID = shangQingXunJiaID;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUserCustomerId(String userCustomerId) {
        UserCustomerId = userCustomerId;
    }

    public void setUserCustomerName(String userCustomerName) {
        UserCustomerName = userCustomerName;
    }

    public void setXunJiaContent(String xunJiaContent) {
        XunJiaContent = xunJiaContent;
    }

    public void setXunJiaCount(String xunJiaCount) {
        XunJiaCount = xunJiaCount;
    }

    public void setXunJiaImg1(String xunJiaImg1) {
        XunJiaImg1 = xunJiaImg1;
    }

    public void setXunJiaImg2(String xunJiaImg2) {
        XunJiaImg2 = xunJiaImg2;
    }

    public void setXunJiaImg3(String xunJiaImg3) {
        XunJiaImg3 = xunJiaImg3;
    }
}
