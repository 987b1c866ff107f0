/*
 * Holds one quote-list reply as plain mutable state: a status envelope (success flag, return code,
 * message, counts), an untyped Rows list, and a Types object whose Data list carries DataBean
 * records. Nothing is computed or checked. Each setter stores its argument as given, and each
 * getter returns that same value or reference, so lists passed in are shared, not copied. Fields
 * never set keep Java defaults: 0 for numbers, false for booleans, null for objects and lists.
 * Callers reach the records through getTypes() and then getData(), and either step may return
 * null.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and every value has to arrive through the setters.
 */
public class QuoteListResponse
{

    /**
     * A plain int. The DataBean records are reached through Types, not through this field.
     */
    private int Content;
    private boolean IsReturnArray;
    /**
     * Defaults to false, so an instance on which setIsSuccess was never called reports failure
     * through isIsSuccess().
     */
    private boolean IsSuccess;
    /**
     * Only records a flag. Nothing in this class encrypts or decrypts any field, so any handling
     * of it happens outside this class.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Typed Object, so a caller must check the runtime type before casting. It stays null until
     * setMessage is called.
     */
    private Object Message;
    /**
     * A String, so compare it with equals rather than ==, and allow for null when it was never
     * set.
     */
    private String ReturnCode;
    /**
     * Because of the wildcard, elements can only be read as Object, and nothing but null can be
     * added through this reference.
     */
    private List<?> Rows;
    /**
     * Set independently of Rows and Data. Nothing here ties Total to either list's size, so the
     * three can disagree.
     */
    private int Total;

    private TypesBean Types;

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getRows().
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

    public int getContent() {
        return Content;
    }

    /**
     * The field name already starts with Is, which gives the getter the doubled isIs prefix.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public Object getMessage() {
        return Message;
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
     * Static nested, so it can be created without an enclosing QuoteListResponse instance. It only
     * wraps the Data list.
     */
    public static class TypesBean {
        /**
         * Null until setData is called. Callers have to handle null and an empty list as two
         * separate cases.
         */
        private List<DataBean> Data;

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public List<DataBean> getData() {
            return Data;
        }

        /**
         * Implements Serializable, unlike its two enclosing classes, so Java serialization works
         * on a single DataBean but not on a whole QuoteListResponse. That only succeeds if the
         * objects held in the two Object-typed fields are serializable themselves; otherwise
         * writing throws NotSerializableException.
         */
        public static class DataBean implements Serializable {

            private int AccountId;
            private String BaoJiaName;
            /**
             * Typed Object, while CreateTime, UpdateTime and EndTime are Strings. Its runtime type
             * depends entirely on what was passed to setBaoJiaTime.
             */
            private Object BaoJiaTime;
            private int BeiHuoQi;
            private boolean showAllInquiryInfo;//是否全部报价
            private Object BuChongShuoMing;
            /**
             * A double, so values such as 0.13 are held inexactly in binary. Compare with a
             * tolerance rather than ==.
             */
            private double JiaGeShuiLv;
            /**
             * Held as a String, while JiaGeShuiLv and YunFei are doubles, so arithmetic needs
             * parsing first. Double.parseDouble("12.50") gives 12.5; a null value throws
             * NullPointerException and non-numeric text throws NumberFormatException.
             */
            private String Price;
            private String ProductName;
            /**
             * Each of these three ints has a matching String field with a Name suffix, declared
             * near the end of the class. The setters do not keep a pair in step, so setting the
             * int leaves its name unchanged.
             */
            private int ShouHuoDiQu_C;
            private int ShouHuoDiQu_P;
            private int ShouHuoDiQu_T;
            /**
             * Nothing restricts it to the two values listed. setState stores any int as given.
             */
            private int state;//报价状态；0：没有报过价；1：报过价
            /**
             * Set on each record independently of Total on the enclosing response. No code here
             * keeps the two consistent.
             */
            private int cnt;//该采购的报价总数

            public int getCnt() {
                return cnt;
            }

            public void setCnt(int cnt) {
                this.cnt = cnt;
            }

            /**
             * Returns false until setShowAllInquiryInfo(true) is called.
             */
            public boolean isShowAllInquiryInfo() {
                return showAllInquiryInfo;
            }

