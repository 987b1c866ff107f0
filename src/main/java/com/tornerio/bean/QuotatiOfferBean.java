/*
 * Models a response envelope whose payload sits two levels down. The outer object carries status
 * flags, a return code, a message and a total; Types wraps a list; and each DataBean in that list
 * is one flat record of strings and ints. Every setter stores the reference it receives, so lists
 * handed in are shared, not copied, and mutating such a list later changes what the getters
 * return. Nothing here checks IsSuccess or ReturnCode before the payload is read, so that order is
 * left to callers.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the innermost DataBean implements Serializable. A single DataBean can go through Java
 * serialization on its own, but this class and TypesBean cannot.
 */
public class QuotatiOfferBean {

    /**
     * Content is a plain int here; the records themselves travel through Types.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * The flag is only stored. No code here decrypts or inspects any field based on it.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Message is an Object, so whatever the setter receives, including null, is returned as-is and
     * must be checked before casting.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;

    private TypesBean Types;
    /**
     * List<?> lets any list be assigned. Through this reference nothing but null can be added, and
     * elements come out typed as Object.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    /**
     * The getter keeps the is prefix in front of a field that already starts with Is, so bean
     * introspection sees a property named isReturnArray.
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

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * Static nested, so a TypesBean can be built without an outer instance. A null Data list comes
     * back as null, not as an empty list.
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
         * Declares no serialVersionUID, so the JVM derives one from the class shape. Adding,
         * removing or retyping a field changes that value, and DataBean bytes serialized earlier
         * then no longer load.
         */
        public static class DataBean implements Serializable {

            private int AccountId;
            private String BaoJiaTime;
            private int BeiHuoQi;
            private String BuChongShuoMing;
            private String CompanyAddress;
            private String CompanyName;
            private String ContactPerson;
            private String CreateTime;
            private String EndTime;
            private String EntrustPurchaseNo;
            private int FaPiaoLeiXing;
            private String HeadImg;
            private int Id;
            private String JiaGeShuiLv;
            private String MobilePhone;
            private int Num;
            /**
             * Price, TotalPrice, YunFei and JiaGeShuiLv are Strings. No parsing or arithmetic
             * happens here, so any total or tax figure must be converted and computed by the
             * caller.
             */
            private String Price;
            private int ProductId;
            private String ProductImage;
            private String ProductName;
            private int PurchaseId;
            private int PurchaseType;
            private String Remarks;
            private int SoleAccountId;
            private String SoleCredit;
            private int SoleUserId;
            /**
             * Unlike its neighbours this field starts lowercase, even though getState and setState
             * look like the rest. A mapper that binds by field name matches state, not State.
             */
            private int state;
            private String StateName;
            private String TotalPrice;
            /**
             * Type and PurchaseType are independent ints with no mapping to names in this class.
             * StateName is likewise stored on its own and never derived from state.
             */
            private int Type;
            private String Unit;
            private String UpdateTime;
            private String UserCustomerName;
            private int UserId;
            private String YunFei;

            public int getAccountId() {
                return AccountId;
            }

            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }

            public String getBaoJiaTime() {
                return BaoJiaTime;
            }

            public void setBaoJiaTime(String BaoJiaTime) {
                this.BaoJiaTime = BaoJiaTime;
            }

            public int getBeiHuoQi() {
                return BeiHuoQi;
            }

            public void setBeiHuoQi(int BeiHuoQi) {
                this.BeiHuoQi = BeiHuoQi;
            }

            public String getBuChongShuoMing() {
                return BuChongShuoMing;
            }

            public void setBuChongShuoMing(String BuChongShuoMing) {
                this.BuChongShuoMing = BuChongShuoMing;
            }

            public String getCompanyAddress() {
                return CompanyAddress;
            }

            public void setCompanyAddress(String CompanyAddress) {
                this.CompanyAddress = CompanyAddress;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getContactPerson() {
                return ContactPerson;
            }

            public void setContactPerson(String ContactPerson) {
                this.ContactPerson = ContactPerson;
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

            public String getEntrustPurchaseNo() {
                return EntrustPurchaseNo;
            }

            public void setEntrustPurchaseNo(String EntrustPurchaseNo) {
                this.EntrustPurchaseNo = EntrustPurchaseNo;
            }

            public int getFaPiaoLeiXing() {
                return FaPiaoLeiXing;
            }

            public void setFaPiaoLeiXing(int FaPiaoLeiXing) {
                this.FaPiaoLeiXing = FaPiaoLeiXing;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getJiaGeShuiLv() {
                return JiaGeShuiLv;
            }

            public void setJiaGeShuiLv(String JiaGeShuiLv) {
                this.JiaGeShuiLv = JiaGeShuiLv;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String MobilePhone) {
                this.MobilePhone = MobilePhone;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getPurchaseId() {
                return PurchaseId;
            }

            public void setPurchaseId(int PurchaseId) {
                this.PurchaseId = PurchaseId;
            }

            public int getPurchaseType() {
                return PurchaseType;
            }

            public void setPurchaseType(int PurchaseType) {
                this.PurchaseType = PurchaseType;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public int getSoleAccountId() {
                return SoleAccountId;
            }

            public void setSoleAccountId(int SoleAccountId) {
                this.SoleAccountId = SoleAccountId;
            }

            public String getSoleCredit() {
                return SoleCredit;
            }

            public void setSoleCredit(String SoleCredit) {
                this.SoleCredit = SoleCredit;
            }

            public int getSoleUserId() {
                return SoleUserId;
            }

            public void setSoleUserId(int SoleUserId) {
                this.SoleUserId = SoleUserId;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getStateName() {
                return StateName;
            }

            public void setStateName(String StateName) {
                this.StateName = StateName;
            }

            public String getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(String TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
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

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getYunFei() {
                return YunFei;
            }

            /**
             * This last DataBean setter, like the others, stores the reference unchanged and
             * accepts null.
             */
            public void setYunFei(String YunFei) {
                this.YunFei = YunFei;
            }
        }
    }
}
