/*
 * A standalone holder that extends no class. It carries status values (count, total, return code,
 * success and encryption flags, message) together with a TypesBean that wraps a list of DataBean
 * entries. The accessors only store and return values. Primitive fields default to 0 or false, and
 * object fields default to null.
 */
package com.tornerio.bean.response;

import java.util.List;

public class WithdrawDetailResponse {

    private int Content;
    private int Total;
    private String ReturnCode;
    private boolean IsUserDataAESEncrypt;

    private boolean IsSuccess;
    /**
     * Typed as Object, so any value can be stored, and callers must check its runtime type before
     * casting.
     */
    private Object Message;

    private TypesBean Types;
    private boolean IsReturnArray;
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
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

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * Adds one level of nesting around the entry list. Entries are reached as
     * getTypes().getData(), and either step can return null.
     */
    public static class TypesBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * rn and EnchashmentStatus are int codes whose meanings this class does not define. An
         * unset EnchashmentStatus reads 0, the same as a stored zero.
         */
        public static class DataBean {
            private int rn;
            private String memo;
            /**
             * A double, so amounts such as 0.1 are held only approximately, and summing many
             * entries can drift by small fractions.
             */
            private double RequestAmount;
            /**
             * Kept as a string with no date parsing. Comparing two entries by this value as
             * strings orders them by text, not by time.
             */
            private String RequestTime;
            private int EnchashmentStatus;

            public int getRn() {
                return rn;
            }

            public void setRn(int rn) {
                this.rn = rn;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public double getRequestAmount() {
                return RequestAmount;
            }

            public void setRequestAmount(double RequestAmount) {
                this.RequestAmount = RequestAmount;
            }

            public String getRequestTime() {
                return RequestTime;
            }

            public void setRequestTime(String RequestTime) {
                this.RequestTime = RequestTime;
            }

            public int getEnchashmentStatus() {
                return EnchashmentStatus;
            }

            public void setEnchashmentStatus(int EnchashmentStatus) {
                this.EnchashmentStatus = EnchashmentStatus;
            }
        }
    }
}
