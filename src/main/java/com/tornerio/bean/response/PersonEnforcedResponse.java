/*
 * Holds a response whose payload is a list of court records, reached through
 * getTypes().getCourt(), alongside the usual status fields. The outer class and both nested
 * classes implement Serializable, so the whole object tree can be written with Java serialization.
 * That works only if every object referenced at run time is also serializable. The classes hold
 * plain data with no checks; each setter stores the given value or reference as is.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class PersonEnforcedResponse implements Serializable{

    private int Content;
    /**
     * Message is declared as Object, so serializing this class succeeds only if the value stored
     * here at run time is itself Serializable. Otherwise writeObject throws
     * NotSerializableException.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    /**
     * Types is null until set, so a chained call such as getTypes().getCourt() throws
     * NullPointerException on an object that has not been populated.
     */
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * The same rule applies to Rows: both the List implementation and every element must be
     * serializable for the outer object to serialize.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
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

    public List<?> getRows() {
        return Rows;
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

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * This class must stay Serializable, because the outer class holds an instance of it in a
     * non-transient field. Removing the interface would make serializing the outer object fail.
     */
    public static class TypesBean implements Serializable{
        /**
         * The List implementation stored here must also be serializable, along with its CourtBean
         * elements.
         */
        private List<CourtBean> court;

        public List<CourtBean> getCourt() {
            return court;
        }

        public void setCourt(List<CourtBean> court) {
            this.court = court;
        }

        /**
         * Each record mixes String fields with two int fields, Follows and Sourceid, which read as
         * 0 when they are never set.
         */
        public static class CourtBean implements Serializable {
            private String Anno;
            private String Biaodi;
            /**
             * Createdate, Liandate and Updatedate are strings stored exactly as given, so they
             * must be parsed before any comparison by time.
             */
            private String Createdate;
            private String ExecuteGov;
            private int Follows;
            private String Id;
            private String Liandate;
            private String Name;
            /**
             * PartyCardNum is kept as a String, so leading zeros and letters survive unchanged.
             */
            private String PartyCardNum;
            private int Sourceid;
            private String Status;
            private String Updatedate;

            public String getAnno() {
                return Anno;
            }

            public String getBiaodi() {
                return Biaodi;
            }

            public String getCreatedate() {
                return Createdate;
            }

            public String getExecuteGov() {
                return ExecuteGov;
            }

            public int getFollows() {
                return Follows;
            }

            public String getId() {
                return Id;
            }

            public String getLiandate() {
                return Liandate;
            }

            public String getName() {
                return Name;
            }

            public String getPartyCardNum() {
                return PartyCardNum;
            }

            public int getSourceid() {
                return Sourceid;
            }

            public String getStatus() {
                return Status;
            }

            public String getUpdatedate() {
                return Updatedate;
            }

            public void setAnno(String Anno) {
                this.Anno = Anno;
            }

            public void setBiaodi(String Biaodi) {
                this.Biaodi = Biaodi;
            }

            public void setCreatedate(String Createdate) {
                this.Createdate = Createdate;
            }

            public void setExecuteGov(String ExecuteGov) {
                this.ExecuteGov = ExecuteGov;
            }

            /**
             * Accepts any int, including negative values; no range is enforced.
             */
            public void setFollows(int Follows) {
                this.Follows = Follows;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setLiandate(String Liandate) {
                this.Liandate = Liandate;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPartyCardNum(String PartyCardNum) {
                this.PartyCardNum = PartyCardNum;
            }

            /**
             * Like Follows, this setter accepts any int without a range check.
             */
            public void setSourceid(int Sourceid) {
                this.Sourceid = Sourceid;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setUpdatedate(String Updatedate) {
                this.Updatedate = Updatedate;
            }
        }
    }
}
