/*
 * Holds a response as a plain data tree: top-level status fields and an untyped Rows list, plus a
 * TypesBean with four independent lists of AdsBean, BrandBean, DatalistBean and IndustryBean
 * records. Every class stores and returns references through getters and setters without
 * validation or copying. The outer class and the four record types override toString to build a
 * one-line text of their fields, while TypesBean keeps Object's default toString.
 */
package com.tornerio.bean;

import java.util.List;

public class SelectBottomItemIndustryBean {

    private int Content;
    private boolean IsReturnArray;
    /**
     * False by default, so a bean that was never filled in reads as unsuccessful.
     */
    private boolean IsSuccess;
    private String ReturnCode;
    /**
     * An int stored as given; nothing here checks it against the length of any list.
     */
    private int Total;
    private TypesBean Types;
    /**
     * The wildcard type lets elements be read only as Object, and only null can be added through
     * this reference.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public int getTotal() {
        return Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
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
     * Builds the text by string concatenation, so null fields print as null and ReturnCode sits in
     * single quotes; Types prints in Object's default class-name-and-hash form because TypesBean
     * has no toString, so its lists never appear. Example: with every field unset the result is
     * SelectBottomItemIndustryBean{Content=0, IsReturnArray=false, IsSuccess=false,
     * ReturnCode='null', Total=0, Types=null, Rows=null}.
     */
    @Override
    public String toString() {
        return "SelectBottomItemIndustryBean{" +
                "Content=" + Content +
                ", IsReturnArray=" + IsReturnArray +
                ", IsSuccess=" + IsSuccess +
                ", ReturnCode='" + ReturnCode + '\'' +
                ", Total=" + Total +
                ", Types=" + Types +
                ", Rows=" + Rows +
                '}';
    }

    /**
     * Has no toString of its own, so printing it shows Object's default form; its four lists start
     * null and change only through their setters.
     */
    public static class TypesBean {
        private List<AdsBean> ads;
        private List<BrandBean> brand;
        private List<DatalistBean> datalist;
        private List<IndustryBean> industry;

