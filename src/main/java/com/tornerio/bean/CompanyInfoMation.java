/*
 * Holds one company's profile as plain strings, from name, address and description to size,
 * funding and a three-level industry classification. Every field is written and read only through
 * its own accessor pair, with no parsing or checks, so numeric-looking values such as RegFund,
 * EmployeeNum or Turnover stay in whatever text form the setter received.
 */
package com.tornerio.bean;

public class CompanyInfoMation {

    /**
     * BigIndustryName, MidIndustryName and uSmallIndustryName name the three levels of the
     * industry classification, and each has a matching id field below; nothing here keeps a name
     * consistent with its id.
     */
    private String BigIndustryName;
    private String CompanyAddress;
    private String CompanyDesc;
    private String CompanyName;
    private String CompanyType;
    /**
     * CreateTime is a string, so this class neither imposes nor checks any date format.
     */
    private String CreateTime;
    private String EmployeeNum;
    /**
     * Industry is a separate free string beside the three-level fields and is not derived from
     * them.
     */
    private String Industry;
    /**
     * MainProduct, MainProduct2 and MainProduct3 are independent slots; the second can be filled
     * while the first stays null.
     */
    private String MainProduct;
    private String MainProduct2;
    private String MainProduct3;
    private String MidIndustryName;
    private String RegFund;
    private String Turnover;
    private String WorkingModel;
    /**
     * The industry ids are strings rather than numbers, so leading zeros are kept and equality is
     * by text, not by numeric value.
     */
    private String uBigIndustryId;
    private String uMidIndustryId;
    private String uSmallIndustryId;
    private String uSmallIndustryName;

    public String getBigIndustryName() {
        return BigIndustryName;
    }

    public void setBigIndustryName(String bigIndustryName) {
        BigIndustryName = bigIndustryName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCompanyDesc() {
        return CompanyDesc;
    }

    public void setCompanyDesc(String companyDesc) {
        CompanyDesc = companyDesc;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String companyType) {
        CompanyType = companyType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getEmployeeNum() {
        return EmployeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        EmployeeNum = employeeNum;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String industry) {
        Industry = industry;
    }

    public String getMainProduct() {
        return MainProduct;
    }

    public void setMainProduct(String mainProduct) {
        MainProduct = mainProduct;
    }

    public String getMainProduct2() {
        return MainProduct2;
    }

    public void setMainProduct2(String mainProduct2) {
        MainProduct2 = mainProduct2;
    }

    public String getMainProduct3() {
        return MainProduct3;
    }

    public void setMainProduct3(String mainProduct3) {
        MainProduct3 = mainProduct3;
    }

    public String getMidIndustryName() {
        return MidIndustryName;
    }

    public void setMidIndustryName(String midIndustryName) {
        MidIndustryName = midIndustryName;
    }

    public String getRegFund() {
        return RegFund;
    }

    public void setRegFund(String regFund) {
        RegFund = regFund;
    }

    public String getTurnover() {
        return Turnover;
    }

    public void setTurnover(String turnover) {
        Turnover = turnover;
    }

    public String getWorkingModel() {
        return WorkingModel;
    }

    public void setWorkingModel(String workingModel) {
        WorkingModel = workingModel;
    }

    /**
     * Accessors for the u-prefixed fields capitalize the u (getUBigIndustryId for uBigIndustryId),
     * so the accessor name and the field name differ in the case of their first letter.
     */
    public String getUBigIndustryId() {
        return uBigIndustryId;
    }

    public void setUBigIndustryId(String uBigIndustryId) {
        this.uBigIndustryId = uBigIndustryId;
    }

    public String getUMidIndustryId() {
        return uMidIndustryId;
    }

    public void setUMidIndustryId(String uMidIndustryId) {
        this.uMidIndustryId = uMidIndustryId;
    }

    public String getUSmallIndustryId() {
        return uSmallIndustryId;
    }

    public void setUSmallIndustryId(String uSmallIndustryId) {
        this.uSmallIndustryId = uSmallIndustryId;
    }

    public String getUSmallIndustryName() {
        return uSmallIndustryName;
    }

    public void setUSmallIndustryName(String uSmallIndustryName) {
        this.uSmallIndustryName = uSmallIndustryName;
    }
}
