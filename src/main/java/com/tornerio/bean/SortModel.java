/*
 * Holds nine independent string fields for one person entry: names, head image, department,
 * profession, company and an identifier, plus sortLetters. Every getter and setter reads or writes
 * its field directly. Nothing here computes one field from another, and each stays null until its
 * setter runs.
 */
package com.tornerio.bean;

public class SortModel {

    private String niName;
    /**
     * Not derived from niName or any other field; it stays null until setSortLetters is called, so
     * whoever fills the object must keep it consistent.
     */
    private String sortLetters;
    private String headImg;
    private String DeptName;
    private String Profession;
    private String BackName;
    private String CompanyName;
    private String UserCustomerName;
    /**
     * Kept as a string, so two identifiers must be compared with equals, not ==.
     */
    private String UserCustomerId;

    public String getBackName() {
        return BackName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNiName() {
        return niName;
    }

    public String getProfession() {
        return Profession;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public void setBackName(String backName) {
        BackName = backName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUserCustomerId(String userCustomerId) {
        UserCustomerId = userCustomerId;
    }

    public void setUserCustomerName(String userCustomerName) {
        UserCustomerName = userCustomerName;
    }
}
