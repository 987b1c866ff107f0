/*
 * Holds one response envelope whose payload is a list of industry entries. The outer object
 * carries the status and count fields, its Types field holds a TypesBean, and that holds a list of
 * DataBean rows. Each class only stores values through setters and returns them through getters,
 * with no checks. Fields therefore stay 0, false or null until set, and reads return whatever was
 * last written.
 */
package com.tornerio.bean;

import java.util.List;

public class O2OIndustryBean {

    private int Content;
    private Object Message;
    private String ReturnCode;
    /**
     * Rows and Types are independent fields; nothing here keeps Total in step with the size of
     * Rows or of Types.data.
     */
    private List<?> Rows;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;
    public int getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public List<?> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        /**
         * getData returns this same list object and setData keeps the reference it is given, so
         * changes made through either one are seen by the bean.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int BigIndustryId;
            private String BigIndustryName;
            /**
             * Held as an int, not a boolean; the setter accepts any value, so callers compare it
             * themselves rather than treating it as a two-state flag.
             */
            private int IsHaveSubIndustry;

            public int getBigIndustryId() {
                return BigIndustryId;
            }

            public String getBigIndustryName() {
                return BigIndustryName;
            }

            public int getIsHaveSubIndustry() {
                return IsHaveSubIndustry;
            }

            public void setBigIndustryId(int BigIndustryId) {
                this.BigIndustryId = BigIndustryId;
            }

            public void setBigIndustryName(String BigIndustryName) {
                this.BigIndustryName = BigIndustryName;
            }

            public void setIsHaveSubIndustry(int IsHaveSubIndustry) {
                this.IsHaveSubIndustry = IsHaveSubIndustry;
            }
        }
    }
}
