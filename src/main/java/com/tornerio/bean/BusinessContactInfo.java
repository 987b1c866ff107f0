/*
 * Holds the profile of one contact or company user as decoded from a server JSONObject, plus a
 * list of that user's ShangQing items. Nearly every value is kept as a String, including flags,
 * ages and counts, so callers must compare or parse them themselves. parseBusinessContactInfo
 * fills the fields in one pass, and until it runs the parsed fields are null. The setters let
 * other code fill or change single values afterwards, and isRequest is a caller-kept flag that
 * parsing never touches.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:企业联系人基本信息类
 */
public class BusinessContactInfo implements Serializable{
    /**
     * Kept as a String even though it is an id; parsing reads it from either of two key spellings.
     */
    private String UserCustomerId; // 用户ID
    private String UserCustomerName; // 用户姓名
    private String AccountID; // 账号ID
    private String AccountName; // 账号
    private String niName; // 用户昵称
    /**
     * Flag fields such as this one, IsFriend, IsGuanZhued and IsReg hold the server's digit as
     * text, so a check must compare against "1" or "0" rather than use a boolean.
     */
    private String IsCompanyUser; // 是否为企业用户（1、企业用户、0、个人用户）
    private String DeptID; // 用户负责部门
    private String HeadImg; // 头像图片路径
    private String TuiJianRen; // 推荐人用户ID
    private String Sex; // 性别（1、男、2、女）
    private String Age; // 年龄
    private String Birthday; // 生日
    private String Profession; // 职业
    private String QianMing; // 签名、名言警句
    private String XingQuAiHao; // 兴趣爱好
    private String Company; // 公司名字
    private String GeRenShuoMing; // 个人说明
    private String EMail; // 邮箱
    /**
     * Parsed for every contact whatever IsCompanyUser says; the display rules in the field notes
     * are left to callers.
     */
    private String DeptName; // 负责部门名称（非企业联系人显示）
    private String Country; // 国家
    private String City; // 城市
    private String MidIndustryName; // （非企业联系人显示）
    private String SupplyInfoID; // 公司主营产品ID
    private String SupplyInfoTitle; // 公司主营产品名字
    private String BuyInfoID; // 公司主采产品ID
    private String BuyInfoTitle; // 公司主采产品名字
    private String JobID; // 职位id
    private String JobName; // 职位名称
    private String IsFriend; // （1、是好友、0、不是好友）
    private String MobilePhone; // 个人手机号
    private String BgImgUrl; // 公司头图地址（非企业用户显示）
    private String IsGuanZhued; // （1、已关注、0、未关注）
    private String MyNeed; // 我的采购（非企业用户显示）
    private String MyHaveImg; // 我的供应图片（非企业用户显示）
    /**
     * MyNeed, MyHave and their image fields are parsed for every contact; the non-enterprise notes
     * on them are not enforced here.
     */
    private String MyHave; // 我的供应
    private String MyNeedImg; // 我的采购图片（非企业用户显示）
    private String Name; // 企业名字
    private String IsReg; //该用户是否已经注册,1为已注册，0为未注册
    /**
     * A count kept as text, so "12" must be parsed before arithmetic, and an absent key leaves an
     * empty string after parsing, which Integer.parseInt rejects.
     */
    private String XiangPianCount; // 相片数量
    private String CompanyLogoUrl; // Logo 地址
    /**
     * Each map holds one item under eleven fixed keys set during parsing; the item's own IsTrad
     * value sits under shangqing_isTrad.
     */
    private List<Map<String, String>> ShangQingList; // 商情列表
    /**
     * Set only through setIsTrad; parsing leaves it as it was.
     */
    private String IsTrad; // 跟进状态
    private String UpdateTime; // 更新时间
    /**
     * Starts false and is changed only by setIsRequest, so it records state kept by the caller,
     * not anything in the server reply.
     */
    private boolean isRequest = false; // 是否已请求过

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

    public String getBirthday() {
        return Birthday;
    }

    public String getBuyInfoID() {
        return BuyInfoID;
    }

