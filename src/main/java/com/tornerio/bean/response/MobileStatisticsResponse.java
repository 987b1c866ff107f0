/*
 * Extends CommonResponse with an encryption flag, an untyped Rows list and a Types part whose List
 * field holds click records: the phone clicked, the time, the clicked and referring URLs, the
 * client's IP and user agent, and two int ids. Members are plain fields with getters and setters
 * that store what they are given without checks.
 */
package com.tornerio.bean.response;

import java.util.List;

public class MobileStatisticsResponse extends CommonResponse{

    /**
     * Only a recorded flag; no field here is decrypted, so callers decide what to do when it is
     * true.
     */
    private boolean IsUserDataAESEncrypt;
    private List<?> Rows;
    private TypesBean Types;


    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static  class TypesBean {

        /**
         * The field is named List yet still typed java.util.List, because Java looks up type names
         * and variable names separately and the two do not clash; the accessors are therefore
         * getList and setList.
         */
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static  class ListBean {

            private String ClickIP;
            private String ClickUserAgent;
            private String ClickedPhone;
            /**
             * Times and the IP are plain Strings, kept in the received format and never parsed
             * here.
             */
            private String ClickedTime;
            private String ClickedUrl;
            /**
             * The two ids are ints and read 0 when never set.
             */
            private int MSitePhoneClickRecordId;
            private int OrderID;
            private String ReferUrl;

            public String getClickIP() {
                return ClickIP;
            }

            public void setClickIP(String ClickIP) {
                this.ClickIP = ClickIP;
            }

            public String getClickUserAgent() {
                return ClickUserAgent;
            }

            public void setClickUserAgent(String ClickUserAgent) {
                this.ClickUserAgent = ClickUserAgent;
            }

            public String getClickedPhone() {
                return ClickedPhone;
            }

            public void setClickedPhone(String ClickedPhone) {
                this.ClickedPhone = ClickedPhone;
            }

            public String getClickedTime() {
                return ClickedTime;
            }

            public void setClickedTime(String ClickedTime) {
                this.ClickedTime = ClickedTime;
            }

            public String getClickedUrl() {
                return ClickedUrl;
            }

            public void setClickedUrl(String ClickedUrl) {
                this.ClickedUrl = ClickedUrl;
            }

            public int getMSitePhoneClickRecordId() {
                return MSitePhoneClickRecordId;
            }

            public void setMSitePhoneClickRecordId(int MSitePhoneClickRecordId) {
                this.MSitePhoneClickRecordId = MSitePhoneClickRecordId;
            }

            public int getOrderID() {
                return OrderID;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            public String getReferUrl() {
                return ReferUrl;
            }

            public void setReferUrl(String ReferUrl) {
                this.ReferUrl = ReferUrl;
            }
        }
    }
}
