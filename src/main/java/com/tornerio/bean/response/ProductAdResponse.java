/*
 * A data holder for a reply that declares its own status fields: a return code, a message of any
 * type, an int content, a total and two flags. It also holds a Types object with two lists:
 * AdsBean entries of three strings, and ChanyedaiBean entries mixing names, a URL string and two
 * ints. Every accessor only stores or returns a field, so nothing is checked or derived. Lists and
 * strings stay null and numbers and flags stay zero or false until set.
 */
package com.tornerio.bean.response;

import java.util.List;

public class ProductAdResponse {
    private String ReturnCode;
    /**
     * Message is typed Object, so callers must test its runtime type before treating it as text.
     */
    private Object Message;
    /**
     * Content is an int here, while ProductBeltIndustryResponse keeps a nested object under the
     * same name, so the two reply types are not interchangeable.
     */
    private int Content;
    private int Total;
    private boolean IsReturnArray;
    private boolean IsSuccess;

    private TypesBean Types;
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

    /**
     * Under JavaBeans naming, isIsReturnArray and setIsReturnArray describe a property called
     * isReturnArray, while the field is IsReturnArray; tools that map by accessor and tools that
     * map by field see different names.
     */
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
        /**
         * Ads keeps the capitalized field style while chanyedai starts lower-case, and each
         * accessor follows its field's spelling, so renaming one means renaming the field and both
         * accessors together.
         */
        private List<AdsBean> Ads;

        private List<ChanyedaiBean> chanyedai;

        public List<AdsBean> getAds() {
            return Ads;
        }

        public List<ChanyedaiBean> getChanyedai() {
            return chanyedai;
        }

        public void setAds(List<AdsBean> Ads) {
            this.Ads = Ads;
        }

        public void setChanyedai(List<ChanyedaiBean> chanyedai) {
            this.chanyedai = chanyedai;
        }

        public static class AdsBean {
            private String AdUrl;
            private String AdPicUrl;
            private String AdTitle;

            public String getAdPicUrl() {
                return AdPicUrl;
            }

            public String getAdTitle() {
                return AdTitle;
            }

            public String getAdUrl() {
                return AdUrl;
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
        }

        public static class ChanyedaiBean {
            private String ShengFen;
            private String DiQuChanYeDaiName;
            private int rn;
            private String HangYeUrl;
            private String HangYeChanYeDaiName;
            /**
             * CompanyCount is a primitive int, so a value never set reads as 0 and cannot be told
             * apart from a real zero.
             */
            private int CompanyCount;

            public int getCompanyCount() {
                return CompanyCount;
            }

            public String getDiQuChanYeDaiName() {
                return DiQuChanYeDaiName;
            }

            public String getHangYeChanYeDaiName() {
                return HangYeChanYeDaiName;
            }

            public String getHangYeUrl() {
                return HangYeUrl;
            }

            public int getRn() {
                return rn;
            }

            public String getShengFen() {
                return ShengFen;
            }

            public void setCompanyCount(int CompanyCount) {
                this.CompanyCount = CompanyCount;
            }

            public void setDiQuChanYeDaiName(String DiQuChanYeDaiName) {
                this.DiQuChanYeDaiName = DiQuChanYeDaiName;
            }

            public void setHangYeChanYeDaiName(String HangYeChanYeDaiName) {
                this.HangYeChanYeDaiName = HangYeChanYeDaiName;
            }

            public void setHangYeUrl(String HangYeUrl) {
                this.HangYeUrl = HangYeUrl;
            }

            public void setRn(int rn) {
                this.rn = rn;
            }

            public void setShengFen(String ShengFen) {
                this.ShengFen = ShengFen;
            }
        }
    }
}
