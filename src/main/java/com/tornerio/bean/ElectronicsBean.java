/*
 * Holds a three-level tree of plain values. The top level carries Content, ReturnCode, Total, two
 * flags and an untyped Rows list beside a Types object. Types holds a DataList of DataListBean
 * entries, and each of those owns its own DataList of ChildDataListBean entries. Every accessor
 * reads or writes one field with no checks or copying, so ints start at 0, booleans at false and
 * references at null until a setter runs. Nothing here creates the nested objects or lists, so
 * callers walking the tree must null-check each level.
 */
package com.tornerio.bean;

import java.util.List;

public class ElectronicsBean {

    private int Content;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;
    /**
     * The wildcard lets setRows accept a list of any element type, and elements read back through
     * getRows are typed as Object and need a cast.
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

    /**
     * Returns the stored reference, so changes made through the returned TypesBean, or to its
     * DataList, show up in this bean as well.
     */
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

    /**
     * Adds only one level of nesting: its single DataList field holds the DataListBean entries.
     */
    public static class TypesBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            DataList = dataList;
        }

        public static class DataListBean {

            private int CategoryID;
            private String CategoryName;
            private String CategoryImg;
            /**
             * Nothing checks that ParentCategoryID matches another entry's CategoryID; any link
             * between levels is only what a caller stores.
             */
            private int ParentCategoryID;
            /**
             * This second DataList sits one level down, and each DataListBean owns it separately
             * from the TypesBean list of the same name.
             */
            private List<ChildDataListBean> DataList;

            public int getCategoryID() {
                return CategoryID;
            }

            public String getCategoryImg() {
                return CategoryImg;
            }

            public String getCategoryName() {
                return CategoryName;
            }

            public List<ChildDataListBean> getDataList() {
                return DataList;
            }

            public int getParentCategoryID() {
                return ParentCategoryID;
            }

            public void setCategoryID(int categoryID) {
                CategoryID = categoryID;
            }

            public void setCategoryImg(String categoryImg) {
                CategoryImg = categoryImg;
            }

            public void setCategoryName(String categoryName) {
                CategoryName = categoryName;
            }

            public void setDataList(List<ChildDataListBean> dataList) {
                DataList = dataList;
            }

            public void setParentCategoryID(int parentCategoryID) {
                ParentCategoryID = parentCategoryID;
            }

            /**
             * Repeats CategoryID, CategoryName and ParentCategoryID from its enclosing
             * DataListBean but has no image field and no child list, so the tree ends here.
             */
            public static class ChildDataListBean {

                private int CategoryID;
                private String CategoryName;
                private int ParentCategoryID;

                public int getCategoryID() {
                    return CategoryID;
                }

                public String getCategoryName() {
                    return CategoryName;
                }

                public int getParentCategoryID() {
                    return ParentCategoryID;
                }

                public void setCategoryID(int categoryID) {
                    CategoryID = categoryID;
                }

                public void setCategoryName(String categoryName) {
                    CategoryName = categoryName;
                }

                public void setParentCategoryID(int parentCategoryID) {
                    ParentCategoryID = parentCategoryID;
                }
            }
        }
    }
}
