/*
 * Describes a response envelope whose TypesBean pairs three String summary values with a list of
 * ListBean entries, each holding four Strings. Accessors only store and return fields, with no
 * conversion, validation or copying, so callers own any parsing and null handling. None of these
 * classes implements Serializable.
 */
package com.tornerio.bean.product;

import java.util.List;

public class NewTopRenewBean {

    private boolean IsSuccess;
    private Object Message;
    private String ReturnCode;
    private boolean IsReturnArray;
    private int Total;
    private int Content;
    private TypesBean Types;
    private boolean IsUserDataAESEncrypt;
    /**
     * A wildcard list: elements read back as Object and must be cast by the caller.
     */
    private List<?> Rows;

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

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        /**
         * AccountMoney, Counts and Prices are Strings, not numbers, so arithmetic needs parsing by
         * the caller. For example, Integer.parseInt on a null or non-numeric value throws
         * NumberFormatException.
         */
        private String AccountMoney;
        /**
         * Not derived from List.size(), and no code here keeps the two in step.
         */
        private String Counts;
        private String Prices;
        private List<ListBean> List;

        public String getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(String AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getCounts() {
            return Counts;
        }

        public void setCounts(String Counts) {
            this.Counts = Counts;
        }

        public String getPrices() {
            return Prices;
        }

        public void setPrices(String Prices) {
            this.Prices = Prices;
        }

        /**
         * Returns the stored list reference, or null if none was set.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Holds only four Strings, each nullable and unchecked.
         */
        public static class ListBean {
            private String ProductImage;
            private String ProductName;
            private String ProductKey;
            private String ProductSyn;

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductKey() {
                return ProductKey;
            }

            public void setProductKey(String ProductKey) {
                this.ProductKey = ProductKey;
            }

            public String getProductSyn() {
                return ProductSyn;
            }

            public void setProductSyn(String ProductSyn) {
                this.ProductSyn = ProductSyn;
            }
        }
    }
}
