/*
 * Holds a decoded response listing offline-linked products: a status envelope plus
 * Types.o2oProduct, a list of O2oProductBean rows. Each row carries product, seller account,
 * industry and distance values. Unlike its sibling beans, the envelope has no encryption flag.
 * Getters return stored values and setters overwrite them, with no checks.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * The rows are reached through getTypes().getO2oProduct(); both steps may return null.
 */
public class ProudctO2oBean {

    /**
     * Content : 48
     * IsSuccess : true
     * IsReturnArray : false
     * Rows : []
     */

    private int Content;
    /**
     * Defaults to false if unset, which reads the same as a failure.
     */
    private boolean IsSuccess;
    private boolean IsReturnArray;
    /**
     * Typed Object; check its type before use as text.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    /**
     * Items read back only as Object; the sample shows this empty.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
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
        private List<O2oProductBean> o2oProduct;

        public List<O2oProductBean> getO2oProduct() {
            return o2oProduct;
        }

        public void setO2oProduct(List<O2oProductBean> o2oProduct) {
            this.o2oProduct = o2oProduct;
        }

        /**
         * One product row. Distance and Price are doubles here, while ProductBean keeps distance
         * as an int and price as text.
         */
        public static class O2oProductBean {
            /**
             * RN : 1
             * ProductID : 14
             * ProductName : 充气灯箱
             * ProductImage :
             * p_Name : 屏V2×2，音V4×1
             * t_Name : 屏,音
             * Distance : 2.0094808258562947
             * IsTrad : 1
             * AccountID : 5988
             * YiShouShuLiang : 0
             * Price : 0
             * BigIndustryId : 3
             * BigIndustryName : 办公用品
             * MidIndustryId : 14
             * MidIndustryName : 办公文具
             */

            private int RN;
            private int ProductID;
            private String ProductName;
            private String ProductImage;
            private String p_Name;
            private String t_Name;
            /**
             * A double with many decimals in the sample (about 2.0095); round or format it before
             * showing it.
             */
            private double Distance;
            private int IsTrad;
            private int AccountID;
            /**
             * An int count, 0 in the sample.
             */
            private int YiShouShuLiang;
            /**
             * A binary double, so values such as 0.1 are not exact; round before display or
             * comparison.
             */
            private double Price;
            /**
             * An int here, whereas ProductIndustry holds the same-named id as a String; convert
             * before matching the two.
             */
            private int BigIndustryId;
            private String BigIndustryName;
            private int MidIndustryId;
            private String MidIndustryName;
            /**
             * Absent from the sample, so it stays 0 unless set.
             */
            private int UserCustomerId;

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getP_Name() {
                return p_Name;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public String getT_Name() {
                return t_Name;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            public double getDistance() {
                return Distance;
            }

            public void setDistance(double Distance) {
                this.Distance = Distance;
            }

            public int getIsTrad() {
                return IsTrad;
            }

            public void setIsTrad(int IsTrad) {
                this.IsTrad = IsTrad;
            }

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public int getYiShouShuLiang() {
                return YiShouShuLiang;
            }

            public void setYiShouShuLiang(int YiShouShuLiang) {
                this.YiShouShuLiang = YiShouShuLiang;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public int getBigIndustryId() {
                return BigIndustryId;
            }

            public void setBigIndustryId(int BigIndustryId) {
                this.BigIndustryId = BigIndustryId;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public int getMidIndustryId() {
                return MidIndustryId;
            }

            public void setMidIndustryId(int MidIndustryId) {
                this.MidIndustryId = MidIndustryId;
            }

            public String getMidIndustryName() {
                return MidIndustryName;
            }

            public void setMidIndustryName(String MidIndustryName) {
                this.MidIndustryName = MidIndustryName;
            }
            public int getUserCustomerId() {
                return UserCustomerId;
            }

            /**
             * Assigns without this. because the parameter differs from the field only by its
             * lower-case first letter.
             */
            public void setUserCustomerId(int userCustomerId) {
                UserCustomerId = userCustomerId;
            }
        }
    }
}
