/*
 * Holds one purchase record as a flat, mutable value object. Every field is private and reached
 * only through a getter and setter pair that stores or returns the value unchanged, with no
 * validation, conversion or cross-field rule. Apart from isPull's explicit false, nothing is set
 * at construction, so int fields read 0 and String and Object fields read null until a setter
 * runs. Two lowercase fields, rowIndex and isPull, sit beside the record data with their own
 * accessors. No method reads one field to derive another.
 */
package com.tornerio.bean;

public class PurchaseEntityBean {

    /**
     * Field names keep a leading capital. Any tool that maps by field name must match that exact
     * spelling, so renaming a field changes the key it binds to even when the accessor names stay
     * the same.
     */
    private int AccountID;
    private String BaoJiaAddress;
    private int BaoJiaCount;
    private int BaoJiaJingDu;
    private String BaoJiaJuLi;
    private String BaoJiaTime;
    private int BaoJiaWeiDu;
    /**
     * Typed as Object, so the setter stores whatever instance it is given, and callers must check
     * or cast what getBeiXuanTime returns. CaiGouAddress follows the same rule.
     */
    private Object BeiXuanTime;
    private int BigIndustryId;
    private String BigIndustryName;
    private int BigMidIndustryId;
    private String BigMidIndustryName;
    private String CMImgUrl;
    private Object CaiGouAddress;
    /**
     * CaiGouCount, BaoJiaCount and WaitBaoJiaCount are independent ints. No setter keeps them
     * consistent with one another, so a caller that updates one must adjust the others itself.
     */
    private int CaiGouCount;
    private String CaiGouInfo;
    private String CaiGouJieSuTime;
    private int CityId;
    private String CityName;
    /**
     * Times such as CreateTime, BaoJiaTime and JuJueTime are kept as raw Strings. No parsing or
     * format check happens here, so any ordering or comparison is up to the caller.
     */
    private String CreateTime;
    private String DanWei;
    private String DataVal;
    private String FMImgUrl;
    private String HeadImg;
    /**
     * IsBaoJia and IsJieSu are ints, not booleans, so any value including negatives is accepted.
     * This class attaches no meaning to 0 or 1.
     */
    private int IsBaoJia;
    private int IsJieSu;
    private String JuJueTime;
    private String JuJueYuanYin;
    private String Memo;
    private int MidIndustryId;
    private String MidIndustryName;
    private String OtherImgUrl;
    private String ProductKey;
    private int ProvinceId;
    private String ProvinceName;
    private int SmallIndustryId;
    private String SmallIndustryName;
    private int TypeID;
    private int UserCustomerId;
    private int WaitBaoJiaCount;
    private int WoYaoBaoJiaID;
    private int WoYaoCaiGouID;
    private String ZMImgUrl;
    private String bjDanWei;

    /**
     * The accessors for baojiashuoming appear before its declaration. Java resolves fields across
     * the whole class body, so this order has no effect.
     */
    public String getBaojiashuoming() {
        return baojiashuoming;
    }

    public void setBaojiashuoming(String baojiashuoming) {
        this.baojiashuoming = baojiashuoming;
    }

    private String baojiashuoming;

    public String getBjDanWei() {
        return bjDanWei;
    }

    public void setBjDanWei(String bjDanWei) {
        this.bjDanWei = bjDanWei;
    }

    private int rowIndex;
    /**
     * The explicit false equals the default a boolean field gets anyway. It is the only field
     * initializer in the class.
     */
    private boolean isPull = false;

    /**
     * The accessors are named isPull and setPull, so JavaBeans introspection sees a property
     * called pull, not isPull.
     */
    public boolean isPull() {
        return isPull;
    }

