/*
 * Holds the result of an offer query as plain data, with no logic beyond storing and returning
 * field values. The outer class keeps status values (success and encryption flags, a return code,
 * a message), an untyped row list and a count. The detail records sit two levels down: getTypes()
 * returns a TypesBean, whose getData() returns a list of DataBean entries. Every field starts at
 * its Java default (0, false or null) until its setter runs. Nothing here checks one field against
 * another, so callers validate what they read.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：报价信息
 */

public class InquiryOfferInfoBean {

    /**
     * The only route to the offer records is getTypes().getData(). Both the TypesBean and its list
     * are null until set, so a caller must check both before iterating.
     */
    private TypesBean Types;

    /**
     * Content and Total are ints that default to 0, so a bean whose setter was never called looks
     * the same as one that was given 0.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    /**
     * Message is typed Object, so a caller must check its runtime type with instanceof before
     * casting; it is null by default.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Rows is a List<?>, so elements come back only as Object, and nothing except null can be
     * added through this reference.
     */
    private List<?> Rows;
    /**
     * Total is stored separately from the Rows and Data lists, and nothing keeps them in step. For
     * example, Total 10 with a three-element Data list is accepted as is.
     */
    private int Total;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    /**
     * The doubled "Is" comes from the boolean naming rule: the field is already called
     * IsReturnArray, and boolean getters take an "is" prefix, which gives isIsReturnArray. The
     * other flags follow the same pattern.
     */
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

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public List<?> getRows() {
        return Rows;
    }

    /**
     * The list reference is stored without copying, so later changes to the caller's list show up
     * through getRows().
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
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

    /**
     * Wraps a single list so that the offer records sit one level below the status fields.
     * getData() returns the stored reference, or null if setData was never called.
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
         * One offer record. It implements Serializable, and all its fields are primitives or
         * Strings except BuChongShuoMing and BaoJiaTime, which are typed Object. Java
         * serialization of a DataBean throws NotSerializableException if either of those holds a
         * value that is not serializable.
         */
        public static class DataBean implements Serializable {
            private int Id;
            private int PurchaseId;
            private int ProductId;
            private String ProductName;
            private int Num;
            private int BeiHuoQi;
            /**
             * The three int codes here and the three name Strings further down are set by separate
             * setters, and nothing keeps a code matched to its name.
             */
            private int ShouHuoDiQu_P;
            private int ShouHuoDiQu_C;
            private int ShouHuoDiQu_T;
            private boolean ShiFouHanShuiJia;
            private String JiaGongName;
            private String FaPiaoName;
            /**
             * FaPiaoLeiXing and FaPiaoYaoQiu are plain ints with no range check, while FaPiaoName
             * is a String stored separately, so any combination can be held.
             */
            private int FaPiaoLeiXing;
            private String FuKuanFangShi;
            private String MobilePhone;
            /**
             * Typed Object, so callers need a type check before use. It is also one of the two
             * fields that decide whether serializing this record can succeed.
             */
            private Object BuChongShuoMing;
            /**
             * Stored as a double, so decimal values can pick up binary rounding error. For
             * example, 0.1 + 0.2 evaluates to 0.30000000000000004.
             */
            private double JiaGeShuiLv;
            private String Remarks;
            private int Type;
            private int UserId;
            private int AccountId;
            /**
             * Price is a double but TotalPrice is a String. To compare or add them, TotalPrice
             * must first be parsed, and parsing throws on text that is empty or not numeric.
             */
            private double Price;
            /**
             * YunFei and the ShiFouYunFei flag are independent: a non-zero YunFei can sit next to
             * a false flag, and the bean does not reject that.
             */
            private double YunFei;
            private boolean ShiFouYunFei;
            private String ContactPerson;
            private String CompanyName;
            /**
             * CreateTime, UpdateTime and EndTime are kept as raw Strings with no date type, so
             * ordering or arithmetic on them needs explicit parsing.
             */
            private String CreateTime;
            private String UpdateTime;
            private String ProductImage;
            private String BaoJiaName;
            private String Unit;
            private String TotalPrice;
            private String ShouHuoDiQu_PName;
            private String ShouHuoDiQu_CName;
            private String ShouHuoDiQu_TName;
            private String EndTime;
            private int PurchaseType;
            /**
             * Unlike the other time fields, BaoJiaTime is typed Object, so its runtime type must
             * be checked before it is used as text or as a date.
             */
            private Object BaoJiaTime;
            private String EntrustPurchaseNo;
            private String SoleCredit;
            private String JiaoYiFangShi;
            /**
             * state is the only DataBean field that starts with a lowercase letter. Its accessors
             * are getState and setState all the same.
             */
            private int state;
            private int FaPiaoYaoQiu;
            private String TradeName;
            private String OptionText;

            public int getFaPiaoYaoQiu() {
                return FaPiaoYaoQiu;
            }

