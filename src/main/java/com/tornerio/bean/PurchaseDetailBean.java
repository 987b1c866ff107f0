/*
 * Holds a top-level record whose nested TypesBean carries a list of DetailBean items, each a flat
 * record of 37 ints and Strings. The top-level fields are those of PublishCaiGouBean without
 * Message. DetailBean has every field of PublishCaiGouBean's DataListBean plus CompanyName,
 * HeadImg, HeadImg1, Memo, MobilePhone, NiName and UserCustomerName. All classes are plain mutable
 * holders with the implicit no-argument constructor: fields start at 0, false or null, setters
 * store values unchecked, and getters return the stored references.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * There is no Message field or accessor, so code that calls getMessage() on PublishCaiGouBean or
 * PurchaseBean won't compile against this class.
 */
public class PurchaseDetailBean {

    /**
     * Content and Total read as 0 when never set, which can't be told apart from a real 0.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private String ReturnCode;
    /**
     * Elements of this wildcard list come back as Object, and only null can be added through this
     * reference. Its size isn't tied to Total.
     */
    private List<?> Rows;
    private int Total;
    /**
     * Null until setTypes is called, so getTypes().getDetail() throws NullPointerException on a
     * fresh instance.
     */
    private TypesBean Types;

    public int getContent() {
        return Content;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public List<?> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    /**
     * The is-prefixed accessors give the JavaBeans properties isReturnArray and isSuccess, which
     * match what setIsReturnArray and setIsSuccess give.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to the caller's list show up
     * here. Null is accepted.
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        /**
         * Stored and returned by reference, the list may be null or empty or hold duplicates, and
         * nothing links its size to Total. For example, with three items and setTotal(0),
         * getTotal() still returns 0.
         */
        private List<DetailBean> Detail;

        public List<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(List<DetailBean> Detail) {
            this.Detail = Detail;
        }

        /**
         * A separate type from PublishCaiGouBean.TypesBean.DataListBean even though it repeats all
         * 30 of that class's fields. Neither can be assigned to the other, and no conversion
         * between them exists in these classes.
         */
        public static class DetailBean {

            private int AccountID;
            private int BaoJiaCount;
            private int BigIndustryId;
            private String BigIndustryName;
            private int BigMidIndustryId;
            private String BigMidIndustryName;
            private String CMImgUrl;
            private int CaiGouCount;
            private String CaiGouInfo;
            private String CaiGouJieSuTime;
            private int CityId;
            private String CityName;
            /**
             * CompanyName, HeadImg, HeadImg1, Memo, MobilePhone, NiName and UserCustomerName are
             * the seven fields DataListBean lacks. All are Strings with no format check, and each
             * stays null until set.
             */
            private String CompanyName;
            private String CreateTime;
            private String DanWei;
            private String DataVal;
            private String FMImgUrl;
            private String HeadImg;
            private String HeadImg1;
            /**
             * IsJieSu is an int, so any value is accepted and nothing restricts it to two states.
             */
            private int IsJieSu;
            private String Memo;
            private int MidIndustryId;
            private String MidIndustryName;
            private String MobilePhone;
            private String NiName;
            private String OtherImgUrl;
            private int ProvinceId;
            private String ProvinceName;
            private int SmallIndustryId;
            private String SmallIndustryName;
            private int UserCustomerId;
            private String UserCustomerName;
            private int WaitBaoJiaCount;
            private int WoYaoBaoJiaID;
            private int WoYaoCaiGouID;
            private String ZMImgUrl;
            /**
             * rowIndex is set like any other field, and nothing keeps it unique or ordered within
             * the Detail list.
             */
            private int rowIndex;

            /**
             * Under the JavaBeans rule getAccountID yields the property accountID and getHeadImg1
             * yields headImg1. getCMImgUrl, getFMImgUrl and getZMImgUrl keep their capitals
             * because their second letter is upper case.
             */
            public int getAccountID() {
                return AccountID;
            }

            public int getBaoJiaCount() {
                return BaoJiaCount;
            }

            public int getBigIndustryId() {
                return BigIndustryId;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public int getBigMidIndustryId() {
                return BigMidIndustryId;
            }

            public String getBigMidIndustryName() {
                return BigMidIndustryName;
            }

            public String getCMImgUrl() {
                return CMImgUrl;
            }

            public int getCaiGouCount() {
                return CaiGouCount;
            }

            public String getCaiGouInfo() {
                return CaiGouInfo;
            }

            public String getCaiGouJieSuTime() {
                return CaiGouJieSuTime;
            }

            public int getCityId() {
                return CityId;
            }

            public String getCityName() {
                return CityName;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDanWei() {
                return DanWei;
            }

            public String getDataVal() {
                return DataVal;
            }

            public String getFMImgUrl() {
                return FMImgUrl;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public String getHeadImg1() {
                return HeadImg1;
            }

            public int getIsJieSu() {
                return IsJieSu;
            }

            public String getMemo() {
                return Memo;
            }

            public int getMidIndustryId() {
                return MidIndustryId;
            }

            public String getMidIndustryName() {
                return MidIndustryName;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public String getNiName() {
                return NiName;
            }

            public String getOtherImgUrl() {
                return OtherImgUrl;
            }

            public int getProvinceId() {
                return ProvinceId;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            /**
             * Returns whatever int was last set, or 0 on a fresh instance.
             */
            public int getRowIndex() {
                return rowIndex;
            }

            public int getSmallIndustryId() {
                return SmallIndustryId;
            }

            public String getSmallIndustryName() {
                return SmallIndustryName;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public int getWaitBaoJiaCount() {
                return WaitBaoJiaCount;
            }

            public int getWoYaoBaoJiaID() {
                return WoYaoBaoJiaID;
            }

            public int getWoYaoCaiGouID() {
                return WoYaoCaiGouID;
            }

            public String getZMImgUrl() {
                return ZMImgUrl;
            }

            /**
             * Setters store any int, including 0 and negatives, with no validation. Repeated ids
             * across items in the list are not detected.
             */
            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setBaoJiaCount(int BaoJiaCount) {
                this.BaoJiaCount = BaoJiaCount;
            }

            public void setBigIndustryId(int BigIndustryId) {
                this.BigIndustryId = BigIndustryId;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public void setBigMidIndustryId(int BigMidIndustryId) {
                this.BigMidIndustryId = BigMidIndustryId;
            }

            public void setBigMidIndustryName(String BigMidIndustryName) {
                this.BigMidIndustryName = BigMidIndustryName;
            }

            public void setCMImgUrl(String CMImgUrl) {
                this.CMImgUrl = CMImgUrl;
            }

            public void setCaiGouCount(int CaiGouCount) {
                this.CaiGouCount = CaiGouCount;
            }

            public void setCaiGouInfo(String CaiGouInfo) {
                this.CaiGouInfo = CaiGouInfo;
            }

            public void setCaiGouJieSuTime(String CaiGouJieSuTime) {
                this.CaiGouJieSuTime = CaiGouJieSuTime;
            }

            public void setCityId(int CityId) {
                this.CityId = CityId;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDanWei(String DanWei) {
                this.DanWei = DanWei;
            }

            public void setDataVal(String DataVal) {
                this.DataVal = DataVal;
            }

            public void setFMImgUrl(String FMImgUrl) {
                this.FMImgUrl = FMImgUrl;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setHeadImg1(String HeadImg1) {
                this.HeadImg1 = HeadImg1;
            }

            public void setIsJieSu(int IsJieSu) {
                this.IsJieSu = IsJieSu;
            }

            public void setMemo(String Memo) {
                this.Memo = Memo;
            }

            public void setMidIndustryId(int MidIndustryId) {
                this.MidIndustryId = MidIndustryId;
            }

            public void setMidIndustryName(String MidIndustryName) {
                this.MidIndustryName = MidIndustryName;
            }

            /**
             * Stores the text exactly as given: no trimming, format check or null rejection.
             */
            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public void setNiName(String NiName) {
                this.NiName = NiName;
            }

            public void setOtherImgUrl(String OtherImgUrl) {
                this.OtherImgUrl = OtherImgUrl;
            }

            public void setProvinceId(int ProvinceId) {
                this.ProvinceId = ProvinceId;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public void setRowIndex(int rowIndex) {
                this.rowIndex = rowIndex;
            }

            public void setSmallIndustryId(int SmallIndustryId) {
                this.SmallIndustryId = SmallIndustryId;
            }

            public void setSmallIndustryName(String SmallIndustryName) {
                this.SmallIndustryName = SmallIndustryName;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            public void setWaitBaoJiaCount(int WaitBaoJiaCount) {
                this.WaitBaoJiaCount = WaitBaoJiaCount;
            }

            public void setWoYaoBaoJiaID(int WoYaoBaoJiaID) {
                this.WoYaoBaoJiaID = WoYaoBaoJiaID;
            }

            public void setWoYaoCaiGouID(int WoYaoCaiGouID) {
                this.WoYaoCaiGouID = WoYaoCaiGouID;
            }

            /**
             * Like every setter here it overwrites the previous value, and a null argument makes
             * getZMImgUrl return null again.
             */
            public void setZMImgUrl(String ZMImgUrl) {
                this.ZMImgUrl = ZMImgUrl;
            }
        }
    }
}
