/*
 * A data holder for product details: a description string and three lists. The lists hold
 * ProductInfoEntity records, ProductGroupEntity records of name, id and logo, and
 * ProductHotTagsEntity records of name and id. Every scalar field in every class is a String,
 * including ids, price and the creation time, so no number or date is parsed or checked here. Each
 * setter stores its argument and each getter returns it; the lists stay null until set and are
 * shared with whoever set them.
 */
package com.tornerio.bean.response;

import java.util.List;

public class ProductInfoResponse {

    /**
     * ProductDesc is a single string while the other three members are lists, so one response
     * carries one description however many entries its lists hold.
     */
    private String ProductDesc;

    /**
     * ProductGroups, ProductInfo and ProductHotTags stay null until their setters run, so a caller
     * must check for null before iterating.
     */
    private List<ProductGroupEntity> ProductGroups;

    private List<ProductInfoEntity> ProductInfo;

    private List<ProductHotTagsEntity> ProductHotTags;

    public void setProductDesc(String ProductDesc) {
        this.ProductDesc = ProductDesc;
    }

    /**
     * The parameter starts lower-case, so the plain assignment reaches the field without this; a
     * parameter spelled exactly like the field would instead assign it to itself.
     */
    public void setProductGroups(List<ProductGroupEntity> productGroups) {
        ProductGroups = productGroups;
    }

    public void setProductInfo(List<ProductInfoEntity> productInfo) {
        ProductInfo = productInfo;
    }

    public void setProductHotTags(List<ProductHotTagsEntity> productHotTags) {
        ProductHotTags = productHotTags;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public List<ProductGroupEntity> getProductGroups() {
        return ProductGroups;
    }

    public List<ProductInfoEntity> getProductInfo() {
        return ProductInfo;
    }

    public List<ProductHotTagsEntity> getProductHotTags() {
        return ProductHotTags;
    }

    public static class ProductInfoEntity {
        private String AccountID;
        /**
         * BigIndustryId, MidIndustryId and SmallIndustryId are strings, so comparing ids with
         * equals compares text: "7" and "07" are different.
         */
        private String BigIndustryId;
        private String BigIndustryName;
        private String Brand;
        /**
         * Column1 to Column5 are five string fields with matching accessors and no other logic.
         */
        private String Column1;
        private String Column2;
        private String Column3;
        private String Column4;
        private String Column5;
        /**
         * CreateTime is held as text and nothing here parses it, so its format is whatever was
         * set.
         */
        private String CreateTime;
        private String Description;
        private String MidIndustryId;
        private String MidIndustryName;
        private String ProductImage1;
        private String ProductKey;
        private String ProductModel;
        private String ProductName;
        private String ProductNum;
        /**
         * ProductPrice and ProductNum are strings, so arithmetic needs parsing first, and ordering
         * the price text puts "100" before "20".
         */
        private String ProductPrice;

        /**
         * RealProductId sits beside ProductKey and ProductNum as a separate string; nothing here
         * links them or checks them against each other.
         */
        private String RealProductId;
        private String SmallIndustryId;
        private String SmallIndustryName;
        /**
         * UserCustomerId and AccountID are strings here, while ProductByMidIndustryResponse stores
         * fields of the same names as ints, so values moved between the two need conversion.
         */
        private String UserCustomerId;


        public String getAccountID() {
            return AccountID;
        }

        public void setAccountID(String AccountID) {
            this.AccountID = AccountID;
        }

        public String getBigIndustryId() {
            return BigIndustryId;
        }

        public void setBigIndustryId(String BigIndustryId) {
            this.BigIndustryId = BigIndustryId;
        }

        public String getBigIndustryName() {
            return BigIndustryName;
        }

        public void setBigIndustryName(String BigIndustryName) {
            this.BigIndustryName = BigIndustryName;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getColumn1() {
            return Column1;
        }

        public void setColumn1(String Column1) {
            this.Column1 = Column1;
        }

        public String getColumn2() {
            return Column2;
        }

        public void setColumn2(String Column2) {
            this.Column2 = Column2;
        }

        public String getColumn3() {
            return Column3;
        }

        public void setColumn3(String Column3) {
            this.Column3 = Column3;
        }

        public String getColumn4() {
            return Column4;
        }

        public void setColumn4(String Column4) {
            this.Column4 = Column4;
        }

        public String getColumn5() {
            return Column5;
        }

        public void setColumn5(String Column5) {
            this.Column5 = Column5;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getMidIndustryId() {
            return MidIndustryId;
        }

        public void setMidIndustryId(String MidIndustryId) {
            this.MidIndustryId = MidIndustryId;
        }

        public String getMidIndustryName() {
            return MidIndustryName;
        }

        public void setMidIndustryName(String MidIndustryName) {
            this.MidIndustryName = MidIndustryName;
        }

        public String getProductImage1() {
            return ProductImage1;
        }

        public void setProductImage1(String ProductImage1) {
            this.ProductImage1 = ProductImage1;
        }

        public String getProductKey() {
            return ProductKey;
        }

        public void setProductKey(String ProductKey) {
            this.ProductKey = ProductKey;
        }

        public String getProductModel() {
            return ProductModel;
        }

        public void setProductModel(String ProductModel) {
            this.ProductModel = ProductModel;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductNum() {
            return ProductNum;
        }

        public void setProductNum(String ProductNum) {
            this.ProductNum = ProductNum;
        }

        public String getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(String ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public String getRealProductId() {
            return RealProductId;
        }

        public void setRealProductId(String RealProductId) {
            this.RealProductId = RealProductId;
        }

        public String getSmallIndustryId() {
            return SmallIndustryId;
        }

        public void setSmallIndustryId(String SmallIndustryId) {
            this.SmallIndustryId = SmallIndustryId;
        }

        public String getSmallIndustryName() {
            return SmallIndustryName;
        }

        public void setSmallIndustryName(String SmallIndustryName) {
            this.SmallIndustryName = SmallIndustryName;
        }

        public String getUserCustomerId() {
            return UserCustomerId;
        }

        public void setUserCustomerId(String UserCustomerId) {
            this.UserCustomerId = UserCustomerId;
        }
    }

    /**
     * GroupID is text, so matching groups compares strings exactly, case and spaces included.
     */
    public static class ProductGroupEntity {
        private String GroupName;
        private String GroupID;
        private String GroupLogo;

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public String getGroupID() {
            return GroupID;
        }

        public void setGroupID(String GroupID) {
            this.GroupID = GroupID;
        }

        public String getGroupLogo() {
            return GroupLogo;
        }

        public void setGroupLogo(String GroupLogo) {
            this.GroupLogo = GroupLogo;
        }
    }

    /**
     * ProductHotTagsEntity pairs a tag name with a TagID string; nothing here keeps tag ids unique
     * within the list, so duplicates pass through.
     */
    public static class ProductHotTagsEntity {
        private String TagName;
        private String TagID;

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }

        public String getTagID() {
            return TagID;
        }

        public void setTagID(String TagID) {
            this.TagID = TagID;
        }
    }
}
