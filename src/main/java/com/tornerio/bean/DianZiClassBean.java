/*
 * Describes a category (id, image, name, parent id) together with a DataList of child entries that
 * carry only id, name and parent id. Nesting stops at one level: child entries have no image and
 * no list of their own. Ids default to 0 and DataList to null until set.
 */
package com.tornerio.bean;

import java.util.List;

public class DianZiClassBean {

    private int CategoryID;
    private String CategoryImg;
    private String CategoryName;
    private int ParentCategoryID;

    private List<DataListBean> DataList;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCategoryImg() {
        return CategoryImg;
    }

    public void setCategoryImg(String CategoryImg) {
        this.CategoryImg = CategoryImg;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public int getParentCategoryID() {
        return ParentCategoryID;
    }

    public void setParentCategoryID(int ParentCategoryID) {
        this.ParentCategoryID = ParentCategoryID;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Static nested, so entries can be made on their own. It repeats three of the outer fields but
     * not CategoryImg or DataList.
     */
    public static class DataListBean {
        private int CategoryID;
        private String CategoryName;
        private int ParentCategoryID;

        public int getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public int getParentCategoryID() {
            return ParentCategoryID;
        }

        public void setParentCategoryID(int ParentCategoryID) {
            this.ParentCategoryID = ParentCategoryID;
        }
    }
}
