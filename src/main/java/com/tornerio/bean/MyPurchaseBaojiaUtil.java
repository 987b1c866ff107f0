/*
 * Holds one flat record of thirty-one private String fields, with no nested types and no logic.
 * Each field has one setter and one getter that store and return the value unchanged. Every field
 * starts as null, and nothing is parsed, trimmed or checked, so ids, prices, times and the JingDu,
 * WeiDu and JuLi values stay in the text form they were set with. Any arithmetic or comparison is
 * left to the caller.
 */
package com.tornerio.bean;

public class MyPurchaseBaojiaUtil {

    private String BaoJiaAddress;
    private String BaoJiaShuoMing;
    private String BaoJiaType;
    /**
     * CMImgUrl, FMImgUrl, ZMImgUrl, OtherImgUrl and ProductImage are separate strings; each is
     * read only through its own getter, and none falls back to another when null.
     */
    private String CMImgUrl;
    private String Company;
    private String DeptName;
    private String FMImgUrl;
    private String HeadImg;
    private String JingDu;
    /**
     * JingDu, JuLi and WeiDu are Strings, so ordering or computing with them needs parsing first.
     * For example, the strings "9" and "10" sort with "10" first as text.
     */
    private String JuJueYuanYin;
    private String JuLi;
    private String MainProduct;
    private String Memo;
    private String MobilePhone;
    /**
     * Apart from companyAddress, this is the only field that starts lowercase; its accessors are
     * still setNiName and getNiName.
     */
    private String niName;
    private String OtherImgUrl;
    /**
     * ProductId, TypeID, UserCustomerId and WoYaoBaoJiaID are Strings, so equality checks need
     * equals, not ==, and "007" and "7" count as different ids.
     */
    private String ProductId;
    private String ProductImage;
    private String ProductName;
    /**
     * A String, so no currency or number format is enforced; "12.50" and "12.5" are stored as
     * different values.
     */
    private String ProductPrice;
    private String Profession;
    private String RuleDesc;
    private String TypeID;
    private String Unit;
    /**
     * Stored as text; no date type or format is applied.
     */
    private String UpdateTime;
    private String UserCustomerId;
    private String UserCustomerName;
    private String WeiDu;
    private String WoYaoBaoJiaID;
    private String ZMImgUrl;
    /**
     * A lowercase field, unlike most of the class; its accessors are setCompanyAddress and
     * getCompanyAddress.
     */
    private String companyAddress;

    /**
     * Stores the reference as given, including null or an empty string; no trim is made.
     */
    public void setBaoJiaAddress(String BaoJiaAddress) {
        this.BaoJiaAddress = BaoJiaAddress;
    }

    public void setBaoJiaShuoMing(String BaoJiaShuoMing) {
        this.BaoJiaShuoMing = BaoJiaShuoMing;
    }

    public void setBaoJiaType(String BaoJiaType) {
        this.BaoJiaType = BaoJiaType;
    }

    public void setCMImgUrl(String CMImgUrl) {
        this.CMImgUrl = CMImgUrl;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public void setFMImgUrl(String FMImgUrl) {
        this.FMImgUrl = FMImgUrl;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public void setJingDu(String JingDu) {
        this.JingDu = JingDu;
    }

    public void setJuJueYuanYin(String JuJueYuanYin) {
        this.JuJueYuanYin = JuJueYuanYin;
    }

    public void setJuLi(String JuLi) {
        this.JuLi = JuLi;
    }

    public void setMainProduct(String MainProduct) {
        this.MainProduct = MainProduct;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setOtherImgUrl(String OtherImgUrl) {
        this.OtherImgUrl = OtherImgUrl;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductImage(String ProductImage) {
        this.ProductImage = ProductImage;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    /**
     * The price is kept exactly as passed, with no rounding or validation here.
     */
    public void setProductPrice(String ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public void setProfession(String Profession) {
        this.Profession = Profession;
    }

    public void setRuleDesc(String RuleDesc) {
        this.RuleDesc = RuleDesc;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setUserCustomerId(String UserCustomerId) {
        this.UserCustomerId = UserCustomerId;
    }

    public void setUserCustomerName(String UserCustomerName) {
        this.UserCustomerName = UserCustomerName;
    }

    public void setWeiDu(String WeiDu) {
        this.WeiDu = WeiDu;
    }

    public void setWoYaoBaoJiaID(String WoYaoBaoJiaID) {
        this.WoYaoBaoJiaID = WoYaoBaoJiaID;
    }

    public void setZMImgUrl(String ZMImgUrl) {
        this.ZMImgUrl = ZMImgUrl;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    /**
     * Returns null if setBaoJiaAddress was never called; no getter in this class supplies a
     * default.
     */
    public String getBaoJiaAddress() {
        return BaoJiaAddress;
    }

    public String getBaoJiaShuoMing() {
        return BaoJiaShuoMing;
    }

    public String getBaoJiaType() {
        return BaoJiaType;
    }

    public String getCMImgUrl() {
        return CMImgUrl;
    }

    public String getCompany() {
        return Company;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getFMImgUrl() {
        return FMImgUrl;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getJingDu() {
        return JingDu;
    }

    public String getJuJueYuanYin() {
        return JuJueYuanYin;
    }

    public String getJuLi() {
        return JuLi;
    }

    public String getMainProduct() {
        return MainProduct;
    }

    public String getMemo() {
        return Memo;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getNiName() {
        return niName;
    }

    public String getOtherImgUrl() {
        return OtherImgUrl;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductPrice() {
        return ProductPrice;
    }

    public String getProfession() {
        return Profession;
    }

    public String getRuleDesc() {
        return RuleDesc;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getUnit() {
        return Unit;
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

    public String getWeiDu() {
        return WeiDu;
    }

    public String getWoYaoBaoJiaID() {
        return WoYaoBaoJiaID;
    }

    public String getZMImgUrl() {
        return ZMImgUrl;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }
}
