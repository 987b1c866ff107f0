/*
 * Holds a reply made of a status part (success flag, return code, message, total) and a Types part
 * whose AdData list carries ad entries with a picture, a title, a link and a numeric id. Every
 * member is a plain field with a getter and setter, and nothing is checked or derived, so unset
 * ints read 0, booleans false and references null.
 */
package com.tornerio.bean.response;

import java.util.List;

public class LogisticsAdResponse {

    /**
     * Content is an int, so a missing value and a real 0 look the same to callers.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Message is typed Object, so callers must check its runtime type before casting it.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    /**
     * Rows uses a wildcard element type, so items can be read only as Object and nothing but null
     * can be added through this reference.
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

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        private List<AdDataBean> AdData;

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
             * AppAdID is an int, so an entry whose id was never set reads 0.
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
