/*
 * Holds one flat record of twenty-eight public String fields plus a private boolean isOnclick
 * flag, with a setter and a getter for each. Because the String fields are public, code may read
 * or write them directly or through the accessors, and both routes see the same value. Nothing
 * validates, parses or converts, so every String starts null and stays in whatever text form it
 * was given.
 */
package com.tornerio.bean;

public class MyPurchaseInfoUtil {

    public String BaoJiaAddress;
    /**
     * BaoJiaCount, CaiGouCount and GongYingCount are Strings, so adding or comparing them needs
     * parsing; as text, "9" sorts after "10".
     */
    public String BaoJiaCount;
    /**
     * BaoJiaCreateTime, BaoJiaTime, BeiXuanTime, CaiGouJieSuTime, CaiGouStartTime and JuJueTime
     * are plain text with no date type or format applied. Ordering them as strings is correct only
     * if they all share one fixed layout.
     */
    public String BaoJiaCreateTime;
    public String BaoJiaTime;
    /**
     * Spelled BaojiaShuoMing here, with a lowercase j, while MyPurchaseBaojiaUtil uses
     * BaoJiaShuoMing; the accessor names follow each spelling.
     */
    public String BaojiaShuoMing;
    public String BeiXuanTime;
    public String Brand;
    public String CaiGouAddress;
    public String CaiGouCount;
    public String CaiGouInfo;
    public String CaiGouJieSuTime;
    public String CaiGouStartTime;
    public String GongYingCount;
    public String HeadImg;
    /**
     * IsBaoJia and IsJieSu are Strings rather than booleans, so a caller testing them must compare
     * text with equals.
     */
    public String IsBaoJia;
    public String IsJieSu;
    /**
     * JingDu, WeiDu and JuLi are Strings; any numeric use needs parsing first.
     */
    public String JingDu;
    public String JuJueTime;
    public String JuJueYuanYin;
    public String JuLi;
    public String Memo;
    public String Model;
    /**
     * ProductKey, TypeID, UserCustomerId, WoYaoBaoJiaID and WoYaoCaiGouID are String ids; compare
     * them with equals, since == tests identity.
     */
    public String ProductKey;
    public String TypeID;
    public String UserCustomerId;
    public String WeiDu;
    public String WoYaoBaoJiaID;
    public String WoYaoCaiGouID;

    /**
     * The only private field and the only non-String one. It starts false on every new instance
     * and changes only through setIsOnclick.
     */
    private boolean isOnclick = false;

    /**
     * The getter is named isOnclick while its setter is setIsOnclick, so the two names do not
     * share one property name.
     */
    public boolean isOnclick() {
        return isOnclick;
    }

    public void setIsOnclick(boolean isOnclick) {
        this.isOnclick = isOnclick;
    }

    /**
     * Has the same effect as assigning the public field directly.
     */
    public void setBaoJiaAddress(String BaoJiaAddress) {
        this.BaoJiaAddress = BaoJiaAddress;
    }

    public void setBaoJiaCount(String BaoJiaCount) {
        this.BaoJiaCount = BaoJiaCount;
    }

    public void setBaoJiaCreateTime(String BaoJiaCreateTime) {
        this.BaoJiaCreateTime = BaoJiaCreateTime;
    }

    public void setBaoJiaTime(String BaoJiaTime) {
        this.BaoJiaTime = BaoJiaTime;
    }

    public void setBaojiaShuoMing(String BaojiaShuoMing) {
        this.BaojiaShuoMing = BaojiaShuoMing;
    }

    public void setBeiXuanTime(String BeiXuanTime) {
        this.BeiXuanTime = BeiXuanTime;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setCaiGouAddress(String CaiGouAddress) {
        this.CaiGouAddress = CaiGouAddress;
    }

    public void setCaiGouCount(String CaiGouCount) {
        this.CaiGouCount = CaiGouCount;
    }

    public void setCaiGouInfo(String CaiGouInfo) {
        this.CaiGouInfo = CaiGouInfo;
    }

    public void setCaiGouJieSuTime(String CaiGouJieSuTime) {
        this.CaiGouJieSuTime = CaiGouJieSuTime;
    }

    public void setCaiGouStartTime(String CaiGouStartTime) {
        this.CaiGouStartTime = CaiGouStartTime;
    }

    public void setGongYingCount(String GongYingCount) {
        this.GongYingCount = GongYingCount;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public void setIsBaoJia(String IsBaoJia) {
        this.IsBaoJia = IsBaoJia;
    }

    public void setIsJieSu(String IsJieSu) {
        this.IsJieSu = IsJieSu;
    }

    public void setJingDu(String JingDu) {
        this.JingDu = JingDu;
    }

    public void setJuJueTime(String JuJueTime) {
        this.JuJueTime = JuJueTime;
    }

    public void setJuJueYuanYin(String JuJueYuanYin) {
        this.JuJueYuanYin = JuJueYuanYin;
    }

    public void setJuLi(String JuLi) {
        this.JuLi = JuLi;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public void setProductKey(String ProductKey) {
        this.ProductKey = ProductKey;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public void setUserCustomerId(String UserCustomerId) {
        this.UserCustomerId = UserCustomerId;
    }

    public void setWeiDu(String WeiDu) {
        this.WeiDu = WeiDu;
    }

    public void setWoYaoBaoJiaID(String WoYaoBaoJiaID) {
        this.WoYaoBaoJiaID = WoYaoBaoJiaID;
    }

    public void setWoYaoCaiGouID(String WoYaoCaiGouID) {
        this.WoYaoCaiGouID = WoYaoCaiGouID;
    }

    /**
     * Returns whatever the field holds, or null if neither the setter nor a direct assignment has
     * set it.
     */
    public String getBaoJiaAddress() {
        return BaoJiaAddress;
    }

    public String getBaoJiaCount() {
        return BaoJiaCount;
    }

    public String getBaoJiaCreateTime() {
        return BaoJiaCreateTime;
    }

    public String getBaoJiaTime() {
        return BaoJiaTime;
    }

    public String getBaojiaShuoMing() {
        return BaojiaShuoMing;
    }

    public String getBeiXuanTime() {
        return BeiXuanTime;
    }

    public String getBrand() {
        return Brand;
    }

    public String getCaiGouAddress() {
        return CaiGouAddress;
    }

    public String getCaiGouCount() {
        return CaiGouCount;
    }

    public String getCaiGouInfo() {
        return CaiGouInfo;
    }

    public String getCaiGouJieSuTime() {
        return CaiGouJieSuTime;
    }

    public String getCaiGouStartTime() {
        return CaiGouStartTime;
    }

    public String getGongYingCount() {
        return GongYingCount;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getIsBaoJia() {
        return IsBaoJia;
    }

    public String getIsJieSu() {
        return IsJieSu;
    }

    public String getJingDu() {
        return JingDu;
    }

    public String getJuJueTime() {
        return JuJueTime;
    }

    public String getJuJueYuanYin() {
        return JuJueYuanYin;
    }

    public String getJuLi() {
        return JuLi;
    }

    public String getMemo() {
        return Memo;
    }

    public String getModel() {
        return Model;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public String getWeiDu() {
        return WeiDu;
    }

    public String getWoYaoBaoJiaID() {
        return WoYaoBaoJiaID;
    }

    public String getWoYaoCaiGouID() {
        return WoYaoCaiGouID;
    }
}
