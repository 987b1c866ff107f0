/*
 * Plain bean pair for a user lookup reply: the outer class holds the success flag and a list of
 * MessagelistBean cards, and each card is a flat set of getters and setters over strings and two
 * untyped lists. Nothing here validates or converts values, so the reader decides what an absent
 * field, an empty list or a non-numeric count means.
 */
package com.tornerio.bean.response;

import java.util.List;

/**
 * Reply of the user lookup after a QR-code scan on the home screen (HomeActivity.requestUserInfo):
 * the success flag and, in Messagelist, the scanned user's card that RecognitionPersonActivity
 * shows.
 */
public class UserCardResponse {

    private boolean IsSuccess;
    /**
     * Stays null until setMessagelist is called; a caller that wants the card takes an element
     * from it and must handle a null or empty list.
     */
    private List<MessagelistBean> Messagelist;

    /**
     * The is-prefix appears twice because the field name already begins with Is.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public List<MessagelistBean> getMessagelist() {
        return Messagelist;
    }

    public void setMessagelist(List<MessagelistBean> Messagelist) {
        this.Messagelist = Messagelist;
    }

    /**
     * The card: contact, company, area, main products and services (lists of names or of objects
     * with a name), head image, the two authentications and the trade figures.
     */
    public static class MessagelistBean {

        /**
         * Every card field is a String, including the flags and counts, so comparisons are on text
         * and numbers need parsing by the reader.
         */
        private String UserSuccess;
        private String LinkMan;
        private String CompanyName;
        private String AreaName;
        /**
         * Declared as List<?>, so elements come back as Object and must be type-checked before a
         * name is read from them; the same holds for ListService.
         */
        private List<?> ListMainProduct;
        private List<?> ListService;
        private String UserFace;
        private String CompanyUserAuth;
        private String UserUserAuth;
        private String OrderNo;
        private String IsMyIntention;
        private String IsMyFabu;
        private String IsCompanyMember;
        /**
         * ResponseCount and ClickCount are kept as text; Integer.parseInt on them throws for a
         * null or non-numeric value.
         */
        private String ResponseCount;
        private String ClickCount;

        public String getUserSuccess() {
            return UserSuccess;
        }

        public void setUserSuccess(String UserSuccess) {
            this.UserSuccess = UserSuccess;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String LinkMan) {
            this.LinkMan = LinkMan;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        /**
         * Returns the stored list reference itself, so changes the caller makes to it show up in
         * this bean.
         */
        public List<?> getListMainProduct() {
            return ListMainProduct;
        }

        public void setListMainProduct(List<?> ListMainProduct) {
            this.ListMainProduct = ListMainProduct;
        }

        public List<?> getListService() {
            return ListService;
        }

        public void setListService(List<?> ListService) {
            this.ListService = ListService;
        }

        public String getUserFace() {
            return UserFace;
        }

        public void setUserFace(String UserFace) {
            this.UserFace = UserFace;
        }

        public String getCompanyUserAuth() {
            return CompanyUserAuth;
        }

        public void setCompanyUserAuth(String CompanyUserAuth) {
            this.CompanyUserAuth = CompanyUserAuth;
        }

        public String getUserUserAuth() {
            return UserUserAuth;
        }

        public void setUserUserAuth(String UserUserAuth) {
            this.UserUserAuth = UserUserAuth;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getIsMyIntention() {
            return IsMyIntention;
        }

        public void setIsMyIntention(String IsMyIntention) {
            this.IsMyIntention = IsMyIntention;
        }

        public String getIsMyFabu() {
            return IsMyFabu;
        }

        public void setIsMyFabu(String IsMyFabu) {
            this.IsMyFabu = IsMyFabu;
        }

        public String getIsCompanyMember() {
            return IsCompanyMember;
        }

        public void setIsCompanyMember(String IsCompanyMember) {
            this.IsCompanyMember = IsCompanyMember;
        }

        public String getResponseCount() {
            return ResponseCount;
        }

        public void setResponseCount(String ResponseCount) {
            this.ResponseCount = ResponseCount;
        }

        public String getClickCount() {
            return ClickCount;
        }

        public void setClickCount(String ClickCount) {
            this.ClickCount = ClickCount;
        }
    }
}
