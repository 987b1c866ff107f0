/*
 * Holds a user-info reply as three lists: UserInfoEntity records, MenuInfoEntity menu entries and
 * an untyped MenuInfoSub list. Every UserInfoEntity field is a String, including counts, Age, and
 * fields whose names start with Is, so callers parse or compare text themselves. No method
 * transforms data: getters return the stored references and setters replace them. Unset lists read
 * null rather than empty.
 */
package com.tornerio.bean.response;

import java.util.List;

public class ChatUserInfoResponse   {


    /**
     * Declared as a list, so reading one user means indexing it. get(0) throws
     * IndexOutOfBoundsException on an empty list, and the call fails with NullPointerException
     * when the list was never set.
     */
    private List<UserInfoEntity> UserInfo;

    private List<MenuInfoEntity> MenuInfo;

    /**
     * Because of the wildcard, elements come out only as Object, and any use needs a cast chosen
     * by the caller.
     */
    private List<?> MenuInfoSub;


    public void setUserInfo(List<UserInfoEntity> UserInfo) {
        this.UserInfo = UserInfo;
    }

    public void setMenuInfo(List<MenuInfoEntity> MenuInfo) {
        this.MenuInfo = MenuInfo;
    }

    public void setMenuInfoSub(List<?> MenuInfoSub) {
        this.MenuInfoSub = MenuInfoSub;
    }

    public List<UserInfoEntity> getUserInfo() {
        return UserInfo;
    }

    public List<MenuInfoEntity> getMenuInfo() {
        return MenuInfo;
    }

    public List<?> getMenuInfoSub() {
        return MenuInfoSub;
    }

    /**
     * Record of one user's profile and counters, with a String field, a getter and a setter for
     * each value.
     */
    public static class UserInfoEntity {

        private String AccountID;

        private String AccountName;

        /**
         * Age is text, so Integer.parseInt throws NumberFormatException when it is empty or
         * non-numeric; callers must guard that conversion.
         */
        private String Age;

        private String BigIndustryName;

        private String Birthday;

        /**
         * CaiGouCount, JobCount, ProductCount and ZiZhiCount are counts stored as Strings.
         * Compared as text, "10" sorts before "9" because '1' is less than '9', so order them by
         * their parsed numbers.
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
         * IsCompanyUser and IsGuanZhued are Strings rather than booleans, so they are tested with
         * equals against whatever text the data uses. A null value must be handled before equals
         * is called on it.
         */
        private String IsCompanyUser;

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
         * The only field starting in lower case, so code that matches on field names must use
         * niName with exactly that spelling.
         */
        private  String niName;

        private String BgImgUrl;

        public String getBgImgUrl() {
            return BgImgUrl;
        }

        /**
         * The parameter bgImgUrl differs from the field BgImgUrl only in case, so the plain
         * assignment reaches the field without this.; renaming the parameter to BgImgUrl would
         * make it assign to itself.
         */
        public void setBgImgUrl(String bgImgUrl) {
            BgImgUrl = bgImgUrl;
        }

        public String getNiName() {
            return niName;
        }

        public void setNiName(String niName) {
            this.niName = niName;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
        }

        public void setAccountName(String AccountName) {
            this.AccountName = AccountName;
        }

        public void setAge(String Age) {
            this.Age = Age;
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

        public String getAccountID() {
            return AccountID;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getAge() {
            return Age;
        }

        public String getBigIndustryName() {
            return BigIndustryName;
        }

        public String getBirthday() {
            return Birthday;
        }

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
    }

    /**
     * One menu entry. MenuId is a String, so ids are matched with equals, not ==.
     */
    public static class MenuInfoEntity {

        private String MenuId;

        private String MenuName;

        private String MenuUrl;

        public void setMenuId(String MenuId) {
            this.MenuId = MenuId;
        }

        public void setMenuName(String MenuName) {
            this.MenuName = MenuName;
        }

        public void setMenuUrl(String MenuUrl) {
            this.MenuUrl = MenuUrl;
        }

        public String getMenuId() {
            return MenuId;
        }

        public String getMenuName() {
            return MenuName;
        }

        public String getMenuUrl() {
            return MenuUrl;
        }
    }
}
