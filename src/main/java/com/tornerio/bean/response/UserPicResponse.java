/*
 * Holds a creation time plus a list of picture records, each record being a flat set of string
 * fields with plain getters and setters and no validation or conversion. Nothing is computed here:
 * values go in through setters and come back unchanged from getters. Every field reads null until
 * it is set. The record type is a static nested class, so records can be created without an
 * enclosing response object.
 */
package com.tornerio.bean.response;

import java.util.List;

public class UserPicResponse  {

    /**
     * Top-level creation time, kept as an unparsed string. The record type has its own field of
     * the same name, and this code never links the two.
     */
    private String CreateTime;

    /**
     * Null until setAllPicList is called. The getter returns the same list reference it was given,
     * so a caller that modifies that list changes this object's contents.
     */
    private List<AllPicListEntity> AllPicList;

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setAllPicList(List<AllPicListEntity> AllPicList) {
        this.AllPicList = AllPicList;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public List<AllPicListEntity> getAllPicList() {
        return AllPicList;
    }

    /**
     * Every field is stored as raw text, including the date-like startdate, enddate and sysdate.
     * Any ordering or range check on them must parse the strings first and handle null or
     * malformed text.
     */
    public static class AllPicListEntity {
        private String CreateTime;
        private String ID;
        private String sysdate;
        private String rn;
        private String certname;
        private String certId;
        private String startdate;
        private String enddate;
        private String organ;
        private String uploadFile;
        private String ImgUrl;
        private String selected;
        /**
         * Two accessor pairs read and write this one field: setPId/getPId and setpId/getpId. A
         * value set through either spelling is visible through both.
         */
        private String pId;
        public void setCertId(String certId){this.certId=certId;}
        public void setCertname(String certname){this.certname=certname;}
        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setOrgan(String organ) {
            this.organ = organ;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public void setRn(String rn) {
            this.rn = rn;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public void setSysdate(String sysdate) {
            this.sysdate = sysdate;
        }

        public void setUploadFile(String uploadFile) {
            this.uploadFile = uploadFile;
        }

        public String getCertId() {
            return certId;
        }

        public String getCertname() {
            return certname;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getID() {
            return ID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getOrgan() {
            return organ;
        }

        public String getPId() {
            return pId;
        }

        public String getRn() {
            return rn;
        }

        public String getSelected() {
            return selected;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getSysdate() {
            return sysdate;
        }

        public String getUploadFile() {
            return uploadFile;
        }
        public void setpId(String pId) {
            this.pId = pId;
        }

        public String getpId() {
            return pId;
        }
    }
}
