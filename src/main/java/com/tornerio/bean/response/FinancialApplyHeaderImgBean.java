/*
 * Holds a reply envelope of status flags, a return code, a message and counts, plus
 * Types.DataList, a list of image entries that each carry a width, a height, a description, a URL
 * and a sequence value. Every value is reached through a plain getter and setter that store and
 * return it unchanged. Unlike DishonestResponse and FindShipResponse it does not implement
 * Serializable, so it cannot go through Java object serialization as is.
 */
package com.tornerio.bean.response;

import java.util.List;

public class FinancialApplyHeaderImgBean {

    /**
     * Content : 0
     * IsReturnArray : false
     * IsSuccess : true
     * Message : null
     * ReturnCode : 200
     * Rows : []
     * Total : 5
     */

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private Object Message;
    private String ReturnCode;
    /**
     * Total and Content are primitives defaulting to 0, so a reply that lacks them cannot be
     * distinguished from one that reports zero.
     */
    private int Total;
    private TypesEntity Types;
    /**
     * Rows is a wildcard list whose elements can be read only as Object; the image entries are
     * held under Types, not here.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public TypesEntity getTypes() {
        return Types;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesEntity {
        private List<DataListEntity> DataList;

        public List<DataListEntity> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListEntity> DataList) {
            this.DataList = DataList;
        }

        /**
         * Static nested entry type whose ImageWidth and ImageHeight are ints, so a caller can
         * compute an aspect ratio directly, e.g. the sample 1010 by 450 gives about 2.24. Seq is
         * stored as given with no sorting done here, and ImgUrl, absent from the sample, stays
         * null until set.
         */
        public static class DataListEntity {
            /**
             * ID : 3572
             * ImageHeight : 450
             * ImageWidth : 1010
             * ImgDesc : 服装
             * Seq : 1
             */

            private int ID;
            private int ImageHeight;
            private int ImageWidth;
            private String ImgDesc;
            private String ImgUrl;
            private int Seq;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getImageHeight() {
                return ImageHeight;
            }

            public void setImageHeight(int ImageHeight) {
                this.ImageHeight = ImageHeight;
            }

            public int getImageWidth() {
                return ImageWidth;
            }

            public void setImageWidth(int ImageWidth) {
                this.ImageWidth = ImageWidth;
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

            public int getSeq() {
                return Seq;
            }

            public void setSeq(int Seq) {
                this.Seq = Seq;
            }
        }
    }
}
