/*
 * A standalone holder of status fields, an untyped row list and a TypesBean that wraps a list of
 * DataListBean image records. Each record has an int id, order, width and height, plus a string
 * description and URL. The accessors store and return values without checks, and every nested
 * reference stays null until its setter runs.
 */
package com.tornerio.bean.response;

import java.util.List;

public class ZMPicResponse {

    private int Content;
    private int Total;
    private String ReturnCode;

    private TypesBean Types;
    private Object Message;
    private boolean IsReturnArray;
    /**
     * A primitive, so it stays false until setIsSuccess(true) is called.
     */
    private boolean IsSuccess;
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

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

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {

        /**
         * Null until setDataList runs. The getter returns the same list reference, so changes made
         * through it alter this object, and its order is kept as given.
         */
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {
            private int ID;
            /**
             * Seq is only stored. No code here sorts DataList by it or keeps its values unique, so
             * duplicates and gaps pass through unchanged.
             */
            private int Seq;
            /**
             * Width and height are ints that default to 0. A caller computing an aspect ratio must
             * guard against a zero height and use floating-point division, since 800/600 in int
             * arithmetic yields 1.
             */
            private int ImageWidth;
            private int ImageHeight;
            private String ImgDesc;
            private String ImgUrl;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getSeq() {
                return Seq;
            }

            public void setSeq(int Seq) {
                this.Seq = Seq;
            }

            public int getImageWidth() {
                return ImageWidth;
            }

            public void setImageWidth(int ImageWidth) {
                this.ImageWidth = ImageWidth;
            }

            public int getImageHeight() {
                return ImageHeight;
            }

            public void setImageHeight(int ImageHeight) {
                this.ImageHeight = ImageHeight;
            }

            public String getImgDesc() {
                return ImgDesc;
            }

            public void setImgDesc(String ImgDesc) {
                this.ImgDesc = ImgDesc;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
