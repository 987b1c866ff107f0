/*
 * Holds a response envelope whose Types field wraps a TypesBean, which holds a list of
 * DatalistBean rows carrying product id, name, image, category and price fields. Data moves only
 * through plain setters into private fields and back out through getters. There is no validation,
 * conversion or derived value, so each getter returns exactly what was last set, or the default 0,
 * false or null.
 */
package com.tornerio.bean;

import java.util.List;

public class O2OProductDispayBean {

    /**
     * Content is an int in this envelope, while OfflineMarketBean declares it as a nested object;
     * code moved between the two beans must match the type.
     */
    private int Content;
    private Object Message;
    private String ReturnCode;
    /**
     * Rows is typed List<?>, so its elements come back as Object and need a cast or type check
     * before use; the typed rows sit under Types instead.
     */
    private List<?> Rows;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;

    public int getContent() {
        return Content;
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

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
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

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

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
         * The list is shared by reference: setDatalist stores the caller's list and getDatalist
         * returns that same object, so no copy protects it from outside changes.
         */
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public static class DatalistBean {

            private int AccountID;
            private String DanWei;
            /**
             * Distance is a boxed Double, unlike the primitive double in OfflineMarketBean, so it
             * stays null until set; unboxing that null, e.g. double d = row.getDistance(), throws
             * NullPointerException.
             */
            private Double Distance;
            private int IsTrad;
            /**
             * Each row keeps both the big and the small category id and name; nothing ties an id
             * to its name or the small category to the big one, so callers keep them consistent
             * when setting.
             */
            private int O2OBigCategroyId;
            private String O2OBigCategroyName;
            private int O2OSmallCategroyId;
            private String O2OSmallCategroyName;
            private int PayCount;
            /**
             * All four price fields are Strings stored exactly as given. Arithmetic or comparison
             * needs parsing, e.g. Double.parseDouble(getPrice()), which throws
             * NumberFormatException on non-numeric text and NullPointerException when the field is
             * unset.
             */
            private String Price;
            private String Price1;
            private String Price2;
            private String Price3;
            /**
             * PriceNum1 is an int kept beside the String Price1; they are separate fields, and no
             * code here derives one from the other.
             */
            private int PriceNum1;
            private int ProductID;
            private String ProductImage;
            private String ProductName;
            private int RN;
            private int YiShouShuLiang;
            /**
             * col1, col2, p_Name and t_Name are free Strings with no format applied in this class.
             */
            private String col1;
            private String col2;
            private String p_Name;
            private String t_Name;

            /**
             * Accessors are plain field reads and writes, listed alphabetically rather than in
             * field order; a new field needs both a getter and a setter added by hand.
             */
            public int getAccountID() {
                return AccountID;
            }

            public String getCol1() {
                return col1;
            }

            public String getCol2() {
                return col2;
            }

            public String getDanWei() {
                return DanWei;
            }

            public Double getDistance() {
                return Distance;
            }

            public int getIsTrad() {
                return IsTrad;
            }

            public int getO2OBigCategroyId() {
                return O2OBigCategroyId;
            }

            public String getO2OBigCategroyName() {
                return O2OBigCategroyName;
            }

            public int getO2OSmallCategroyId() {
                return O2OSmallCategroyId;
            }

            public String getO2OSmallCategroyName() {
                return O2OSmallCategroyName;
            }

            public String getP_Name() {
                return p_Name;
            }

            public int getPayCount() {
                return PayCount;
            }

            public String getPrice() {
                return Price;
            }

            public String getPrice1() {
                return Price1;
            }

            public String getPrice2() {
                return Price2;
            }

            public String getPrice3() {
                return Price3;
            }

            public int getPriceNum1() {
                return PriceNum1;
            }

            public int getProductID() {
                return ProductID;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public int getRN() {
                return RN;
            }

            public String getT_Name() {
                return t_Name;
            }

            public int getYiShouShuLiang() {
                return YiShouShuLiang;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setCol1(String col1) {
                this.col1 = col1;
            }

            public void setCol2(String col2) {
                this.col2 = col2;
            }

            public void setDanWei(String DanWei) {
                this.DanWei = DanWei;
            }

            /**
             * Accepts null, which then reads back from getDistance as null.
             */
            public void setDistance(Double Distance) {
                this.Distance = Distance;
            }

            public void setIsTrad(int IsTrad) {
                this.IsTrad = IsTrad;
            }

            public void setO2OBigCategroyId(int O2OBigCategroyId) {
                this.O2OBigCategroyId = O2OBigCategroyId;
            }

            public void setO2OBigCategroyName(String O2OBigCategroyName) {
                this.O2OBigCategroyName = O2OBigCategroyName;
            }

            public void setO2OSmallCategroyId(int O2OSmallCategroyId) {
                this.O2OSmallCategroyId = O2OSmallCategroyId;
            }

            public void setO2OSmallCategroyName(String O2OSmallCategroyName) {
                this.O2OSmallCategroyName = O2OSmallCategroyName;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public void setPayCount(int PayCount) {
                this.PayCount = PayCount;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setPrice1(String Price1) {
                this.Price1 = Price1;
            }

            public void setPrice2(String Price2) {
                this.Price2 = Price2;
            }

            public void setPrice3(String Price3) {
                this.Price3 = Price3;
            }

            public void setPriceNum1(int PriceNum1) {
                this.PriceNum1 = PriceNum1;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            public void setYiShouShuLiang(int YiShouShuLiang) {
                this.YiShouShuLiang = YiShouShuLiang;
            }
        }
    }
}
