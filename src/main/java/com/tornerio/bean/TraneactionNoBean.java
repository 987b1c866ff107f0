/*
 * Holds a response with its own status fields: content, array flag, success flag, AES encryption
 * flag, message, return code and total. It also has a Types holder whose Data list carries
 * DataBean records, and an untyped Rows list. It does not extend CommonResponse. Every method
 * reads or writes one field directly, so unset numbers read 0, booleans false and references null.
 * Each DataBean pairs text fields (company, times, numbers, names, image) with int identifiers and
 * codes and double amounts. Nothing here computes one amount from another, so callers must keep
 * them consistent themselves.
 */
package com.tornerio.bean;

import java.util.List;

public class TraneactionNoBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Only stores the flag; this class neither encrypts nor decrypts anything.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Typed as Object, so its runtime type must be checked before casting.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Set separately from the Data list; nothing here keeps it equal to that list's size.
     */
    private int Total;
    private TypesBean Types;
    /**
     * With a wildcard element type, entries read as Object, and only null can be added through
     * this reference.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    /**
     * The doubled "Is" mirrors the field name; bean introspection derives the property name
     * "isUserDataAESEncrypt" from this getter.
     */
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

    public static class TypesBean {
        private List<DataBean> Data;

        /**
         * Returns the stored list itself, so changes through it affect this holder. It is null
         * until setData runs.
         */
        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Each record keeps the values given to its setters unchanged; no formatting, rounding or
         * cross-field checks happen here.
         */
        public static class DataBean {

            private String CompanyName;
            /**
             * CreateTime and PaymentTime are kept as text, so comparing them orders them character
             * by character, not by time.
             */
            private String CreateTime;
            /**
             * Stored as an int, so an unset ID reads 0, the same as a real ID of 0.
             */
            private int Id;
            private int Num;
            /**
             * Held as an int code; this class defines no meaning for any value, and an unset field
             * reads 0.
             */
            private int PayType;
            /**
             * Kept as a string, so values with leading zeros keep them, and comparing two values
             * needs equals.
             */
            private String PaymentNo;
            private String PaymentTime;
            /**
             * A double in binary floating point, so sums can drift; for example 0.1 + 0.2 gives
             * 0.30000000000000004. Round before displaying or comparing amounts.
             */
            private double Price;
            private int ProductId;
            private String ProductImage;
            private String ProductName;
            /**
             * SoleAccountId and SoleUserId are ints, so both read 0 when unset.
             */
            private int SoleAccountId;
            private int SoleUserId;
            /**
             * An int code with no meaning defined here; unset reads 0.
             */
            private int State;
            /**
             * Stored separately, not computed from Price, Num or YunFei, so changing one of those
             * does not update this value.
             */
            private double TotalPrice;
            private String TransactionNo;
            private String UserName;
            /**
             * Also a double, so it carries the same floating-point rounding as Price and
             * TotalPrice.
             */
            private double YunFei;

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

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public String getPaymentNo() {
                return PaymentNo;
            }

            public void setPaymentNo(String PaymentNo) {
                this.PaymentNo = PaymentNo;
            }

            public String getPaymentTime() {
                return PaymentTime;
            }

            public void setPaymentTime(String PaymentTime) {
                this.PaymentTime = PaymentTime;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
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

            public int getSoleAccountId() {
                return SoleAccountId;
            }

            public void setSoleAccountId(int SoleAccountId) {
                this.SoleAccountId = SoleAccountId;
            }

            public int getSoleUserId() {
                return SoleUserId;
            }

            public void setSoleUserId(int SoleUserId) {
                this.SoleUserId = SoleUserId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }

            public String getTransactionNo() {
                return TransactionNo;
            }

            public void setTransactionNo(String TransactionNo) {
                this.TransactionNo = TransactionNo;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public double getYunFei() {
                return YunFei;
            }

            public void setYunFei(double YunFei) {
                this.YunFei = YunFei;
            }
        }
    }
}
