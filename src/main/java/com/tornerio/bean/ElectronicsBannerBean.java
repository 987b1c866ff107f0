/*
 * Holds a response whose Types field carries a list of AdDataBean entries, each with AdPicUrl,
 * AdTitle and AdUrl strings and an int AppAdID. Top-level status, count and Rows values sit
 * alongside it. Unlike DynamicCircleEventUtil, which keeps these status fields as strings, Content
 * and Total here are int and IsReturnArray and IsSuccess are boolean. Unset values therefore read
 * as 0 or false rather than null. None of these classes is Serializable.
 */
package com.tornerio.bean;

import java.util.List;

public class ElectronicsBannerBean {


    private int Content;
    private boolean IsReturnArray;
    private String ReturnCode;
    private TypesBean Types;
    private int Total;
    private boolean IsSuccess;
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    /**
     * The boolean getters put is before a name that already starts with Is. By JavaBeans naming,
     * this one therefore describes a property called isReturnArray rather than returnArray, and
     * isIsSuccess likewise describes isSuccess.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Typed List<?>, so elements read back only as Object and the setter accepts a list of any
     * element type.
     */
    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        private List<AdDataBean> AdData;

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this bean.
         */
        public List<AdDataBean> getAdData() {
            return AdData;
        }

        public void setAdData(List<AdDataBean> AdData) {
            this.AdData = AdData;
        }

        public static class AdDataBean {

            private String AdPicUrl;
            private String AdTitle;
            private String AdUrl;
            /**
             * An unset AppAdID reads as 0, so 0 cannot be told apart from a missing id.
             */
            private int AppAdID;

            public String getAdPicUrl() {
                return AdPicUrl;
            }

            public void setAdPicUrl(String AdPicUrl) {
                this.AdPicUrl = AdPicUrl;
            }

            public String getAdTitle() {
                return AdTitle;
            }

            public void setAdTitle(String AdTitle) {
                this.AdTitle = AdTitle;
            }

            public String getAdUrl() {
                return AdUrl;
            }

            public void setAdUrl(String AdUrl) {
                this.AdUrl = AdUrl;
            }

            public int getAppAdID() {
                return AppAdID;
            }

            public void setAppAdID(int AppAdID) {
                this.AppAdID = AppAdID;
            }
        }
    }
}