        /**
         * Returns the live list, not a copy, so edits through it change this object.
         */
        public List<AdsBean> getAds() {
            return ads;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        /**
         * Null until setIndustry is called, so iterate only after a null check.
         */
        public List<IndustryBean> getIndustry() {
            return industry;
        }

        /**
         * Stores the caller's list reference as is, so the caller can still change its contents
         * afterwards.
         */
        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        public void setIndustry(List<IndustryBean> industry) {
            this.industry = industry;
        }

        /**
         * A flat record of four fields; HaveSmall and O2OSmallCategroyId are int, so an unset
         * value reads as 0, the same as a stored 0.
         */
        public static class IndustryBean {
            /**
             * HaveSmall : 4
             * IconImageUrl :
             * O2OSmallCategroyId : 5862
             * O2OSmallCategroyName : 男装
             */

            private int HaveSmall;
            private String IconImageUrl;
            private int O2OSmallCategroyId;
            private String O2OSmallCategroyName;

            public int getHaveSmall() {
                return HaveSmall;
            }

            public String getIconImageUrl() {
                return IconImageUrl;
            }

            public int getO2OSmallCategroyId() {
                return O2OSmallCategroyId;
            }

            public String getO2OSmallCategroyName() {
                return O2OSmallCategroyName;
            }

            public void setHaveSmall(int HaveSmall) {
                this.HaveSmall = HaveSmall;
            }

            public void setIconImageUrl(String IconImageUrl) {
                this.IconImageUrl = IconImageUrl;
            }

            public void setO2OSmallCategroyId(int O2OSmallCategroyId) {
                this.O2OSmallCategroyId = O2OSmallCategroyId;
            }

            public void setO2OSmallCategroyName(String O2OSmallCategroyName) {
                this.O2OSmallCategroyName = O2OSmallCategroyName;
            }

            /**
             * Quotes only the two String fields. Example: HaveSmall 4, IconImageUrl null,
             * O2OSmallCategroyId 5862 and O2OSmallCategroyName 男装 give IndustryBean{HaveSmall=4,
             * IconImageUrl='null', O2OSmallCategroyId=5862, O2OSmallCategroyName='男装'}.
             */
            @Override
            public String toString() {
                return "IndustryBean{" +
                        "HaveSmall=" + HaveSmall +
                        ", IconImageUrl='" + IconImageUrl + '\'' +
                        ", O2OSmallCategroyId=" + O2OSmallCategroyId +
                        ", O2OSmallCategroyName='" + O2OSmallCategroyName + '\'' +
                        '}';
            }
        }

        /**
         * Mixes int IDs, double prices and String labels; unset numbers read as 0 or 0.0 and unset
         * strings as null.
         */
        public static class DatalistBean {

            private int AccountID;
            /**
             * Typed as Object, so any value can be held; a reader must check the runtime type
             * before casting, and toString prints it through the value's own toString.
             */
            private Object Distance;
            private int IsTrad;
            private int O2OBigCategroyId;
            private String O2OBigCategroyName;
            private int O2OSmallCategroyId;
            private String O2OSmallCategroyName;
            /**
             * The prices are doubles, so decimals are binary approximations: setting Price to 0.1
             * and Price1 to 0.2 and adding them gives 0.30000000000000004, so sums or equality
             * checks on these values need rounding.
             */
            private double Price;
            private double Price1;
            private double Price2;
            private double Price3;
            /**
             * An int, unlike the double price fields, so it holds only whole numbers and a value
             * such as 2.5 cannot be set.
             */
            private int PriceNum1;
            private String DanWei;
            private int ProductID;
            private String ProductImage;
            private String ProductName;
            private int RN;
            private int YiShouShuLiang;
            private String col1;
            private String col2;
            private String p_Name;
            private String t_Name;

            public int getAccountID() {
                return AccountID;
            }

            /**
             * Returns null when never set, so check for null as well as the type before casting
             * and unboxing the value.
             */
            public Object getDistance() {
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

            public double getPrice() {
                return Price;
            }

            public double getPrice1() {
                return Price1;
            }

            public double getPrice2() {
                return Price2;
            }

            public double getPrice3() {
                return Price3;
            }

            public int getPriceNum1() {
                return PriceNum1;
            }

            public String getDanWei() {
                return DanWei;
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

            public int getYiShouShuLiang() {
                return YiShouShuLiang;
            }

            public String getCol1() {
                return col1;
            }

            public String getCol2() {
                return col2;
            }

            public String getP_Name() {
                return p_Name;
            }

            public String getT_Name() {
                return t_Name;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public void setDistance(Object Distance) {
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

            /**
             * Accepts any double, including negatives, NaN and infinity, with no check made.
             */
            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setPrice1(double Price1) {
                this.Price1 = Price1;
            }

            public void setPrice2(double Price2) {
                this.Price2 = Price2;
            }

            public void setPrice3(double Price3) {
                this.Price3 = Price3;
            }

            public void setPriceNum1(int PriceNum1) {
                this.PriceNum1 = PriceNum1;
            }

            public void setDanWei(String DanWei) {
                this.DanWei = DanWei;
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

            public void setYiShouShuLiang(int YiShouShuLiang) {
                this.YiShouShuLiang = YiShouShuLiang;
            }

            public void setCol1(String col1) {
                this.col1 = col1;
            }

            public void setCol2(String col2) {
                this.col2 = col2;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            /**
             * Wraps most String fields in single quotes but prints DanWei and Distance bare, so a
             * null shows as null with or without quotes depending on the field. Example: ProductID
             * 12 with ProductImage and ProductName unset yields ProductID=12, ProductImage='null',
             * ProductName='null' within the text, and doubles print in Java's default form, such
             * as 9.5.
             */
            @Override
            public String toString() {
                return "DatalistBean{" +
                        "AccountID=" + AccountID +
                        ", Distance=" + Distance +
                        ", IsTrad=" + IsTrad +
                        ", O2OBigCategroyId=" + O2OBigCategroyId +
                        ", O2OBigCategroyName='" + O2OBigCategroyName + '\'' +
                        ", O2OSmallCategroyId=" + O2OSmallCategroyId +
                        ", O2OSmallCategroyName='" + O2OSmallCategroyName + '\'' +
                        ", Price=" + Price +
                        ", Price1=" + Price1 +
                        ", Price3=" + Price3 +
                        ", PriceNum1=" + PriceNum1 +
                        ", DanWei=" + DanWei +
                        ", ProductID=" + ProductID +
                        ", ProductImage='" + ProductImage + '\'' +
                        ", ProductName='" + ProductName + '\'' +
                        ", RN=" + RN +
                        ", YiShouShuLiang=" + YiShouShuLiang +
                        ", col1='" + col1 + '\'' +
                        ", col2='" + col2 + '\'' +
                        ", p_Name='" + p_Name + '\'' +
                        ", t_Name='" + t_Name + '\'' +
                        '}';
            }
        }

        /**
         * Three String fields, all null until set, each wrapped in single quotes by toString.
         */
        public static class BrandBean {

            private String brandlogo;
            private String brandname;
            private String brandurl;

            public String getBrandlogo() {
                return brandlogo;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getBrandurl() {
                return brandurl;
            }

            public void setBrandlogo(String brandlogo) {
                this.brandlogo = brandlogo;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public void setBrandurl(String brandurl) {
                this.brandurl = brandurl;
            }

            /**
             * Example: brandname set to "A" and the other two unset gives
             * BrandBean{brandlogo='null', brandname='A', brandurl='null'}.
             */
            @Override
            public String toString() {
                return "BrandBean{" +
                        "brandlogo='" + brandlogo + '\'' +
                        ", brandname='" + brandname + '\'' +
                        ", brandurl='" + brandurl + '\'' +
                        '}';
            }
        }

        /**
         * Same shape as BrandBean: three String fields with no checks, so any text, well-formed
         * URL or not, is stored as given.
         */
        public static class AdsBean {

            private String AdPicUrl;
            private String AdTitle;
            private String AdUrl;

            public String getAdPicUrl() {
                return AdPicUrl;
            }

            public String getAdTitle() {
                return AdTitle;
            }

            public String getAdUrl() {
                return AdUrl;
            }

            public void setAdPicUrl(String AdPicUrl) {
                this.AdPicUrl = AdPicUrl;
            }

            public void setAdTitle(String AdTitle) {
                this.AdTitle = AdTitle;
            }

            public void setAdUrl(String AdUrl) {
                this.AdUrl = AdUrl;
            }

            /**
             * Example: with all three fields unset the result is AdsBean{AdPicUrl='null',
             * AdTitle='null', AdUrl='null'}.
             */
            @Override
            public String toString() {
                return "AdsBean{" +
                        "AdPicUrl='" + AdPicUrl + '\'' +
                        ", AdTitle='" + AdTitle + '\'' +
                        ", AdUrl='" + AdUrl + '\'' +
                        '}';
            }
        }
    }
}
