/*
 * Holds a response envelope of the same shape as the other beans here (status flags, return code,
 * message, total, content, untyped Rows). Its Types part lists DataListBean entries made of eight
 * string fields: interface type, last update time, memo, MidCode and four extra slots. Unlike in
 * CompanyReleaseBean, DataListBean is nested inside TypesBean, so it is referred to as
 * DataVersionBean.TypesBean.DataListBean. No class in this file is Serializable. Every value is
 * stored and returned as given; no accessor converts or checks it.
 */
package com.tornerio.bean;

import java.util.List;

public class DataVersionBean {

    /**
     * Defaults are 0, false and null until set, so getTypes() returns null until setTypes runs.
     */
    private int Content;
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    private int Total;
    private TypesBean Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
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

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public static class TypesBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * As a static nested class it needs no enclosing TypesBean instance. All eight fields are
         * plain strings with no parsing, so LastUpdateTime stays in whatever text form it was set
         * with.
         */
        public static class DataListBean {

            private String InterfaceType;
            private String LastUpdateTime;
            private String Memo;
            /**
             * The entry's middle-industry code and its four data files (HomeActivity.loadIndustryData
             * reads them: which files hold what depends on MidCode).
             */
            private String MidCode;
            /**
             * Extra0 to Extra3 are four independent string slots with matching getters and
             * setters. Nothing in this class ties them to one another or fills them.
             */
            private String Extra0;
            private String Extra1;
            private String Extra2;
            private String Extra3;

            public String getInterfaceType() {
                return InterfaceType;
            }

            public void setInterfaceType(String InterfaceType) {
                this.InterfaceType = InterfaceType;
            }

            public String getLastUpdateTime() {
                return LastUpdateTime;
            }

            public void setLastUpdateTime(String LastUpdateTime) {
                this.LastUpdateTime = LastUpdateTime;
            }

            public String getMemo() {
                return Memo;
            }

            public void setMemo(String Memo) {
                this.Memo = Memo;
            }

            public String getMidCode() {
                return MidCode;
            }

            public void setMidCode(String MidCode) {
                this.MidCode = MidCode;
            }

            public String getExtra0() {
                return Extra0;
            }

            public void setExtra0(String Extra0) {
                this.Extra0 = Extra0;
            }

            public String getExtra1() {
                return Extra1;
            }

            public void setExtra1(String Extra1) {
                this.Extra1 = Extra1;
            }

            public String getExtra2() {
                return Extra2;
            }

            public void setExtra2(String Extra2) {
                this.Extra2 = Extra2;
            }

            public String getExtra3() {
                return Extra3;
            }

            public void setExtra3(String Extra3) {
                this.Extra3 = Extra3;
            }
        }
    }
}
