/*
 * Holds a list of GroupInfosBean records plus an int TotalCount that is kept separately from the
 * list. Each record is a flat set of String fields reached through plain getters and setters with
 * no checks, so values that look numeric, such as counts and image sizes, stay text, and every
 * unset field is null. Unlike several other classes in this package, it declares no status
 * envelope and does not implement Serializable.
 */
package com.tornerio.bean.response;

import java.util.List;

public class GroupSpaceResponse {

    /**
     * GroupInfos is null until set, so callers that iterate over it must check for null rather
     * than assume an empty list.
     */
    private List<GroupInfosBean> GroupInfos;

    /**
     * TotalCount is a primitive int that reads 0 when unset, and nothing here ties it to
     * GroupInfos.size(), so a page of 10 records may carry a TotalCount of 57.
     */
    private int TotalCount;

    public List<GroupInfosBean> getGroupInfos() { return GroupInfos; }

    public int getTotalCount() { return TotalCount; }

    public void setGroupInfos(List<GroupInfosBean> groupInfos) {
        GroupInfos = groupInfos;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Static nested record type in which every field is a String, including PingLunCount,
     * ManCount, ImageWidth and ImageHeight, so a caller needing a number must parse it; for
     * example, Integer.parseInt("450") gives 450, while a null or non-numeric value throws
     * NumberFormatException.
     */
    public static class GroupInfosBean {
        /**
         * Profession : 空调
         */

        private String CompanyAddress;
        private String InfoContent;
        private String PingLunCount;
        private String Profession;
        private String Question;
        private String Answer1;
        private String Answer2;
        private String Answer3;
        private String UserCustomerName;
        private String CreateTime;
        private String HuoDongDate;
        private String UpdateTime;
        /**
         * FileUrl through FileUrl6 are six separate string slots and FileUrlAll is a seventh;
         * nothing here links FileUrlAll to the numbered slots.
         */
        private String FileUrl;
        private String InfoTitle;
        private String CompanyName;
        private String UserCustomerId;
        private String InquiryId;
        private String HuoDongAddress;
        private String GroupId;
        private String FileUrl2;
        private String HuoDongTime;
        private String FileUrl5;
        private String FileUrl4;
        private String HeadImg;
        private String FileUrl3;
        private String InfoType;
        private String InfoId;
        /**
         * rowid and niName start lower-case while the other fields start upper-case; their
         * accessors getRowid and getNiName still follow JavaBean naming.
         */
        private String rowid;
        private String ManCount;
        private String FileUrl6;
        /**
         * Image sizes arrive as text, so computing an aspect ratio takes two parses, e.g. "1010"
         * and "450" give about 2.24.
         */
        private String ImageWidth;
        private String ImageHeight;
        private String FileUrlAll;
        private String niName;

        /**
         * In this class the getters are grouped before the setters, and each getter returns its
         * stored field unchanged.
         */
        public String getCompanyAddress() { return CompanyAddress; }

        public String getInfoContent() { return InfoContent; }

        public String getPingLunCount() { return PingLunCount; }

        public String getProfession() {
            return Profession;
        }

        public String getQuestion() {
            return Question;
        }

        public String getAnswer1() {
            return Answer1;
        }

        public String getAnswer2() {
            return Answer2;
        }

        public String getAnswer3() {
            return Answer3;
        }

        public String getUserCustomerName() {
            return UserCustomerName;
        }

        public String getCreateTime() { return CreateTime; }

        public String getHuoDongDate() {
            return HuoDongDate;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public String getInfoTitle() { return InfoTitle; }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getUserCustomerId() { return UserCustomerId; }

        public String getInquiryId() {
            return InquiryId;
        }

        public String getHuoDongAddress() {
            return HuoDongAddress;
        }

        public String getGroupId() { return GroupId; }

        public String getFileUrl2() {
            return FileUrl2;
        }

        public String getHuoDongTime() { return HuoDongTime; }

        public String getFileUrl5() { return FileUrl5; }

        public String getFileUrl4() {
            return FileUrl4;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getFileUrl3() { return FileUrl3; }

        public String getInfoType() {
            return InfoType;
        }

        public String getInfoId() {
            return InfoId;
        }

        public String getRowid() {
            return rowid;
        }

        public String getManCount() { return ManCount; }

        public String getFileUrl6() { return FileUrl6; }

        public String getImageWidth() { return ImageWidth; }

        public String getImageHeight() { return ImageHeight; }

        public String getFileUrlAll() { return FileUrlAll; }

        public String getNiName() { return niName; }

        /**
         * These setters assign by bare field name because the lower-cased parameter never shadows
         * the upper-cased field; only setRowid and setNiName use this, because there the parameter
         * and field names match.
         */
        public void setCompanyAddress(String companyAddress) {
            CompanyAddress = companyAddress;
        }

        public void setInfoContent(String infoContent) {
            InfoContent = infoContent;
        }

        public void setPingLunCount(String pingLunCount) {
            PingLunCount = pingLunCount;
        }

        public void setProfession(String profession) {
            Profession = profession;
        }

        public void setQuestion(String question) {
            Question = question;
        }

        public void setAnswer1(String answer1) {
            Answer1 = answer1;
        }

        public void setAnswer2(String answer2) {
            Answer2 = answer2;
        }

        public void setAnswer3(String answer3) {
            Answer3 = answer3;
        }

        public void setUserCustomerName(String userCustomerName) {
            UserCustomerName = userCustomerName;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setHuoDongDate(String huoDongDate) {
            HuoDongDate = huoDongDate;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public void setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
        }

        public void setInfoTitle(String infoTitle) {
            InfoTitle = infoTitle;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public void setUserCustomerId(String userCustomerId) {
            UserCustomerId = userCustomerId;
        }

        public void setInquiryId(String inquiryId) {
            InquiryId = inquiryId;
        }

        public void setHuoDongAddress(String huoDongAddress) {
            HuoDongAddress = huoDongAddress;
        }

        public void setGroupId(String groupId) {
            GroupId = groupId;
        }

        public void setFileUrl2(String fileUrl2) {
            FileUrl2 = fileUrl2;
        }

        public void setHuoDongTime(String huoDongTime) {
            HuoDongTime = huoDongTime;
        }

        public void setFileUrl5(String fileUrl5) {
            FileUrl5 = fileUrl5;
        }

        public void setFileUrl4(String fileUrl4) {
            FileUrl4 = fileUrl4;
        }

        public void setHeadImg(String headImg) {
            HeadImg = headImg;
        }

        public void setFileUrl3(String fileUrl3) {
            FileUrl3 = fileUrl3;
        }

        public void setInfoType(String infoType) {
            InfoType = infoType;
        }

        public void setInfoId(String infoId) {
            InfoId = infoId;
        }

        public void setRowid(String rowid) {
            this.rowid = rowid;
        }

        public void setManCount(String manCount) {
            ManCount = manCount;
        }

        public void setFileUrl6(String fileUrl6) {
            FileUrl6 = fileUrl6;
        }

        public void setImageWidth(String imageWidth) {
            ImageWidth = imageWidth;
        }

        public void setImageHeight(String imageHeight) {
            ImageHeight = imageHeight;
        }

        public void setFileUrlAll(String fileUrlAll) {
            FileUrlAll = fileUrlAll;
        }

        public void setNiName(String niName) {
            this.niName = niName;
        }
    }
}
