/*
 * Holds a reply envelope of status flags, a return code, a message, a count, an untyped row list
 * and a Types object whose disHonest list carries the detail records as DisHonestBean instances.
 * Each field is reached only through a plain getter and setter pair with no checks or conversion,
 * so whatever a caller stores is returned unchanged. All three classes implement Serializable, so
 * a whole instance, nested lists included, can go through Java object serialization as long as
 * every object held in Rows and Message is itself serializable.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * read back.
 */
public class DishonestResponse  implements Serializable {

    /**
     * Content : 20
     * IsReturnArray : false
     * IsSuccess : false
     * Message : null
     * ReturnCode : 25S
     * Rows : []
     * Total : 1
     */

    private int Content;
    /**
     * The boolean accessors add the is prefix to names that already start with Is, giving
     * isIsReturnArray and isIsSuccess; JavaBean introspection therefore reports the properties as
     * isReturnArray and isSuccess.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Message is typed Object, so any value fits, but serializing this instance throws
     * NotSerializableException if it holds a value that is not serializable.
     */
    private Object Message;
    private String ReturnCode;
    private TypesBean Types;
    /**
     * Rows has a wildcard element type, so through this reference callers can read elements only
     * as Object and cannot add anything but null.
     */
    private List<?> Rows;
    /**
     * Total and Content are primitives, so an instance never given a value reports 0, and a
     * missing count cannot be told apart from a real zero.
     */
    private int Total;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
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

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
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

    /**
     * Static nested, so it can be created without an outer DishonestResponse instance; its only
     * state is the list of detail records, which is null until set.
     */
    public static class TypesBean implements Serializable {
        private List<DisHonestBean> disHonest;

        public List<DisHonestBean> getDisHonest() {
            return disHonest;
        }

        public void setDisHonest(List<DisHonestBean> disHonest) {
            this.disHonest = disHonest;
        }

        /**
         * Every field is a String, so publishdate and regdate are kept as text with no parsing or
         * format check here, and any field not set stays null.
         */
        public static class DisHonestBean implements Serializable  {

            private String areaname;
            private String businessentity;
            private String cardnum;
            private String casecode;
            private String courtname;
            private String disrupttypename;
            private String duty;
            private String gistid;
            private String gistunit;
            private String iname;
            private String performance;
            private String publishdate;
            private String regdate;
            private String type;

            public String getAreaname() {
                return areaname;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public String getBusinessentity() {
                return businessentity;
            }

            public void setBusinessentity(String businessentity) {
                this.businessentity = businessentity;
            }

            public String getCardnum() {
                return cardnum;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public String getCasecode() {
                return casecode;
            }

            public void setCasecode(String casecode) {
                this.casecode = casecode;
            }

            public String getCourtname() {
                return courtname;
            }

            public void setCourtname(String courtname) {
                this.courtname = courtname;
            }

            public String getDisrupttypename() {
                return disrupttypename;
            }

            public void setDisrupttypename(String disrupttypename) {
                this.disrupttypename = disrupttypename;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getGistid() {
                return gistid;
            }

            public void setGistid(String gistid) {
                this.gistid = gistid;
            }

            public String getGistunit() {
                return gistunit;
            }

            public void setGistunit(String gistunit) {
                this.gistunit = gistunit;
            }

            public String getIname() {
                return iname;
            }

            public void setIname(String iname) {
                this.iname = iname;
            }

            public String getPerformance() {
                return performance;
            }

            public void setPerformance(String performance) {
                this.performance = performance;
            }

            public String getPublishdate() {
                return publishdate;
            }

            public void setPublishdate(String publishdate) {
                this.publishdate = publishdate;
            }

            public String getRegdate() {
                return regdate;
            }

            public void setRegdate(String regdate) {
                this.regdate = regdate;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
