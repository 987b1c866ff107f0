/*
 * Holds a list of returned-cash entries together with a single TotalCash figure. Each
 * ReturnListEntity keeps its amounts and date as Strings, while TotalCash is an int, so comparing
 * or summing entries against the total requires parsing each string first. No method here computes
 * TotalCash from the list or checks the two against each other.
 */
package com.tornerio.bean.response;

import java.util.List;

public class CapitalReturnResponse {

    /**
     * ReturnList : [{"Amount":82,"ConsumeDate":"2016-02-26 17:09:14","GroupID":"","GroupLogo":"","GroupName":"测试商会","RedId":"3ea172c3-ddc2-4603-a94b-96411e53b711","TotalWallet":78}]
     * TotalCash : 78
     */

    private List<ReturnListEntity> ReturnList;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real zero total.
     */
    private int TotalCash;

    public void setReturnList(List<ReturnListEntity> ReturnList) {
        this.ReturnList = ReturnList;
    }

    public void setTotalCash(int TotalCash) {
        this.TotalCash = TotalCash;
    }

    public List<ReturnListEntity> getReturnList() {
        return ReturnList;
    }

    public int getTotalCash() {
        return TotalCash;
    }

    /**
     * Every field is a String, including Amount and TotalWallet, whose samples carry two decimals.
     * Integer.parseInt("82.00") throws NumberFormatException, so these values need a decimal parse
     * such as new BigDecimal or Double.parseDouble.
     */
    public static class ReturnListEntity {
        /**
         * Amount : 82.00
         * ConsumeDate : 2016-02-26 17:09:14
         * GroupID : ""
         * GroupLogo : ""
         * GroupName : 测试商会
         * RedId : 3ea172c3-ddc2-4603-a94b-96411e53b711
         * TotalWallet : 78.00
         */

        private String Amount;
        private String ConsumeDate;
        private String GroupID;
        private String GroupLogo;
        private String GroupName;
        private String RedId;
        private String TotalWallet;

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setConsumeDate(String ConsumeDate) {
            this.ConsumeDate = ConsumeDate;
        }

        public void setGroupID(String GroupID) {
            this.GroupID = GroupID;
        }

        public void setGroupLogo(String GroupLogo) {
            this.GroupLogo = GroupLogo;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public void setRedId(String RedId) {
            this.RedId = RedId;
        }

        public void setTotalWallet(String TotalWallet) {
            this.TotalWallet = TotalWallet;
        }

        public String getAmount() {
            return Amount;
        }

        public String getConsumeDate() {
            return ConsumeDate;
        }

        public String getGroupID() {
            return GroupID;
        }

        public String getGroupLogo() {
            return GroupLogo;
        }

        public String getGroupName() {
            return GroupName;
        }

        public String getRedId() {
            return RedId;
        }

        public String getTotalWallet() {
            return TotalWallet;
        }
    }
}
