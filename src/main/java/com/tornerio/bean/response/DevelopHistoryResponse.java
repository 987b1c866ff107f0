/*
 * Holds a result made of outer status values and a TypesBean, whose deve list carries one DeveBean
 * per record. All three classes implement Serializable, so an instance and its nested records can
 * be serialized when Message and Rows hold serializable objects. DeveBean mixes text fields and
 * int ids with two more fields, fragmentIndex and isNormal. Nothing in the class derives those two
 * from the other fields.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class DevelopHistoryResponse implements Serializable {

    private int Content;
    private Object Message;
    private String ReturnCode;
    /**
     * Rows is a wildcard list, readable only as Object, and its elements must be serializable for
     * this instance to serialize.
     */
    private List<?> Rows;
    private int Total;
    /**
     * A null Types makes getTypes().getDeve() throw NullPointerException, so readers must check it
     * before reaching the records.
     */
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;

    public void setContent(int Content) {
        this.Content = Content;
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

    public void setIsReturnArray(boolean isReturnArray) {
        IsReturnArray = isReturnArray;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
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

    public static class TypesBean implements Serializable{
        private List<DeveBean> deve;

        public List<DeveBean> getDeve() {
            return deve;
        }

        public void setDeve(List<DeveBean> deve) {
            this.deve = deve;
        }

        public static class DeveBean implements Serializable{

            private String CName;
            private String Category;
            private String CreateTime;
            /**
             * DeveID and GSCompanyID are ints, so an unset id reads as 0, while CName, Category,
             * CreateTime, Time and Title stay null until set.
             */
            private int DeveID;
            private int GSCompanyID;
            private String Time;
            private String Title;
            /**
             * fragmentIndex defaults to 0 and isNormal to false; each changes only through its own
             * setter and has no link to Time or Category.
             */
            private int fragmentIndex;
            private boolean isNormal;

            /**
             * The boolean field is named isNormal, so its accessors drop the prefix; isNormal()
             * and setNormal together form the bean property normal.
             */
            public boolean isNormal() {
                return isNormal;
            }

            /**
             * The parameter name normal differs from the field name, so the assignment needs no
             * this qualifier.
             */
            public void setNormal(boolean normal) {
                isNormal = normal;
            }

            public void setFragmentIndex(int fragmentIndex) {
                this.fragmentIndex = fragmentIndex;
            }

            public int getFragmentIndex() {
                return fragmentIndex;
            }

            /**
             * CName begins with two capitals, so the introspected property stays CName rather than
             * cName.
             */
            public void setCName(String CName) {
                this.CName = CName;
            }

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDeveID(int DeveID) {
                this.DeveID = DeveID;
            }

            public void setGSCompanyID(int GSCompanyID) {
                this.GSCompanyID = GSCompanyID;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCName() {
                return CName;
            }

            public String getCategory() {
                return Category;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getDeveID() {
                return DeveID;
            }

            public int getGSCompanyID() {
                return GSCompanyID;
            }

            public String getTime() {
                return Time;
            }

            public String getTitle() {
                return Title;
            }
        }
    }
}
