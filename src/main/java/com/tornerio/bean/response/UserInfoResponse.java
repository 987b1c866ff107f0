/*
 * Holds a user profile as thirty String fields with one setter and one getter each, and no other
 * behaviour. Counts, age, birthday and flag-like values are all text, so callers must parse or
 * compare them themselves. Values are stored exactly as passed, and any field never set stays
 * null.
 */
package com.tornerio.bean.response;

/**
 * 获取用户信息bean
 */
public class UserInfoResponse {

    /**
     * AccountID and AccountName are independent fields. Setting one does not fill or check the
     * other.
     */
    private String AccountID;
    private String AccountName;
    /**
     * A String rather than an int. Integer.parseInt("30") gives 30, while null or non-numeric text
     * throws.
     */
    private String Age;
    private String BgImgUrl;
    private String BigIndustryName;
    private String Birthday;
    /**
     * Like JobCount, ProductCount and ZiZhiCount, held as text. Summing them needs parsing first,
     * and Integer.parseInt throws NumberFormatException on text such as an empty string.
     */
    private String CaiGouCount;
    private String City;
    private String Company;
    private String CompanyLogoUrl;
    private String Country;
    private String DeptID;
    private String DeptName;
    private String EMail;
    private String GeRenShuoMing;
    private String HeadImg;
    /**
     * A String, not a boolean, so its getter is getIsCompanyUser rather than an is-prefixed one,
     * and callers must compare it with equals.
     */
    private String IsCompanyUser;
    /**
     * Also a String flag. Compare it with equals; a never-set value is null, not false.
     */
    private String IsGuanZhued;
    private String JobCount;
    private String MidIndustryName;
    private String MobilePhone;
    private String ProductCount;
    private String Profession;
    private String QianMing;
    private String Sex;
    private String UserCustomerId;
    private String UserCustomerName;
    private String XingQuAiHao;
    private String ZiZhiCount;
    /**
     * Lowercase unlike the other fields, which gives the accessors setNiName and getNiName.
     */
    private String niName;

    /**
     * None of the setters validates, trims or rejects null; each one overwrites the previous
     * value.
     */
    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public void setBgImgUrl(String BgImgUrl) {
        this.BgImgUrl = BgImgUrl;
    }

    public void setBigIndustryName(String BigIndustryName) {
        this.BigIndustryName = BigIndustryName;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public void setCaiGouCount(String CaiGouCount) {
        this.CaiGouCount = CaiGouCount;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public void setCompanyLogoUrl(String CompanyLogoUrl) {
        this.CompanyLogoUrl = CompanyLogoUrl;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public void setDeptID(String DeptID) {
        this.DeptID = DeptID;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    public void setGeRenShuoMing(String GeRenShuoMing) {
        this.GeRenShuoMing = GeRenShuoMing;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public void setIsCompanyUser(String IsCompanyUser) {
        this.IsCompanyUser = IsCompanyUser;
    }

    public void setIsGuanZhued(String IsGuanZhued) {
        this.IsGuanZhued = IsGuanZhued;
    }

    public void setJobCount(String JobCount) {
        this.JobCount = JobCount;
    }

    public void setMidIndustryName(String MidIndustryName) {
        this.MidIndustryName = MidIndustryName;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setProductCount(String ProductCount) {
        this.ProductCount = ProductCount;
    }

    public void setProfession(String Profession) {
        this.Profession = Profession;
    }

    public void setQianMing(String QianMing) {
        this.QianMing = QianMing;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public void setUserCustomerId(String UserCustomerId) {
        this.UserCustomerId = UserCustomerId;
    }

    public void setUserCustomerName(String UserCustomerName) {
        this.UserCustomerName = UserCustomerName;
    }

    public void setXingQuAiHao(String XingQuAiHao) {
        this.XingQuAiHao = XingQuAiHao;
    }

    public void setZiZhiCount(String ZiZhiCount) {
        this.ZiZhiCount = ZiZhiCount;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    /**
     * Getters return the stored String unchanged, with no fallback when it is null.
     */
    public String getAccountID() {
        return AccountID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAge() {
        return Age;
    }

    public String getBgImgUrl() {
        return BgImgUrl;
    }

    public String getBigIndustryName() {
        return BigIndustryName;
    }

    public String getBirthday() {
        return Birthday;
    }

    /**
     * Returns text. A caller needing a number must parse it and handle null.
     */
    public String getCaiGouCount() {
        return CaiGouCount;
    }

    public String getCity() {
        return City;
    }

    public String getCompany() {
        return Company;
    }

    public String getCompanyLogoUrl() {
        return CompanyLogoUrl;
    }

    public String getCountry() {
        return Country;
    }

    public String getDeptID() {
        return DeptID;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getEMail() {
        return EMail;
    }

    public String getGeRenShuoMing() {
        return GeRenShuoMing;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getIsCompanyUser() {
        return IsCompanyUser;
    }

    public String getIsGuanZhued() {
        return IsGuanZhued;
    }

    public String getJobCount() {
        return JobCount;
    }

    public String getMidIndustryName() {
        return MidIndustryName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getProductCount() {
        return ProductCount;
    }

    public String getProfession() {
        return Profession;
    }

    public String getQianMing() {
        return QianMing;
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

    public String getXingQuAiHao() {
        return XingQuAiHao;
    }

    public String getZiZhiCount() {
        return ZiZhiCount;
    }

    /**
     * Returns null until setNiName has been called.
     */
    public String getNiName() {
        return niName;
    }
}
