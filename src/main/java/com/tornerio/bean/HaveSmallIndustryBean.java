/*
 * Holds top-level values (Content, ReturnCode, Total, two flags and an untyped Rows list) beside a
 * Types object. Types carries three independent lists: SmallIndustryBean id-and-name pairs,
 * BrandBean entries and ProdmodelBean entries. Accessors read or write one field with no checks or
 * copies, so lists obtained from a getter are the stored instances. Nothing creates nested
 * objects, so each level stays null until a caller sets it.
 */
package com.tornerio.bean;

import java.util.List;

public class HaveSmallIndustryBean {

    private int Content;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;
    /**
     * The wildcard lets setRows take a list of any element type, and items read back are typed as
     * Object.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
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

    public void setContent(int content) {
        Content = content;
    }

    public void setIsReturnArray(boolean isReturnArray) {
        IsReturnArray = isReturnArray;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public void setRows(List<?> rows) {
        Rows = rows;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public void setTypes(TypesBean types) {
        Types = types;
    }

    public static class TypesBean {
        /**
         * These three list fields begin with a lowercase letter while the nested value fields
         * start with a capital, and the accessor names follow each spelling.
         */
        private List<SmallIndustryBean> smallIndustry;
        private List<BrandBean> brand;
        private List<ProdmodelBean> prodmodel;

        public List<SmallIndustryBean> getSmallIndustry() {
            return smallIndustry;
        }

        public void setSmallIndustry(List<SmallIndustryBean> smallIndustry) {
            this.smallIndustry = smallIndustry;
        }

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public List<ProdmodelBean> getProdmodel() {
            return prodmodel;
        }

        public void setProdmodel(List<ProdmodelBean> prodmodel) {
            this.prodmodel = prodmodel;
        }

        /**
         * Pairs an int SmallIndustryId, which reads 0 until set, with a name string.
         */
        public static class SmallIndustryBean {

            private int SmallIndustryId;
            private String SmallIndustryName;

            public int getSmallIndustryId() {
                return SmallIndustryId;
            }

            public void setSmallIndustryId(int smallIndustryId) {
                SmallIndustryId = smallIndustryId;
            }

            public String getSmallIndustryName() {
                return SmallIndustryName;
            }

            public void setSmallIndustryName(String smallIndustryName) {
                SmallIndustryName = smallIndustryName;
            }
        }

        /**
         * Wraps a single String, so a brand list is in effect a list of strings that callers
         * unwrap with getBrand.
         */
        public static class BrandBean {

            private String Brand;

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String brand) {
                Brand = brand;
            }
        }

        /**
         * Also wraps one String; entries at the same index in prodmodel and brand are not tied
         * together by anything here.
         */
        public static class ProdmodelBean {

            private String ProductModel;

            public String getProductModel() {
                return ProductModel;
            }

            public void setProductModel(String productModel) {
                ProductModel = productModel;
            }
        }
    }
}
