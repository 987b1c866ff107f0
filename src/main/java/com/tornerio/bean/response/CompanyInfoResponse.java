/*
 * Holds a flat description of a company in twenty string fields, ranging from name, address and
 * industry names to product slots and a free-text description. There is no nesting and no logic:
 * each setter stores its argument, each getter returns it, and every field is null until set.
 * Every field is a String, EmployeeNum, RegFund and Turnover included, so nothing is parsed or
 * checked here, and any number in them must be parsed by the caller.
 */
package com.tornerio.bean.response;

public class CompanyInfoResponse {

    /**
     * Field names start with a capital while the accessors follow the usual get/set form, so
     * reflection over fields and introspection over bean properties report different names, such
     * as Industry versus industry.
     */
    private String Industry;
    private String EmployeeNum;
    private String CompanyAddress;
    private String CreateTime;
    private String CompanyName;
    private String CompanyType;
    private String RegFund;
    private String Turnover;
    private String CompanyDesc;
    private String WorkingModel;
    private String BigIndustryName;
    private String MidIndustryName;
    /**
     * MainProduct, MainProduct2 and MainProduct3 are three independent slots; nothing fills them
     * in order or requires the earlier ones to be set first.
     */
    private String MainProduct;
    private String MainProduct2;
    private String MainProduct3;
    private String ProductKeyWord;
    /**
     * These four fields start with a lower-case u, but their accessors capitalize it, as in
     * getUBigIndustryId; since the first two letters are then capitals, introspection names the
     * property UBigIndustryId, not uBigIndustryId.
     */
    private String uBigIndustryId;
    private String uMidIndustryId;
    private String uSmallIndustryId;
    /**
     * uSmallIndustryName sits with the id fields rather than beside BigIndustryName and
     * MidIndustryName, and nothing here checks that any id agrees with its name.
     */
    private String uSmallIndustryName;

    /**
     * The setter uses a capital U so its property matches getUBigIndustryId; renaming one accessor
     * without the other splits the property in two.
     */
    public void setUBigIndustryId(String uBigIndustryId) {
        this.uBigIndustryId = uBigIndustryId;
    }

    public void setUMidIndustryId(String uMidIndustryId) {
        this.uMidIndustryId = uMidIndustryId;
    }

    public void setUSmallIndustryId(String uSmallIndustryId) {
        this.uSmallIndustryId = uSmallIndustryId;
    }

    public void setUSmallIndustryName(String uSmallIndustryName) {
        this.uSmallIndustryName = uSmallIndustryName;
    }

    public String getUBigIndustryId() {
        return uBigIndustryId;
    }

    public String getUMidIndustryId() {
        return uMidIndustryId;
    }

    public String getUSmallIndustryId() {
        return uSmallIndustryId;
    }

    public String getUSmallIndustryName() {
        return uSmallIndustryName;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }

    public void setEmployeeNum(String EmployeeNum) {
        this.EmployeeNum = EmployeeNum;
    }

    public void setCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setCompanyType(String CompanyType) {
        this.CompanyType = CompanyType;
    }

    public void setRegFund(String RegFund) {
        this.RegFund = RegFund;
    }

    public void setTurnover(String Turnover) {
        this.Turnover = Turnover;
    }

    public void setCompanyDesc(String CompanyDesc) {
        this.CompanyDesc = CompanyDesc;
    }

    public void setWorkingModel(String WorkingModel) {
        this.WorkingModel = WorkingModel;
    }

    public void setBigIndustryName(String BigIndustryName) {
        this.BigIndustryName = BigIndustryName;
    }

    public void setMidIndustryName(String MidIndustryName) {
        this.MidIndustryName = MidIndustryName;
    }

    public void setMainProduct(String MainProduct) {
        this.MainProduct = MainProduct;
    }

    public void setMainProduct2(String MainProduct2) {
        this.MainProduct2 = MainProduct2;
    }

    public void setMainProduct3(String MainProduct3) {
        this.MainProduct3 = MainProduct3;
    }

    public void setProductKeyWord(String ProductKeyWord) {
        this.ProductKeyWord = ProductKeyWord;
    }

    public String getIndustry() {
        return Industry;
    }

    public String getEmployeeNum() {
        return EmployeeNum;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public String getRegFund() {
        return RegFund;
    }

    public String getTurnover() {
        return Turnover;
    }

    public String getCompanyDesc() {
        return CompanyDesc;
    }

    public String getWorkingModel() {
        return WorkingModel;
    }

    public String getBigIndustryName() {
        return BigIndustryName;
    }

    public String getMidIndustryName() {
        return MidIndustryName;
    }

    public String getMainProduct() {
        return MainProduct;
    }

    public String getMainProduct2() {
        return MainProduct2;
    }

    public String getMainProduct3() {
        return MainProduct3;
    }

    public String getProductKeyWord() {
        return ProductKeyWord;
    }
}
