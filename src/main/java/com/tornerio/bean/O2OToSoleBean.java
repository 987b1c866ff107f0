/*
 * Holds a response envelope whose Types field wraps a list of DataBean rows, each holding three id
 * and name pairs: an O2O big category, an O2O mid industry and a small industry. As in the other
 * envelope beans, values pass in through setters and out through getters with no checks, copies or
 * derived fields. Unset numbers read as 0 and unset strings as null.
 */
package com.tornerio.bean;

import java.util.List;

public class O2OToSoleBean {

    /**
     * The envelope fields match O2OIndustryBean in name and type, except that Types refers to a
     * different nested class. The two classes share no supertype, so code handling both must treat
     * them as separate types.
     */
    private int Content;
    private Object Message;
    private String ReturnCode;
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
         * getData hands back the stored list itself and setData keeps the reference it receives,
         * so edits through either side change the bean's content.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Unset ids read as 0 and unset names as null; the class cannot tell an id set to 0
             * from one never set.
             */
            private int O2OBigCategroyId;
            private String O2OBigCategroyName;
            /**
             * Each id is stored apart from its name; no code checks that a name belongs to its id
             * or that the three pairs fit together.
             */
            private int O2OMidIndustryId;
            private String O2OMidIndustryName;
            private int SmallIndustryId;
            private String SmallIndustryName;

            public int getO2OBigCategroyId() {
                return O2OBigCategroyId;
            }

            public String getO2OBigCategroyName() {
                return O2OBigCategroyName;
            }

            public int getO2OMidIndustryId() {
                return O2OMidIndustryId;
            }

            public String getO2OMidIndustryName() {
                return O2OMidIndustryName;
            }

            public int getSmallIndustryId() {
                return SmallIndustryId;
            }

            public String getSmallIndustryName() {
                return SmallIndustryName;
            }

            public void setO2OBigCategroyId(int O2OBigCategroyId) {
                this.O2OBigCategroyId = O2OBigCategroyId;
            }

            public void setO2OBigCategroyName(String O2OBigCategroyName) {
                this.O2OBigCategroyName = O2OBigCategroyName;
            }

            public void setO2OMidIndustryId(int O2OMidIndustryId) {
                this.O2OMidIndustryId = O2OMidIndustryId;
            }

            public void setO2OMidIndustryName(String O2OMidIndustryName) {
                this.O2OMidIndustryName = O2OMidIndustryName;
            }

            public void setSmallIndustryId(int SmallIndustryId) {
                this.SmallIndustryId = SmallIndustryId;
            }

            public void setSmallIndustryName(String SmallIndustryName) {
                this.SmallIndustryName = SmallIndustryName;
            }
        }
    }
}
