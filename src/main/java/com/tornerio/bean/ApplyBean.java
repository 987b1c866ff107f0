/*
 * Describes one category (id, name, description, images) that holds a list of sub-items, each of
 * which holds a list of products, giving three levels: ApplyBean, then ProductDataBean, then
 * ProductItemDataBean. Callers walk the tree with getProductData() and then getProductItemData().
 * Any level can be null if its setter was never called. Values are stored and returned as given,
 * with no checks.
 */
package com.tornerio.bean;

import java.util.List;

public class ApplyBean {

    private String AppLogo;
    private String CategoryDesc;
    /**
     * This CategoryID and the one in ProductDataBean are separate ints, and no code keeps them
     * equal, so a child can carry a different id from its parent.
     */
    private int CategoryID;
    private String CategoryImage;
    private String CategoryName;
    private List<ProductDataBean> ProductData;

    public String getAppLogo() {
        return AppLogo;
    }

    public String getCategoryDesc() {
        return CategoryDesc;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public List<ProductDataBean> getProductData() {
        return ProductData;
    }

    public void setAppLogo(String AppLogo) {
        this.AppLogo = AppLogo;
    }

    public void setCategoryDesc(String CategoryDesc) {
        this.CategoryDesc = CategoryDesc;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public void setCategoryImage(String CategoryImage) {
        this.CategoryImage = CategoryImage;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    /**
     * The list reference is stored as passed, so the caller and this bean share it.
     */
    public void setProductData(List<ProductDataBean> ProductData) {
        this.ProductData = ProductData;
    }

    /**
     * Middle level of the tree; it carries its own CategoryItemID and a CategoryID, both plain
     * ints.
     */
    public static class ProductDataBean {

        private int CategoryID;
        private int CategoryItemID;
        private String CategoryItemName;
        private List<ProductItemDataBean> ProductItemData;

        public int getCategoryID() {
            return CategoryID;
        }

        public int getCategoryItemID() {
            return CategoryItemID;
        }

        public String getCategoryItemName() {
            return CategoryItemName;
        }

        public List<ProductItemDataBean> getProductItemData() {
            return ProductItemData;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryItemID(int CategoryItemID) {
            this.CategoryItemID = CategoryItemID;
        }

        public void setCategoryItemName(String CategoryItemName) {
            this.CategoryItemName = CategoryItemName;
        }

        public void setProductItemData(List<ProductItemDataBean> ProductItemData) {
            this.ProductItemData = ProductItemData;
        }

        /**
         * Leaf level: each product repeats CategoryItemID, so a product can be linked back to its
         * group after the lists are flattened, but the setters do not enforce that the ids match.
         */
        public static class ProductItemDataBean {

            private int AppProductId;
            private int CategoryItemID;
            private String ProductName;

            public int getAppProductId() {
                return AppProductId;
            }

            public int getCategoryItemID() {
                return CategoryItemID;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setAppProductId(int AppProductId) {
                this.AppProductId = AppProductId;
            }

            public void setCategoryItemID(int CategoryItemID) {
                this.CategoryItemID = CategoryItemID;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }
        }
    }
}
