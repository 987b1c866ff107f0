/*
 * Holds one certificate record as ten plain fields: nine strings, including the start, end and
 * system dates kept as unparsed text, and one boolean. Every getter returns the value last given
 * to its setter, and unset strings read as null.
 */
package com.tornerio.bean.response;

public class CompanyCertificateResponse {

    private String certname;
    private String enddate;
    private String ID;
    private String img;
    private String organ;
    /**
     * selected is a String and choose is a boolean; the two are stored apart, and neither setter
     * touches the other.
     */
    private String selected;
    private String startdate;
    private String sysdate;
    private String uploadFile;
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setCertname(String certname) {
        this.certname = certname;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * Because ID begins with two capitals, JavaBeans naming keeps the property name ID for getID
     * and setID instead of lower-casing it.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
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

    public String getCertname() {
        return certname;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getID() {
        return ID;
    }

    public String getImg() {
        return img;
    }

    public String getOrgan() {
        return organ;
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
}