    public void setPull(boolean pull) {
        isPull = pull;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getAccountID() {
        return AccountID;
    }

    /**
     * The parameter differs from the field only in case, and Java names are case-sensitive, so the
     * bare assignment reaches the field. Setters whose parameter has the field's exact spelling,
     * like setCMImgUrl, need this. instead.
     */
    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public String getBaoJiaAddress() {
        return BaoJiaAddress;
    }

    public void setBaoJiaAddress(String baoJiaAddress) {
        BaoJiaAddress = baoJiaAddress;
    }

    public int getBaoJiaCount() {
        return BaoJiaCount;
    }

    public void setBaoJiaCount(int baoJiaCount) {
        BaoJiaCount = baoJiaCount;
    }

    public int getBaoJiaJingDu() {
        return BaoJiaJingDu;
    }

    public void setBaoJiaJingDu(int baoJiaJingDu) {
        BaoJiaJingDu = baoJiaJingDu;
    }

    public String getBaoJiaJuLi() {
        return BaoJiaJuLi;
    }

    public void setBaoJiaJuLi(String baoJiaJuLi) {
        BaoJiaJuLi = baoJiaJuLi;
    }

    public String getBaoJiaTime() {
        return BaoJiaTime;
    }

    public void setBaoJiaTime(String baoJiaTime) {
        BaoJiaTime = baoJiaTime;
    }

    public int getBaoJiaWeiDu() {
        return BaoJiaWeiDu;
    }

    public void setBaoJiaWeiDu(int baoJiaWeiDu) {
        BaoJiaWeiDu = baoJiaWeiDu;
    }

    public Object getBeiXuanTime() {
        return BeiXuanTime;
    }

    public void setBeiXuanTime(Object beiXuanTime) {
        BeiXuanTime = beiXuanTime;
    }

    public int getBigIndustryId() {
        return BigIndustryId;
    }

    public void setBigIndustryId(int bigIndustryId) {
        BigIndustryId = bigIndustryId;
    }

    public String getBigIndustryName() {
        return BigIndustryName;
    }

    public void setBigIndustryName(String bigIndustryName) {
        BigIndustryName = bigIndustryName;
    }

    public int getBigMidIndustryId() {
        return BigMidIndustryId;
    }

    public void setBigMidIndustryId(int bigMidIndustryId) {
        BigMidIndustryId = bigMidIndustryId;
    }

    public String getBigMidIndustryName() {
        return BigMidIndustryName;
    }

    public void setBigMidIndustryName(String bigMidIndustryName) {
        BigMidIndustryName = bigMidIndustryName;
    }

    public String getCMImgUrl() {
        return CMImgUrl;
    }

    /**
     * The parameter here shadows the field, so this. is required. A bare CMImgUrl = CMImgUrl would
     * only reassign the parameter and leave the field null.
     */
    public void setCMImgUrl(String CMImgUrl) {
        this.CMImgUrl = CMImgUrl;
    }

    public Object getCaiGouAddress() {
        return CaiGouAddress;
    }

    public void setCaiGouAddress(Object caiGouAddress) {
        CaiGouAddress = caiGouAddress;
    }

    public int getCaiGouCount() {
        return CaiGouCount;
    }

    public void setCaiGouCount(int caiGouCount) {
        CaiGouCount = caiGouCount;
    }

    public String getCaiGouInfo() {
        return CaiGouInfo;
    }

    public void setCaiGouInfo(String caiGouInfo) {
        CaiGouInfo = caiGouInfo;
    }

    public String getCaiGouJieSuTime() {
        return CaiGouJieSuTime;
    }

    public void setCaiGouJieSuTime(String caiGouJieSuTime) {
        CaiGouJieSuTime = caiGouJieSuTime;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDanWei() {
        return DanWei;
    }

    public void setDanWei(String danWei) {
        DanWei = danWei;
    }

    public String getDataVal() {
        return DataVal;
    }

    public void setDataVal(String dataVal) {
        DataVal = dataVal;
    }

    public String getFMImgUrl() {
        return FMImgUrl;
    }

    public void setFMImgUrl(String FMImgUrl) {
        this.FMImgUrl = FMImgUrl;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public int getIsBaoJia() {
        return IsBaoJia;
    }

    public void setIsBaoJia(int isBaoJia) {
        IsBaoJia = isBaoJia;
    }

    public int getIsJieSu() {
        return IsJieSu;
    }

    public void setIsJieSu(int isJieSu) {
        IsJieSu = isJieSu;
    }

    public String getJuJueTime() {
        return JuJueTime;
    }

    public void setJuJueTime(String juJueTime) {
        JuJueTime = juJueTime;
    }

    public String getJuJueYuanYin() {
        return JuJueYuanYin;
    }

    public void setJuJueYuanYin(String juJueYuanYin) {
        JuJueYuanYin = juJueYuanYin;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public int getMidIndustryId() {
        return MidIndustryId;
    }

    public void setMidIndustryId(int midIndustryId) {
        MidIndustryId = midIndustryId;
    }

    public String getMidIndustryName() {
        return MidIndustryName;
    }

    public void setMidIndustryName(String midIndustryName) {
        MidIndustryName = midIndustryName;
    }

    public String getOtherImgUrl() {
        return OtherImgUrl;
    }

    public void setOtherImgUrl(String otherImgUrl) {
        OtherImgUrl = otherImgUrl;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public void setProductKey(String productKey) {
        ProductKey = productKey;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int provinceId) {
        ProvinceId = provinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public int getSmallIndustryId() {
        return SmallIndustryId;
    }

    public void setSmallIndustryId(int smallIndustryId) {
        SmallIndustryId = smallIndustryId;
    }

    public String getSmallIndustryName() {
        return SmallIndustryName;
    }

    public void setSmallIndustryName(String smallIndustryName) {
        SmallIndustryName = smallIndustryName;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public int getUserCustomerId() {
        return UserCustomerId;
    }

    public void setUserCustomerId(int userCustomerId) {
        UserCustomerId = userCustomerId;
    }

    public int getWaitBaoJiaCount() {
        return WaitBaoJiaCount;
    }

    public void setWaitBaoJiaCount(int waitBaoJiaCount) {
        WaitBaoJiaCount = waitBaoJiaCount;
    }

    public int getWoYaoBaoJiaID() {
        return WoYaoBaoJiaID;
    }

    public void setWoYaoBaoJiaID(int woYaoBaoJiaID) {
        WoYaoBaoJiaID = woYaoBaoJiaID;
    }

    public int getWoYaoCaiGouID() {
        return WoYaoCaiGouID;
    }

    public void setWoYaoCaiGouID(int woYaoCaiGouID) {
        WoYaoCaiGouID = woYaoCaiGouID;
    }

    public String getZMImgUrl() {
        return ZMImgUrl;
    }

    /**
     * Like setCMImgUrl and setFMImgUrl, this setter needs this. because its parameter is spelled
     * exactly like the field.
     */
    public void setZMImgUrl(String ZMImgUrl) {
        this.ZMImgUrl = ZMImgUrl;
    }
}
