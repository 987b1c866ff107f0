/*
 * Holds top-level values (Content, Message, ReturnCode, Total, two flags and an untyped Rows list)
 * beside a Types object. The DataList inside Types holds DataListBean entries, each with an Id,
 * IndustryName, Total and CatogeryImg. Accessors read or write one field directly with no checks
 * or copies. Nested objects stay null until a caller sets them.
 */
package com.tornerio.bean;

import java.util.List;

public class IndestryBean {
    private int Content;
    /**
     * Typed as Object, so any value fits, and readers must test its runtime type before casting.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;
    private List<?> Rows;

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

    public void setContent(int Content) {
        this.Content = Content;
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

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public static class TypesBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * Id and Total are ints that read 0 until set.
             */
            private int Id;
            private String IndustryName;
            /**
             * This per-entry Total is separate from the top-level Total, and nothing here keeps it
             * equal to any sum or count.
             */
            private int Total;
            private String CatogeryImg;

            public int getId() {
                return Id;
            }

            public String getIndustryName() {
                return IndustryName;
            }

            public int getTotal() {
                return Total;
            }

            /**
             * The field is never assigned, because setCatogeryImg discards its argument, so this
             * always returns null.
             */
            public String getCatogeryImg() {
                return CatogeryImg;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setIndustryName(String IndustryName) {
                this.IndustryName = IndustryName;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            // Intentionally ignores the value
            public void setCatogeryImg(String CatogeryImg) {
            }


        }
    }

}
