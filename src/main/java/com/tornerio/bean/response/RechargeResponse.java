/*
 * Carries a recharge summary: a total held as text plus a list of RechargeListEntity records. It
 * is plain mutable state with no checks. Setters store references as given, and every value,
 * amounts and dates included, is a String.
 */
package com.tornerio.bean.response;

import java.util.List;

public class RechargeResponse {

    /**
     * A String, so any sum must be parsed by the caller before arithmetic. Null means the value
     * was never set.
     */
    private String CashSum;

    /**
     * The caller's list is stored by reference, and getRechargeList() returns that same list.
     */
    private List<RechargeListEntity> RechargeList;

    public void setCashSum(String CashSum) {
        this.CashSum = CashSum;
    }

    public void setRechargeList(List<RechargeListEntity> RechargeList) {
        this.RechargeList = RechargeList;
    }

    public String getCashSum() {
        return CashSum;
    }

    public List<RechargeListEntity> getRechargeList() {
        return RechargeList;
    }

    /**
     * Static nested record whose nine fields are all Strings, so no parsing, date handling or
     * amount formatting happens here. The lowercase niName and rn fields give the accessors
     * setNiName and setRn.
     */
    public static class RechargeListEntity {
        private String MainOrderID;
        private String PayType;
        private String RechargeCash;
        private String RechargeDate;
        private String RechargeNo;
        private String UserCustomerId;
        private String UserCustomerName;
        private String niName;
        private String rn;

        public void setMainOrderID(String MainOrderID) {
            this.MainOrderID = MainOrderID;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        /**
         * Stores the amount as text. Double.parseDouble("100.00") would give 100.0, while null or
         * non-numeric text throws.
         */
        public void setRechargeCash(String RechargeCash) {
            this.RechargeCash = RechargeCash;
        }

        public void setRechargeDate(String RechargeDate) {
            this.RechargeDate = RechargeDate;
        }

        public void setRechargeNo(String RechargeNo) {
            this.RechargeNo = RechargeNo;
        }

        public void setUserCustomerId(String UserCustomerId) {
            this.UserCustomerId = UserCustomerId;
        }

        public void setUserCustomerName(String UserCustomerName) {
            this.UserCustomerName = UserCustomerName;
        }

        public void setNiName(String niName) {
            this.niName = niName;
        }

        public void setRn(String rn) {
            this.rn = rn;
        }

        public String getMainOrderID() {
            return MainOrderID;
        }

        public String getPayType() {
            return PayType;
        }

        public String getRechargeCash() {
            return RechargeCash;
        }

        public String getRechargeDate() {
            return RechargeDate;
        }

        public String getRechargeNo() {
            return RechargeNo;
        }

        public String getUserCustomerId() {
            return UserCustomerId;
        }

        public String getUserCustomerName() {
            return UserCustomerName;
        }

        public String getNiName() {
            return niName;
        }

        public String getRn() {
            return rn;
        }
    }
}