            public void setShowAllInquiryInfo(boolean showAllInquiryInfo) {
                this.showAllInquiryInfo = showAllInquiryInfo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getAccountId() {
                return AccountId;
            }

            public String getBaoJiaName() {
                return BaoJiaName;
            }

            public Object getBaoJiaTime() {
                return BaoJiaTime;
            }

            public int getBeiHuoQi() {
                return BeiHuoQi;
            }

            public Object getBuChongShuoMing() {
                return BuChongShuoMing;
            }

            /**
             * Reads a field declared after all the accessors. Java lets methods use fields
             * declared later in the class body, so the position has no effect.
             */
            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getContactPerson() {
                return ContactPerson;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getEntrustPurchaseNo() {
                return EntrustPurchaseNo;
            }

            public int getFaPiaoLeiXing() {
                return FaPiaoLeiXing;
            }

            public String getFaPiaoName() {
                return FaPiaoName;
            }

            public int getFaPiaoYaoQiu() {
                return FaPiaoYaoQiu;
            }

            public String getFuKuanFangShi() {
                return FuKuanFangShi;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public int getId() {
                return Id;
            }

            public double getJiaGeShuiLv() {
                return JiaGeShuiLv;
            }

            public String getJiaoYiFangShi() {
                return JiaoYiFangShi;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public int getNum() {
                return Num;
            }

            public String getPrice() {
                return Price;
            }

            public int getProductId() {
                return ProductId;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public int getPurchaseId() {
                return PurchaseId;
            }

            public int getPurchaseType() {
                return PurchaseType;
            }

            public int getRN() {
                return RN;
            }

            public String getRemarks() {
                return Remarks;
            }

            public int getShouHuoDiQu_C() {
                return ShouHuoDiQu_C;
            }

            public String getShouHuoDiQu_CName() {
                return ShouHuoDiQu_CName;
            }

            public int getShouHuoDiQu_P() {
                return ShouHuoDiQu_P;
            }

            public String getShouHuoDiQu_PName() {
                return ShouHuoDiQu_PName;
            }

            public int getShouHuoDiQu_T() {
                return ShouHuoDiQu_T;
            }

            public String getShouHuoDiQu_TName() {
                return ShouHuoDiQu_TName;
            }

            public String getSmallIndustryName() {
                return SmallIndustryName;
            }

            public int getSoleAccountId() {
                return SoleAccountId;
            }

            public String getSoleCredit() {
                return SoleCredit;
            }

            public int getSoleUserId() {
                return SoleUserId;
            }

            public int getType() {
                return Type;
            }

            public String getUnit() {
                return Unit;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public int getUserId() {
                return UserId;
            }

            public double getYunFei() {
                return YunFei;
            }

            public boolean isShiFouHanShuiJia() {
                return ShiFouHanShuiJia;
            }

            public boolean isShiFouYunFei() {
                return ShiFouYunFei;
            }

            /**
             * The setters, like the getters, do no validation. Negative ids, zero counts and empty
             * or null strings are all stored as given.
             */
            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }

            public void setBaoJiaName(String BaoJiaName) {
                this.BaoJiaName = BaoJiaName;
            }

            public void setBaoJiaTime(Object BaoJiaTime) {
                this.BaoJiaTime = BaoJiaTime;
            }

            public void setBeiHuoQi(int BeiHuoQi) {
                this.BeiHuoQi = BeiHuoQi;
            }

            /**
             * Accepts any object, including null, and stores it without conversion.
             */
            public void setBuChongShuoMing(Object BuChongShuoMing) {
                this.BuChongShuoMing = BuChongShuoMing;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setContactPerson(String ContactPerson) {
                this.ContactPerson = ContactPerson;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setEntrustPurchaseNo(String EntrustPurchaseNo) {
                this.EntrustPurchaseNo = EntrustPurchaseNo;
            }

            public void setFaPiaoLeiXing(int FaPiaoLeiXing) {
                this.FaPiaoLeiXing = FaPiaoLeiXing;
            }

            public void setFaPiaoName(String FaPiaoName) {
                this.FaPiaoName = FaPiaoName;
            }

            public void setFaPiaoYaoQiu(int FaPiaoYaoQiu) {
                this.FaPiaoYaoQiu = FaPiaoYaoQiu;
            }

            public void setFuKuanFangShi(String FuKuanFangShi) {
                this.FuKuanFangShi = FuKuanFangShi;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setJiaGeShuiLv(double JiaGeShuiLv) {
                this.JiaGeShuiLv = JiaGeShuiLv;
            }

            public void setJiaoYiFangShi(String JiaoYiFangShi) {
                this.JiaoYiFangShi = JiaoYiFangShi;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            /**
             * Keeps the text exactly as passed; no trimming or number formatting happens here.
             */
            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setPurchaseId(int PurchaseId) {
                this.PurchaseId = PurchaseId;
            }

            public void setPurchaseType(int PurchaseType) {
                this.PurchaseType = PurchaseType;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public void setShiFouHanShuiJia(boolean ShiFouHanShuiJia) {
                this.ShiFouHanShuiJia = ShiFouHanShuiJia;
            }

            public void setShiFouYunFei(boolean ShiFouYunFei) {
                this.ShiFouYunFei = ShiFouYunFei;
            }

            /**
             * Changes only the int. The matching ShouHuoDiQu_CName must be set separately with
             * setShouHuoDiQu_CName.
             */
            public void setShouHuoDiQu_C(int ShouHuoDiQu_C) {
                this.ShouHuoDiQu_C = ShouHuoDiQu_C;
            }

            public void setShouHuoDiQu_CName(String ShouHuoDiQu_CName) {
                this.ShouHuoDiQu_CName = ShouHuoDiQu_CName;
            }

            public void setShouHuoDiQu_P(int ShouHuoDiQu_P) {
                this.ShouHuoDiQu_P = ShouHuoDiQu_P;
            }

            public void setShouHuoDiQu_PName(String ShouHuoDiQu_PName) {
                this.ShouHuoDiQu_PName = ShouHuoDiQu_PName;
            }

            public void setShouHuoDiQu_T(int ShouHuoDiQu_T) {
                this.ShouHuoDiQu_T = ShouHuoDiQu_T;
            }

            public void setShouHuoDiQu_TName(String ShouHuoDiQu_TName) {
                this.ShouHuoDiQu_TName = ShouHuoDiQu_TName;
            }

            public void setSmallIndustryName(String SmallIndustryName) {
                this.SmallIndustryName = SmallIndustryName;
            }

            public void setSoleAccountId(int SoleAccountId) {
                this.SoleAccountId = SoleAccountId;
            }

            public void setSoleCredit(String SoleCredit) {
                this.SoleCredit = SoleCredit;
            }

            public void setSoleUserId(int SoleUserId) {
                this.SoleUserId = SoleUserId;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public void setYunFei(double YunFei) {
                this.YunFei = YunFei;
            }

            /**
             * The remaining fields. Their place after the methods does not change behaviour, and
             * Java serialization matches fields by name and type, not by declaration order.
             */
            private String CompanyAddress;
            private String CompanyName;
            private String ContactPerson;
            private String CreateTime;
            private String EndTime;
            private String EntrustPurchaseNo;
            private int FaPiaoLeiXing;
            private String FaPiaoName;
            private int FaPiaoYaoQiu;
            private String FuKuanFangShi;
            private String HeadImg;
            private int Id;
            private String JiaoYiFangShi;
            private String MobilePhone;
            private int Num;
            private int PurchaseId;
            private int PurchaseType;
            private String ProductImage;
            private String Remarks;
            private boolean ShiFouHanShuiJia;
            private boolean ShiFouYunFei;
            private String ShouHuoDiQu_CName;
            private String ShouHuoDiQu_PName;
            private String ShouHuoDiQu_TName;
            private String SmallIndustryName;
            private int SoleAccountId;
            private String SoleCredit;
            private int SoleUserId;
            private int Type;
            private String Unit;
            private String UpdateTime;
            private int UserId;
            /**
             * A double, like JiaGeShuiLv, so it defaults to 0.0 when never set, and an unset value
             * reads the same as an explicit zero.
             */
            private double YunFei;
            private int ProductId;

            private int RN;
        }
    }
}
