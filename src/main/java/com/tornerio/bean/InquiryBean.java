/*
 * Holds a response whose status fields (Content, Total, IsReturnArray, IsSuccess, Rows,
 * ReturnCode, IsUserDataAESEncrypt, Message) sit beside a Types wrapper whose Data list carries
 * one DataBean per entry. The nesting is outer object, then TypesBean, then a list of DataBean.
 * Each is a mutable holder with a no-argument constructor and a getter and setter for every field,
 * doing no validation or conversion. All fields start at Java defaults, so getTypes() and
 * getData() return null until set, and a caller must check both before iterating.
 */
package com.tornerio.bean;

import java.util.List;

public class InquiryBean {

    private int Content;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private List<?> Rows;
    private String ReturnCode;
    /**
     * IsUserDataAESEncrypt is only a stored flag. Nothing in this class encrypts or decrypts any
     * field, so reading it reports what was set, not anything done to the data held here.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Typed as Object, so its value can be of any runtime type or null and must be checked with
     * instanceof before it is treated as text.
     */
    private Object Message;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    /**
     * These setters name the parameter in lower case, so the bare field name on the left resolves
     * to the field because Java names are case-sensitive. Renaming the parameter to match the
     * field would turn this into a self-assignment unless this. is added.
     */
    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean isUserDataAESEncrypt) {
        IsUserDataAESEncrypt = isUserDataAESEncrypt;
    }

    /**
     * Static nested and independent of the same-named TypesBean classes in the other beans, so
     * code that handles several responses must qualify it as InquiryBean.TypesBean.
     */
    public static class TypesBean {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Each field has a plain getter and setter that store and return the value unchanged;
         * boolean fields use is-getters, for example isShiFouYunFei.
         */
        public static class DataBean {

            private String BaoJiaName;
            /**
             * CreateTime, EndTime and UpdateTime are kept as strings, so no date parsing happens
             * here and the caller must parse them to compare them. A plain string comparison
             * orders them correctly only if they all share one fixed-width format.
             */
            private String CreateTime;
            private String EndTime;
            private String FaPiaoName;
            private int FaPiaoYaoQiu;
            private String FuKuanFangShi;
            private int Id;
            /**
             * IsGuoQi, FaPiaoYaoQiu, State and XunJiaType are ints rather than booleans or enums,
             * so any integer is accepted and the class attaches no meaning to specific values.
             * StateName is a separate string that nothing here keeps in step with State.
             */
            private int IsGuoQi;
            private String JiaGongName;
            private String JiaoYiFangShi;
            private int Num;
            /**
             * OfferCount is a String while Num is an int, so arithmetic on OfferCount first needs
             * parsing, and Integer.parseInt throws NumberFormatException on null or non-numeric
             * text.
             */
            private String OfferCount;
            private String OptionText;
            private String PurchaseNo;
            private String ProductName;
            private int RN;
            private boolean ShiFouHanShuiJia;
            private boolean ShiFouYunFei;
            /**
             * The three ShouHuoDiQu ints are independent fields with no check that they belong
             * together, and each defaults to 0 when unset.
             */
            private int ShouHuoDiQu_C;
            private int ShouHuoDiQu_P;
            private int ShouHuoDiQu_T;
            private int State;
            private String StateName;
            private String Unit;
            private String UpdateTime;
            private int XunJiaType;
            /**
             * Lower-case type gives the accessors getType and setType; it is a separate field from
             * XunJiaType and nothing keeps the two in step.
             */
            private int type;
            /**
             * AccountId ends in a lower-case d, unlike AccountID in the other beans, so its
             * accessors are getAccountId and setAccountId and code copying between beans must map
             * the two by hand.
             */
            private int AccountId;

            public int getAccountId() {
                return AccountId;
            }

            public void setAccountId(int accountId) {
                AccountId = accountId;
            }

            public String getBaoJiaName() {
                return BaoJiaName;
            }

            public void setBaoJiaName(String BaoJiaName) {
                this.BaoJiaName = BaoJiaName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getFaPiaoName() {
                return FaPiaoName;
            }

            public void setFaPiaoName(String FaPiaoName) {
                this.FaPiaoName = FaPiaoName;
            }

            public int getFaPiaoYaoQiu() {
                return FaPiaoYaoQiu;
            }

            public void setFaPiaoYaoQiu(int FaPiaoYaoQiu) {
                this.FaPiaoYaoQiu = FaPiaoYaoQiu;
            }

            public String getFuKuanFangShi() {
                return FuKuanFangShi;
            }

            public void setFuKuanFangShi(String FuKuanFangShi) {
                this.FuKuanFangShi = FuKuanFangShi;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getIsGuoQi() {
                return IsGuoQi;
            }

            public void setIsGuoQi(int IsGuoQi) {
                this.IsGuoQi = IsGuoQi;
            }

            public String getJiaGongName() {
                return JiaGongName;
            }

            public void setJiaGongName(String JiaGongName) {
                this.JiaGongName = JiaGongName;
            }

            public String getJiaoYiFangShi() {
                return JiaoYiFangShi;
            }

            public void setJiaoYiFangShi(String JiaoYiFangShi) {
                this.JiaoYiFangShi = JiaoYiFangShi;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public String getOfferCount() {
                return OfferCount;
            }

            public void setOfferCount(String OfferCount) {
                this.OfferCount = OfferCount;
            }

            public String getOptionText() {
                return OptionText;
            }

            public void setOptionText(String OptionText) {
                this.OptionText = OptionText;
            }

            public String getPurchaseNo() {
                return PurchaseNo;
            }

            public void setPurchaseNo(String purchaseNo) {
                PurchaseNo = purchaseNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public boolean isShiFouHanShuiJia() {
                return ShiFouHanShuiJia;
            }

            public void setShiFouHanShuiJia(boolean ShiFouHanShuiJia) {
                this.ShiFouHanShuiJia = ShiFouHanShuiJia;
            }

            public boolean isShiFouYunFei() {
                return ShiFouYunFei;
            }

            public void setShiFouYunFei(boolean ShiFouYunFei) {
                this.ShiFouYunFei = ShiFouYunFei;
            }

            public int getShouHuoDiQu_C() {
                return ShouHuoDiQu_C;
            }

            public void setShouHuoDiQu_C(int ShouHuoDiQu_C) {
                this.ShouHuoDiQu_C = ShouHuoDiQu_C;
            }

            public int getShouHuoDiQu_P() {
                return ShouHuoDiQu_P;
            }

            public void setShouHuoDiQu_P(int ShouHuoDiQu_P) {
                this.ShouHuoDiQu_P = ShouHuoDiQu_P;
            }

            public int getShouHuoDiQu_T() {
                return ShouHuoDiQu_T;
            }

            public void setShouHuoDiQu_T(int ShouHuoDiQu_T) {
                this.ShouHuoDiQu_T = ShouHuoDiQu_T;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getStateName() {
                return StateName;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getXunJiaType() {
                return XunJiaType;
            }

            public void setXunJiaType(int XunJiaType) {
                this.XunJiaType = XunJiaType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * UploadUrl is declared after the methods, which Java permits; it is still an ordinary
             * instance field that starts as null.
             */
            private String UploadUrl;

            public String getUploadUrl() {
                return UploadUrl;
            }

            public void setUploadUrl(String uploadUrl) {
                UploadUrl = uploadUrl;
            }
        }
    }
}
