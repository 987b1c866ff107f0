/*
 * Carries one company-news response: the common envelope of success flag, return code, message,
 * total and untyped rows, plus a Types holder whose news list holds the articles. The fields are
 * private values behind getters and setters that neither copy nor check, so lists are shared by
 * reference and unset fields stay null, false or 0.
 */
package com.tornerio.bean;

import java.util.List;

public class CompanyNewsBean {

    private int Content;
    /**
     * Message is typed Object, so the caller decides its real type and casts it; nothing here
     * constrains it.
     */
    private Object Message;
    private String ReturnCode;
    private TypesBean Types;
    private boolean IsReturnArray;
    /**
     * The Is prefix gives the accessor names isIsSuccess and isIsReturnArray.
     */
    private boolean IsSuccess;
    /**
     * Rows carries no element type; the news items to read are in Types.news.
     */
    private List<?> Rows;
    private int Total;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public static class TypesBean {
        /**
         * The list is stored and returned as the same object, so a caller that edits the returned
         * list edits this bean's list.
         */
        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        /**
         * Holds one article. NewsID and GSCompanyID are ints that read 0 when unset, while KeyNo
         * is a string key kept alongside them.
         */
        public static class NewsBean {

            private String CName;
            /**
             * CreateTime and PublishTime are separate strings; neither is parsed, and nothing
             * checks their order.
             */
            private String CreateTime;
            private String Description;
            private int GSCompanyID;
            /**
             * ImageUrl and Url are stored as given; this class does no URL checking or resolution.
             */
            private String ImageUrl;
            private String KeyNo;
            private int NewsID;
            private String PublishTime;
            /**
             * Source, Title and Description are free text with no length or emptiness checks.
             */
            private String Source;
            private String Title;
            private String Url;

            public String getCName() {
                return CName;
            }

            public void setCName(String CName) {
                this.CName = CName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getGSCompanyID() {
                return GSCompanyID;
            }

            public void setGSCompanyID(int GSCompanyID) {
                this.GSCompanyID = GSCompanyID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getKeyNo() {
                return KeyNo;
            }

            public void setKeyNo(String KeyNo) {
                this.KeyNo = KeyNo;
            }

            public int getNewsID() {
                return NewsID;
            }

            public void setNewsID(int NewsID) {
                this.NewsID = NewsID;
            }

            public String getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(String PublishTime) {
                this.PublishTime = PublishTime;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
