/*
 * A plain data holder whose getters and setters only read and write String fields. Every value,
 * including Age and the ID fields, is kept as text and is null until set.
 */
package com.tornerio.bean.response;

public class ActivityMemberResponse {
    /**
     * The accessor getAccountID yields the JavaBeans property "accountID", which differs in case
     * from the field AccountID.
     */
    private String AccountID;
    private String AccountName;
    /**
     * Age is text. Integer.parseInt turns "30" into 30, but throws NumberFormatException for null
     * or non-digit input.
     */
    private String Age;
    private String City;
    private String Company;
    private String CreateTime;
    private String DeptName;
    private String GeRenShuoMing;
    private String HeadImg;
    private String InfoId;
    private String MainProduct;
    private String Profession;
    private String Sex;
    private String UserCustomerId;
    private String UserCustomerName;
    private String ZhiYe;
    /**
     * Unlike the other fields, niName starts lower-case, so its property name matches the field
     * exactly.
     */
    private String niName;

    public String getAccountID() {
        return AccountID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAge() {
        return Age;
    }

    public String getCity() {
        return City;
    }

    public String getCompany() {
        return Company;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getGeRenShuoMing() {
        return GeRenShuoMing;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getInfoId() {
        return InfoId;
    }

    public String getMainProduct() {
        return MainProduct;
    }

    public String getNiName() {
        return niName;
    }

    public String getProfession() {
        return Profession;
    }

    public String getSex() {
        return Sex;
    }

    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public String getZhiYe() {
        return ZhiYe;
    }

    /**
     * The parameter "accountID" differs from the field "AccountID" only in case, which is enough
     * for Java to keep them apart.
     */
    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public void setGeRenShuoMing(String geRenShuoMing) {
        GeRenShuoMing = geRenShuoMing;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setInfoId(String infoId) {
        InfoId = infoId;
    }

    public void setMainProduct(String mainProduct) {
        MainProduct = mainProduct;
    }

    public void setNiName(String niName) {
        // "this." is required because the parameter has the same name as the field; without it the
        // field would stay null.
        this.niName = niName;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setUserCustomerId(String userCustomerId) {
        UserCustomerId = userCustomerId;
    }

    public void setUserCustomerName(String userCustomerName) {
        UserCustomerName = userCustomerName;
    }

    public void setZhiYe(String zhiYe) {
        ZhiYe = zhiYe;
    }
}