            /**
             * The parameter starts lowercase and the field uppercase, so the unqualified
             * assignment writes the field without needing "this.".
             */
            public void setFaPiaoYaoQiu(int faPiaoYaoQiu) {
                FaPiaoYaoQiu = faPiaoYaoQiu;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getJiaoYiFangShi() {
                return JiaoYiFangShi;
            }

            public void setJiaoYiFangShi(String jiaoYiFangShi) {
                JiaoYiFangShi = jiaoYiFangShi;
            }

            public String getTradeName() {
                return TradeName;
            }

            public void setTradeName(String TradeName) {
                this.TradeName = TradeName;
            }

            public String getOptionText() {
                return OptionText;
            }

            public void setOptionText(String OptionText) {
                this.OptionText = OptionText;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPurchaseId() {
                return PurchaseId;
            }

            public void setPurchaseId(int PurchaseId) {
                this.PurchaseId = PurchaseId;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public int getBeiHuoQi() {
                return BeiHuoQi;
            }

            public void setBeiHuoQi(int BeiHuoQi) {
                this.BeiHuoQi = BeiHuoQi;
            }

            public int getShouHuoDiQu_P() {
                return ShouHuoDiQu_P;
            }

            public void setShouHuoDiQu_P(int ShouHuoDiQu_P) {
                this.ShouHuoDiQu_P = ShouHuoDiQu_P;
            }

            public int getShouHuoDiQu_C() {
                return ShouHuoDiQu_C;
            }

            public void setShouHuoDiQu_C(int ShouHuoDiQu_C) {
                this.ShouHuoDiQu_C = ShouHuoDiQu_C;
            }

            public int getShouHuoDiQu_T() {
                return ShouHuoDiQu_T;
            }

            public void setShouHuoDiQu_T(int ShouHuoDiQu_T) {
                this.ShouHuoDiQu_T = ShouHuoDiQu_T;
            }

            public boolean isShiFouHanShuiJia() {
                return ShiFouHanShuiJia;
            }

            public void setShiFouHanShuiJia(boolean ShiFouHanShuiJia) {
                this.ShiFouHanShuiJia = ShiFouHanShuiJia;
            }

            public String getJiaGongName() {
                return JiaGongName;
            }

            public void setJiaGongName(String JiaGongName) {
                this.JiaGongName = JiaGongName;
            }

            public String getFaPiaoName() {
                return FaPiaoName;
            }

            public void setFaPiaoName(String FaPiaoName) {
                this.FaPiaoName = FaPiaoName;
            }

            public int getFaPiaoLeiXing() {
                return FaPiaoLeiXing;
            }

            public void setFaPiaoLeiXing(int FaPiaoLeiXing) {
                this.FaPiaoLeiXing = FaPiaoLeiXing;
            }

            public String getFuKuanFangShi() {
                return FuKuanFangShi;
            }

            public void setFuKuanFangShi(String FuKuanFangShi) {
                this.FuKuanFangShi = FuKuanFangShi;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public Object getBuChongShuoMing() {
                return BuChongShuoMing;
            }

            public void setBuChongShuoMing(Object BuChongShuoMing) {
                this.BuChongShuoMing = BuChongShuoMing;
            }

            public double getJiaGeShuiLv() {
                return JiaGeShuiLv;
            }

            public void setJiaGeShuiLv(double JiaGeShuiLv) {
                this.JiaGeShuiLv = JiaGeShuiLv;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getAccountId() {
                return AccountId;
            }

            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getYunFei() {
                return YunFei;
            }

            public void setYunFei(double YunFei) {
                this.YunFei = YunFei;
            }

            public boolean isShiFouYunFei() {
                return ShiFouYunFei;
            }

            public void setShiFouYunFei(boolean ShiFouYunFei) {
                this.ShiFouYunFei = ShiFouYunFei;
            }

            public String getContactPerson() {
                return ContactPerson;
            }

            public void setContactPerson(String ContactPerson) {
                this.ContactPerson = ContactPerson;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getBaoJiaName() {
                return BaoJiaName;
            }

            public void setBaoJiaName(String BaoJiaName) {
                this.BaoJiaName = BaoJiaName;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(String TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public String getShouHuoDiQu_PName() {
                return ShouHuoDiQu_PName;
            }

            public void setShouHuoDiQu_PName(String ShouHuoDiQu_PName) {
                this.ShouHuoDiQu_PName = ShouHuoDiQu_PName;
            }

            public String getShouHuoDiQu_CName() {
                return ShouHuoDiQu_CName;
            }

            public void setShouHuoDiQu_CName(String ShouHuoDiQu_CName) {
                this.ShouHuoDiQu_CName = ShouHuoDiQu_CName;
            }

            public String getShouHuoDiQu_TName() {
                return ShouHuoDiQu_TName;
            }

            public void setShouHuoDiQu_TName(String ShouHuoDiQu_TName) {
                this.ShouHuoDiQu_TName = ShouHuoDiQu_TName;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public int getPurchaseType() {
                return PurchaseType;
            }

            public void setPurchaseType(int PurchaseType) {
                this.PurchaseType = PurchaseType;
            }

            public Object getBaoJiaTime() {
                return BaoJiaTime;
            }

            public void setBaoJiaTime(Object BaoJiaTime) {
                this.BaoJiaTime = BaoJiaTime;
            }

            public String getEntrustPurchaseNo() {
                return EntrustPurchaseNo;
            }

            public void setEntrustPurchaseNo(String EntrustPurchaseNo) {
                this.EntrustPurchaseNo = EntrustPurchaseNo;
            }

            public String getSoleCredit() {
                return SoleCredit;
            }

            public void setSoleCredit(String SoleCredit) {
                this.SoleCredit = SoleCredit;
            }
        }
    }
}
