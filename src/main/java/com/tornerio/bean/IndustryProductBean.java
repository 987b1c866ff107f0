/*
 * Holds one response: status fields (Content, ReturnCode, Total, IsReturnArray, IsSuccess, Rows)
 * plus a Types wrapper whose datalist carries one DatalistBean per entry. The three classes nest
 * as outer object, then TypesBean, then a list of DatalistBean. Each class is a plain mutable
 * holder with a no-argument constructor and a getter and setter for every field, with no
 * validation or derived values. Nothing is set at construction, so a reader walking
 * getTypes().getDatalist() gets null at either step until the setters have run, and must check
 * before dereferencing.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its Java
 * default: 0 for the ints, false for the flags and null for ReturnCode, Types and Rows. A value
 * that was never set therefore looks the same as a real 0 or false.
 */
public class IndustryProductBean {

    private int Content;
    private String ReturnCode;
    /**
     * Total is a plain int kept apart from Rows and from Types.datalist, and nothing here ties it
     * to either list's size, so a reader should not assume they agree.
     */
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Declared with a wildcard, so elements come back typed as Object and any caller that needs a
     * concrete element type must cast them itself.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    /**
     * The getter names keep the field's Is prefix and add is, giving isIsReturnArray and
     * isIsSuccess. Under JavaBeans naming the property derived from isIsReturnArray is
     * isReturnArray, so renaming either accessor changes that property name.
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

    public List<?> getRows() {
        return Rows;
    }

    /**
     * Stores the caller's list reference as given, without copying, so later changes the caller
     * makes to that list show through getRows; null is accepted as well.
     */
    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * Static nested, so it can be built as new IndustryProductBean.TypesBean() without an outer
     * instance. It is a different type from the TypesBean classes nested in the other beans,
     * despite the shared simple name.
     */
    public static class TypesBean {
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * Setters use this. because each parameter has the same name as its field; without the
         * qualifier the assignment would only overwrite the parameter and the field would keep its
         * old value.
         */
        public static class DatalistBean {

            private int AccountID;
            private String col1;
            private String col2;
            private String DanWei;
            /**
             * Typed as Object rather than a number, so the stored value comes back uncast and a
             * caller must check its runtime type before using it as a number or text.
             */
            private Object Distance;
            private int IsTrad;
            private int O2OBigCategroyId;
            private String O2OBigCategroyName;
            private int PayCount;
            private double Price;
            private double Price1;
            private double Price2;
            private double Price3;
            private int PriceNum1;
            /**
             * ProductID and AccountID are separate ints with no link enforced between them, and
             * each reads 0 when never set.
             */
            private int ProductID;
            private String ProductImage;
            private String ProductName;
            private String p_Name;
            private int RN;
            private String t_Name;
            private int YiShouShuLiang;

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public String getCol1() {
                return col1;
            }

            public void setCol1(String col1) {
                this.col1 = col1;
            }

            public String getCol2() {
                return col2;
            }

            public void setCol2(String col2) {
                this.col2 = col2;
            }

            public String getDanWei() {
                return DanWei;
            }

            public void setDanWei(String DanWei) {
                this.DanWei = DanWei;
            }

            public Object getDistance() {
                return Distance;
            }

            public void setDistance(Object Distance) {
                this.Distance = Distance;
            }

            /**
             * Held as an int rather than a boolean, so any integer value can be stored; the class
             * itself gives no meaning to particular values.
             */
            public int getIsTrad() {
                return IsTrad;
            }

            public void setIsTrad(int IsTrad) {
                this.IsTrad = IsTrad;
            }

            public int getO2OBigCategroyId() {
                return O2OBigCategroyId;
            }

            public void setO2OBigCategroyId(int O2OBigCategroyId) {
                this.O2OBigCategroyId = O2OBigCategroyId;
            }

            public String getO2OBigCategroyName() {
                return O2OBigCategroyName;
            }

            public void setO2OBigCategroyName(String O2OBigCategroyName) {
                this.O2OBigCategroyName = O2OBigCategroyName;
            }

            public int getPayCount() {
                return PayCount;
            }

            public void setPayCount(int PayCount) {
                this.PayCount = PayCount;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getPrice1() {
                return Price1;
            }

            public void setPrice1(double Price1) {
                this.Price1 = Price1;
            }

            public double getPrice2() {
                return Price2;
            }

            public void setPrice2(double Price2) {
                this.Price2 = Price2;
            }

            public double getPrice3() {
                return Price3;
            }

            public void setPrice3(double Price3) {
                this.Price3 = Price3;
            }

            public int getPriceNum1() {
                return PriceNum1;
            }

            public void setPriceNum1(int PriceNum1) {
                this.PriceNum1 = PriceNum1;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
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

            /**
             * The accessors for p_Name capitalise only the first letter, giving getP_Name and
             * setP_Name, and t_Name follows the same pattern with getT_Name and setT_Name.
             */
            public String getP_Name() {
                return p_Name;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public String getT_Name() {
                return t_Name;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            public int getYiShouShuLiang() {
                return YiShouShuLiang;
            }

            public void setYiShouShuLiang(int YiShouShuLiang) {
                this.YiShouShuLiang = YiShouShuLiang;
            }
        }
    }
}
