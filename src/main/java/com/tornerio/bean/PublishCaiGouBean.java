/*
 * Holds a top-level record of status fields and a count, plus an optional TypesBean whose list
 * carries DataListBean items, each a flat record of ints and Strings. The classes have no
 * behaviour beyond field access. Each uses only the implicit no-argument constructor, so a fresh
 * instance has 0, false or null in every field until its setters are called. Nothing afterwards
 * checks the values or links them to one another.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * Reaching the items takes two null checks: getTypes() returns null until setTypes is called, and
 * the TypesBean's list is null until setDataList is called.
 */
public class PublishCaiGouBean {

    /**
     * Content and Total are int, so a value never set reads as 0 and can't be told apart from a
     * real 0. The same holds for every int field in the nested classes.
     */
    private int Content;
    /**
     * Boolean fields default to false. Under the JavaBeans naming rule the accessors
     * isIsReturnArray and isIsSuccess give the properties isReturnArray and isSuccess, which match
     * what setIsReturnArray and setIsSuccess give.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Message is typed Object, so any value, including null, can be stored, and callers must test
     * its runtime type before casting.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * With the wildcard element type, elements read back as Object and the compiler rejects adding
     * anything but null through this reference. Nothing keeps it in step with IsReturnArray or
     * Total.
     */
    private List<?> Rows;
    /**
     * Total is stored as given and is not derived from Rows or from the DataList size. For
     * example, after setTotal(50) with a 10-item list, getTotal() still returns 50.
     */
    private int Total;
    private TypesBean Types;

    public int getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes a caller makes to the list are
     * seen by this object and by every other holder of it.
     */
    public List<?> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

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

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    /**
     * Stores the reference as passed, so a later change to the caller's list shows up here. Null
     * is accepted.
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

    /**
     * As a static nested class it can be created without a PublishCaiGouBean instance. It is a
     * different type from PurchaseBean.TypesBean and PurchaseDetailBean.TypesBean despite the
     * shared simple name, so none of them can be assigned to another.
     */
    public static class TypesBean {
        /**
         * This is the only member and stays null until setDataList is called. The list may hold
         * null or duplicate items because nothing checks them.
         */
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * A flat item record of 30 fields. It shares all of them with PurchaseDetailBean's
         * DetailBean but has no common supertype, so one can't be passed where the other is
         * expected.
         */
        public static class DataListBean {

            private int AccountID;
            private int BaoJiaCount;
            private int BigIndustryId;
            private String BigIndustryName;
            private int BigMidIndustryId;
            private String BigMidIndustryName;
            /**
             * Image URLs and the time fields are plain Strings: nothing parses or checks their
             * format, and each stays null until set.
             */
            private String CMImgUrl;
            private int CaiGouCount;
            private String CaiGouInfo;
            private String CaiGouJieSuTime;
            private int CityId;
            private String CityName;
            private String CreateTime;
            private String DanWei;
            private String DataVal;
            private String FMImgUrl;
            /**
             * IsJieSu is an int rather than a boolean, so any int value is accepted and no range
             * is enforced.
             */
            private int IsJieSu;
            private int MidIndustryId;
            private String MidIndustryName;
            private String OtherImgUrl;
            private int ProvinceId;
            private String ProvinceName;
            private int SmallIndustryId;
            private String SmallIndustryName;
            private int UserCustomerId;
            private int WaitBaoJiaCount;
            private int WoYaoBaoJiaID;
            private int WoYaoCaiGouID;
            private String ZMImgUrl;
            private int rowIndex;

            /**
             * Under the JavaBeans rule getAccountID yields the property accountID. getCMImgUrl,
             * getFMImgUrl and getZMImgUrl keep their capitals because their second letter is also
             * upper case.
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

            public int getIsJieSu() {
                return IsJieSu;
            }

            public int getMidIndustryId() {
                return MidIndustryId;
            }

            public String getMidIndustryName() {
                return MidIndustryName;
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
             * Setters apply no validation: zero, negative or repeated ids are stored unchanged.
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

            public void setIsJieSu(int IsJieSu) {
                this.IsJieSu = IsJieSu;
            }

            public void setMidIndustryId(int MidIndustryId) {
                this.MidIndustryId = MidIndustryId;
            }

            public void setMidIndustryName(String MidIndustryName) {
                this.MidIndustryName = MidIndustryName;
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
