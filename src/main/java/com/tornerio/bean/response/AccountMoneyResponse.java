/*
 * A Serializable response that declares its own status fields rather than extending
 * CommonResponse. These fields are a success flag, return code, message, content value, total,
 * array flag, encryption flag and a Rows list. Types carries a single DataBean of account sums and
 * a password flag, plus a list of BankBean entries. All four classes implement Serializable and
 * pin their own serialVersionUID, so serialized objects can be read back as long as those values
 * and the field types stay compatible.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class AccountMoneyResponse implements Serializable {
    /**
     * With a fixed serialVersionUID, adding a field keeps older serialized data readable, and the
     * new field takes its default value. Changing this number makes reading old data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4020591217676448101L;

    private TypesBean Types;
    private int Total;
    private boolean IsSuccess;
    /**
     * Content is a primitive int, so it reads as 0 when never set.
     */
    private int Content;
    /**
     * Message is declared as Object. Default serialization therefore succeeds only if the value
     * held at runtime is itself Serializable; otherwise writeObject throws
     * NotSerializableException. The same holds for the list held in Rows and its elements.
     */
    private Object Message;
    private String ReturnCode;
    private boolean IsReturnArray;
    private boolean IsUserDataAESEncrypt;
    private List<?> Rows;

    public TypesBean getTypes() {
        return Types;
    }

    public int getTotal() {
        return Total;
    }

    /**
     * With the accessor named isIsSuccess, JavaBeans introspection exposes the property
     * "isSuccess" rather than the field name "IsSuccess".
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public int getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public static class TypesBean implements Serializable {
        private static final long serialVersionUID = -4253438024012744104L;

        /**
         * data is a single object while bank is a list: one summary per response alongside any
         * number of bank entries.
         */
        private DataBean data;
        private List<BankBean> bank;

        public DataBean getData() {
            return data;
        }

        public List<BankBean> getBank() {
            return bank;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setBank(List<BankBean> bank) {
            this.bank = bank;
        }

        public static class DataBean implements Serializable {
            private static final long serialVersionUID = -1396456299905570070L;

            /**
             * Each sum is stored separately. Setting one, for example AccountBalance, does not
             * update the other amounts, and no relation among them is enforced here.
             */
            private double AccountAmountSum;
            private double AccountBalance;
            private double CanEnchashmentAmountSum;
            private double Commission;
            private double EnchashmentedAmountSum;
            private double EnchashmentingAmountSum;
            private double FreezeAmountSum;
            /**
             * IsSetPass is an int, not a boolean, so callers compare it against specific numbers;
             * it defaults to 0 when never set.
             */
            private int IsSetPass;

            public double getAccountAmountSum() {
                return AccountAmountSum;
            }

            public double getAccountBalance() {
                return AccountBalance;
            }

            public double getCanEnchashmentAmountSum() {
                return CanEnchashmentAmountSum;
            }

            public double getCommission() {
                return Commission;
            }

            public double getEnchashmentedAmountSum() {
                return EnchashmentedAmountSum;
            }

            public double getEnchashmentingAmountSum() {
                return EnchashmentingAmountSum;
            }

            public double getFreezeAmountSum() {
                return FreezeAmountSum;
            }

            public int getIsSetPass() {
                return IsSetPass;
            }

            public void setAccountAmountSum(double AccountAmountSum) {
                this.AccountAmountSum = AccountAmountSum;
            }

            public void setAccountBalance(double AccountBalance) {
                this.AccountBalance = AccountBalance;
            }

            public void setCanEnchashmentAmountSum(double CanEnchashmentAmountSum) {
                this.CanEnchashmentAmountSum = CanEnchashmentAmountSum;
            }

            public void setCommission(double Commission) {
                this.Commission = Commission;
            }

            public void setEnchashmentedAmountSum(double EnchashmentedAmountSum) {
                this.EnchashmentedAmountSum = EnchashmentedAmountSum;
            }

            public void setEnchashmentingAmountSum(double EnchashmentingAmountSum) {
                this.EnchashmentingAmountSum = EnchashmentingAmountSum;
            }

            public void setFreezeAmountSum(double FreezeAmountSum) {
                this.FreezeAmountSum = FreezeAmountSum;
            }

            public void setIsSetPass(int IsSetPass) {
                this.IsSetPass = IsSetPass;
            }
        }

        public static class BankBean implements Serializable {
            private static final long serialVersionUID = -8883684087385115226L;

            private int AccountId;
            private String BankAddr;
            private String BankName;
            /**
             * BankNo is text, so leading zeros are preserved: "0012" stays "0012", whereas the
             * same value as an int would become 12.
             */
            private String BankNo;
            private String BankPersonName;
            /**
             * JavaBeans leaves a name unchanged when its first two letters are capitals, so getID
             * exposes the property "ID", while getAccountId exposes "accountId".
             */
            private int ID;
            /**
             * This lower-case field maps through getBankImgUrl to the property "bankImgUrl", which
             * matches the field name.
             */
            private String bankImgUrl;

            public int getAccountId() {
                return AccountId;
            }

            public String getBankAddr() {
                return BankAddr;
            }

            public String getBankImgUrl() {
                return bankImgUrl;
            }

            public String getBankName() {
                return BankName;
            }

            public String getBankNo() {
                return BankNo;
            }

            public String getBankPersonName() {
                return BankPersonName;
            }

            public int getID() {
                return ID;
            }

            public void setAccountId(int AccountId) {
                this.AccountId = AccountId;
            }

            public void setBankAddr(String BankAddr) {
                this.BankAddr = BankAddr;
            }

            public void setBankImgUrl(String bankImgUrl) {
                this.bankImgUrl = bankImgUrl;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public void setBankNo(String BankNo) {
                this.BankNo = BankNo;
            }

            public void setBankPersonName(String BankPersonName) {
                this.BankPersonName = BankPersonName;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }
    }
}
