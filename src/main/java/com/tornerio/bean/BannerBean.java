/*
 * Response envelope whose Types part holds a list of ad records, each with an int id, a title, an
 * image link and a target link. Types exposes that one list under two accessor pairs,
 * getAdData/setAdData and getDatalist/setDatalist. Other fields are stored as set.
 */
package com.tornerio.bean;

import java.util.List;

public class BannerBean {

    private String ReturnCode;
    private Object Message;
    private boolean IsSuccess;
    private TypesBean Types;
    private int Content;
    private int Total;
    /**
     * isIsReturnArray reads this field; like IsSuccess, it is false until set.
     */
    private boolean IsReturnArray;
    /**
     * Rows keeps the caller's list without copying it.
     */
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

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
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

    public static class TypesBean {
        private List<AdDataBean> AdData;
        private List<AdDataBean> datalist;

        public List<AdDataBean> getAdData() {
            return AdData;
        }

        // Datalist accessors read and write AdData
        public List<AdDataBean> getDatalist() {
            return AdData;
        }

        public void setAdData(List<AdDataBean> AdData) {
            this.AdData = AdData;
        }

        /**
         * Because this writes AdData, setDatalist replaces a list set earlier by setAdData and the
         * reverse also holds: the last call wins, and both getters return that list.
         */
        public void setDatalist(List<AdDataBean> datalist) {
            this.AdData = datalist;
        }

        /**
         * Ad record; AppAdID is the only numeric field and defaults to 0 if unset.
         */
        public static class AdDataBean {

            private int AppAdID;
            private String AdTitle;
            /**
             * AdPicUrl and AdUrl are separate Strings, and no format or scheme check is applied
             * when they are set.
             */
            private String AdPicUrl;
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

            public int getAppAdID() {
                return AppAdID;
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

            public void setAppAdID(int AppAdID) {
                this.AppAdID = AppAdID;
            }
        }
    }
}