    public String getBuyInfoTitle() {
        return BuyInfoTitle;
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

    public String getIsFriend() {
        return IsFriend;
    }

    public String getIsGuanZhued() {
        return IsGuanZhued;
    }

    public String getIsReg() {
        return IsReg;
    }

    public boolean getIsRequest() {
        return isRequest;
    }

    public String getIsTrad() {
        return IsTrad;
    }

    public String getJobID() {
        return JobID;
    }

    public String getJobName() {
        return JobName;
    }

    public String getMainProduct() {
        return MainProduct;
    }

    /**
     * Read and written only through getMainProduct and setMainProduct; parsing leaves it
     * unchanged.
     */
    private String MainProduct;

    public String getMidIndustryName() {
        return MidIndustryName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getMyHave() {
        return MyHave;
    }

    public String getMyHaveImg() {
        return MyHaveImg;
    }

    public String getMyNeed() {
        return MyNeed;
    }

    public String getMyNeedImg() {
        return MyNeedImg;
    }

    public String getName() {
        return Name;
    }

    public String getNiName() {
        return niName;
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

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object; it is
     * null until parsing or setShangQingList runs.
     */
    public List<Map<String, String>> getShangQingList() {
        return ShangQingList;
    }

    public String getSupplyInfoID() {
        return SupplyInfoID;
    }

    public String getSupplyInfoTitle() {
        return SupplyInfoTitle;
    }

    public String getTuiJianRen() {
        return TuiJianRen;
    }

    /**
     * Holds whichever key spelling parsing found; it is an empty string after parsing when neither
     * key is present.
     */
    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public String getXiangPianCount() {
        return XiangPianCount;
    }

    public String getXingQuAiHao() {
        return XingQuAiHao;
    }

    /**
     * 解析从服务器拿到的数据
     */
    public void parseBusinessContactInfo(JSONObject json) throws JSONException{
        // Every field is read with optString, which yields an empty string for an absent key, so
        // each call overwrites all parsed fields, and a missing key blanks the old value instead
        // of keeping it.
        this.UserCustomerId = json.optString("UserCustomerID"); // 用户ID
        // The ID spelling is tried first, and the Id spelling only when that gives an empty
        // string. For example, {"UserCustomerId":"42"} ends with 42, while a reply carrying both
        // keys keeps the ID value.
        if(UserCustomerId == null || UserCustomerId.isEmpty()) {
            UserCustomerId = json.optString("UserCustomerId");
        }
        this.UserCustomerName = json.optString("UserCustomerName"); // 用户名字
        this.AccountID = json.optString("AccountID"); // 账号id
        this.AccountName = json.optString("AccountName"); // 账号名字
        this.niName = json.optString("niName"); // 昵称
        this.IsCompanyUser = json.optString("IsCompanyUser"); // 是否为企业用户
        this.DeptID = json.optString("DeptID"); // 部门ID
        this.HeadImg = json.optString("HeadImg"); // 头像
        this.TuiJianRen = json.optString("TuiJianRen"); // 推荐人用户id
        this.Sex = json.optString("Sex"); // 性别
        this.Age = json.optString("Age"); // 年龄
        this.Birthday = json.optString("Birthday"); // 生日
        this.Profession = json.optString("Profession"); // 职业
        this.QianMing = json.optString("QianMing"); // 签名
        this.XingQuAiHao = json.optString("XingQuAiHao"); // 兴趣爱好
        this.Company = json.optString("Company"); // 公司
        this.GeRenShuoMing = json.optString("GeRenShuoMing"); // 个人说明
        this.EMail = json.optString("EMail"); // 邮箱
        this.DeptName = json.optString("DeptName"); // 部门名字
        this.Country = json.optString("Country"); // 国家
        this.City = json.optString("City"); // 城市
        this.MidIndustryName = json.optString("MidIndustryName"); // 产品大分类
        this.SupplyInfoID = json.optString("SupplyInfoID"); // 主营产品ID
        this.SupplyInfoTitle = json.optString("SupplyInfoTitle"); // 主营产品名字
        this.BuyInfoID = json.optString("BuyInfoID"); //主采产品ID
        this.BuyInfoTitle = json.optString("BuyInfoTitle"); // 主采产品名字
        this.JobID = json.optString("JobID"); // 职位ID
        this.JobName = json.optString("JobName"); // 职位名称
        this.IsFriend = json.optString("IsFriend"); // 是否为好友
        this.MobilePhone = json.optString("MobilePhone"); // 个人手机
        this.BgImgUrl = json.optString("BgImgUrl"); // 头图
        this.IsGuanZhued = json.optString("IsGuanZhued"); //是否已关注
        this.MyNeed = json.optString("MyNeed"); // 我的采购
        this.MyHaveImg = json.optString("MyHaveImg");
        this.MyHave = json.optString("MyHave"); // 我的供应
        this.MyNeedImg = json.optString("MyNeedImg");
        this.Name = json.optString("Name"); // 企业名
        this.IsReg = json.optString("IsReg"); // 是否为注册用户
        this.XiangPianCount = json.optString("XiangPianCount"); // 相册数
        this.CompanyLogoUrl = json.optString("CompanyLogoUrl");
        // 商情信息
        JSONArray jsonArray = json.optJSONArray("ShangQingList");
        // A new list replaces any earlier one on every call, so a reply with no ShangQingList, or
        // an empty one, leaves an empty list rather than null or stale items.
        ShangQingList = new ArrayList<Map<String, String>>();
        if(jsonArray != null && jsonArray.length() > 0) {
            for(int i=0; i<jsonArray.length(); i++) {
                // Elements must be JSON objects; any other element makes this cast throw
                // ClassCastException, which is not a JSONException and so is not covered by the
                // declared throws.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                // Each item becomes a HashMap with exactly eleven keys, each filled by optString.
                // For example, an item {"ShangQingID":"7"} yields ShangQingID 7 and ten empty
                // values.
                Map<String, String> map = new HashMap<String, String>();
                map.put("ShangQingID", jsonObject.optString("ShangQingID"));
                map.put("CreateTime", jsonObject.optString("CreateTime"));
                map.put("ShangQingTitle", jsonObject.optString("ShangQingTitle"));
                map.put("ShangQingImg1", jsonObject.optString("ShangQingImg1"));
                map.put("ProductID", jsonObject.optString("ProductID"));
                map.put("Company", jsonObject.optString("Company"));
                map.put("niName", jsonObject.optString("niName"));
                map.put("HeadImg", jsonObject.optString("HeadImg"));
                map.put("UserCustomerName", jsonObject.optString("UserCustomerName"));
                // Items read UserCustomerId only in the Id spelling, unlike the contact-level id,
                // which also accepts UserCustomerID.
                map.put("UserCustomerId", jsonObject.optString("UserCustomerId"));
                // The item's IsTrad is stored under the key shangqing_isTrad, so readers of the
                // map must use that key, not IsTrad.
                map.put("shangqing_isTrad", jsonObject.optString("IsTrad"));
                ShangQingList.add(map);
            }
        }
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

    public void setBgImgUrl(String bgImgUrl) {
        BgImgUrl = bgImgUrl;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public void setBuyInfoID(String buyInfoID) {
        BuyInfoID = buyInfoID;
    }

    public void setBuyInfoTitle(String buyInfoTitle) {
        BuyInfoTitle = buyInfoTitle;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        CompanyLogoUrl = companyLogoUrl;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    public void setGeRenShuoMing(String geRenShuoMing) {
        GeRenShuoMing = geRenShuoMing;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setIsCompanyUser(String isCompanyUser) {
        IsCompanyUser = isCompanyUser;
    }

    public void setIsFriend(String isFriend) {
        IsFriend = isFriend;
    }

    public void setIsGuanZhued(String isGuanZhued) {
        IsGuanZhued = isGuanZhued;
    }

    public void setIsReg(String isReg) {
        IsReg = isReg;
    }

    public void setIsRequest(boolean isRequest) {
        this.isRequest = isRequest;
    }

    public void setIsTrad(String isTrad) {
        IsTrad = isTrad;
    }

    public void setJobID(String jobID) {
        JobID = jobID;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public void setMainProduct(String mainProduct) {
        MainProduct = mainProduct;
    }

    public void setMidIndustryName(String midIndustryName) {
        MidIndustryName = midIndustryName;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setMyHave(String myHave) {
        MyHave = myHave;
    }

    public void setMyHaveImg(String myHaveImg) {
        MyHaveImg = myHaveImg;
    }

    public void setMyNeed(String myNeed) {
        MyNeed = myNeed;
    }

    public void setMyNeedImg(String myNeedImg) {
        MyNeedImg = myNeedImg;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public void setQianMing(String qianMing) {
        QianMing = qianMing;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    /**
     * Stores the given list itself, replacing the one built by parsing; a later parse call
     * replaces it again.
     */
    public void setShangQingList(List<Map<String, String>> shangQingList) {
        ShangQingList = shangQingList;
    }

    public void setSupplyInfoID(String supplyInfoID) {
        SupplyInfoID = supplyInfoID;
    }

    public void setSupplyInfoTitle(String supplyInfoTitle) {
        SupplyInfoTitle = supplyInfoTitle;
    }

    public void setTuiJianRen(String tuiJianRen) {
        TuiJianRen = tuiJianRen;
    }

    /**
     * Sets the id directly, bypassing the two-key lookup that parsing applies.
     */
    public void setUserCustomerId(String userCustomerId) {
        UserCustomerId = userCustomerId;
    }

    public void setUserCustomerName(String userCustomerName) {
        UserCustomerName = userCustomerName;
    }

    public void setXiangPianCount(String xiangPianCount) {
        XiangPianCount = xiangPianCount;
    }

    public void setXingQuAiHao(String xingQuAiHao) {
        XingQuAiHao = xingQuAiHao;
    }
}
