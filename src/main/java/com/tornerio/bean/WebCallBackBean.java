/*
 * Holds a list of customer-and-company records in plain fields with getters and setters, with no
 * validation or computation of its own. The outer class only wraps the list, and each TableEntity
 * keeps its own fields. TableEntity's toString is the only method here that builds a value rather
 * than storing or returning one.
 */
package com.tornerio.bean;

import java.util.List;

public class WebCallBackBean {

    /**
     * Null until setTable runs; the setter stores the caller's list reference itself, so later
     * changes to that list show through getTable.
     */
    private List<TableEntity> Table;

    public void setTable(List<TableEntity> Table) {
        this.Table = Table;
    }

    public List<TableEntity> getTable() {
        return Table;
    }

    /**
     * Static, so records can be created without an enclosing WebCallBackBean instance.
     */
    public static class TableEntity {
        /**
         * The int fields default to 0 when never set, so a 0 id cannot be told apart from a
         * missing one.
         */
        private int UserCustomerId;
        private String UserCustomerName;
        private int AccountID;
        private String niName;
        private String HeadImg;
        private String CompanyName;
        private String MobilePhone;
        private String CompanyAddress;
        private int CompanyID;

        public void setUserCustomerId(int UserCustomerId) {
            this.UserCustomerId = UserCustomerId;
        }

        public void setUserCustomerName(String UserCustomerName) {
            this.UserCustomerName = UserCustomerName;
        }

        public void setAccountID(int AccountID) {
            this.AccountID = AccountID;
        }

        public void setNiName(String niName) {
            this.niName = niName;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public int getUserCustomerId() {
            return UserCustomerId;
        }

        public String getUserCustomerName() {
            return UserCustomerName;
        }

        public int getAccountID() {
            return AccountID;
        }

        public String getNiName() {
            return niName;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public int getCompanyID() {
            return CompanyID;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes and ints are not; an unset string prints as
            // 'null', so with only UserCustomerId set to 5 the text starts
            // TableEntity{UserCustomerId=5, UserCustomerName='null'.
            return "TableEntity{" +
                    "UserCustomerId=" + UserCustomerId +
                    ", UserCustomerName='" + UserCustomerName + '\'' +
                    ", AccountID=" + AccountID +
                    ", niName='" + niName + '\'' +
                    ", HeadImg='" + HeadImg + '\'' +
                    ", CompanyName='" + CompanyName + '\'' +
                    ", MobilePhone='" + MobilePhone + '\'' +
                    ", CompanyAddress='" + CompanyAddress + '\'' +
                    ", CompanyID=" + CompanyID +
                    '}';
        }
    }
}
