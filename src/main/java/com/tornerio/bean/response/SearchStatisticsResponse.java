/*
 * Extends CommonResponse and adds three fields of its own: an encryption flag, an untyped Rows
 * list and a TypesBean holding a list of ListBean records. The data is reached through getTypes()
 * and then getList(), and either step can return null. Setters store references as given, so lists
 * are shared with the caller and not copied.
 */
package com.tornerio.bean.response;

import java.util.List;

public class SearchStatisticsResponse extends CommonResponse{

    /**
     * Only a flag. Nothing in this class acts on it.
     */
    private boolean IsUserDataAESEncrypt;
    private TypesBean Types;
    /**
     * Because of the wildcard, callers can read elements only as Object and must cast them.
     */
    private List<?> Rows;

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * The lowercase parameter name avoids shadowing, so Rows on the left is the field.
     */
    public void setRows(List<?> rows) {
        Rows = rows;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    /**
     * Static nested, so it can be built on its own without a SearchStatisticsResponse instance.
     */
    public static class TypesBean {

        /**
         * Named List, the same as java.util.List. Java keeps type names and variable names apart,
         * so this compiles, but inside setList the name List used as an expression means the
         * parameter.
         */
        private List<ListBean> List;

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * Plain record with no checks. Several values come in pairs, such as LaiLu with LaiLus and
         * Url with Urls, and nothing keeps a pair consistent.
         */
        public static class ListBean {
            private int AccountId;
            private String AccountName;
            private String CreateTime;
            private String FromUrl;
            private String IP;
            private int Id;
            private String KeyWord;
            /**
             * An int next to the String LaiLus. Setting one leaves the other unchanged.
             */
            private int LaiLu;
            private String LaiLus;
            private String Url;
            private String Urls;
            /**
             * Lowercase unlike its siblings, which gives the accessors setRowNum and getRowNum. It
             * defaults to 0 when never set.
             */
            private int rowNum;

            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }

            public void setAccountName(String AccountName) {
                this.AccountName = AccountName;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setFromUrl(String FromUrl) {
                this.FromUrl = FromUrl;
            }

            public void setIP(String IP) {
                this.IP = IP;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setKeyWord(String KeyWord) {
                this.KeyWord = KeyWord;
            }

            public void setLaiLu(int LaiLu) {
                this.LaiLu = LaiLu;
            }

            public void setLaiLus(String LaiLus) {
                this.LaiLus = LaiLus;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public void setUrls(String Urls) {
                this.Urls = Urls;
            }

            public void setRowNum(int rowNum) {
                this.rowNum = rowNum;
            }

            public int getAccountId() {
                return AccountId;
            }

            public String getAccountName() {
                return AccountName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getFromUrl() {
                return FromUrl;
            }

            public String getIP() {
                return IP;
            }

            public int getId() {
                return Id;
            }

            public String getKeyWord() {
                return KeyWord;
            }

            public int getLaiLu() {
                return LaiLu;
            }

            public String getLaiLus() {
                return LaiLus;
            }

            public String getUrl() {
                return Url;
            }

            public String getUrls() {
                return Urls;
            }

            public int getRowNum() {
                return rowNum;
            }
        }
    }
}
