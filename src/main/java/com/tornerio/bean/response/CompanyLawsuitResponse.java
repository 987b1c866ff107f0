/*
 * Holds a result made of outer status values and a TypesBean, whose lawsuit list carries one
 * LawsuitBean per record. All three classes implement Serializable, so a whole instance, nested
 * records included, can go through Java serialization as long as whatever sits in Message and Rows
 * is serializable too. Each field starts at its Java default and changes only through its setter,
 * and getters return what was last set without any checks. Total, Rows and the lawsuit list are
 * stored apart, so their sizes need not agree.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding or
 * renaming a field changes it, and older serialized forms will then fail to read back.
 */
public class CompanyLawsuitResponse implements Serializable {

    private int Content;
    /**
     * Serializing this instance throws NotSerializableException if the object stored in Message is
     * not serializable, and the same holds for each element of Rows.
     */
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    private int Total;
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

    /**
     * Introspection reads isIsReturnArray and isIsSuccess as the boolean properties isReturnArray
     * and isSuccess.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public static class TypesBean implements Serializable{
        /**
         * The list is held by reference; for serialization, the concrete list class must be
         * serializable as well as its LawsuitBean elements, which are.
         */
        private List<LawsuitBean> lawsuit;

        public List<LawsuitBean> getLawsuit() {
            return lawsuit;
        }

        public void setLawsuit(List<LawsuitBean> lawsuit) {
            this.lawsuit = lawsuit;
        }

        public static class LawsuitBean implements Serializable{

            private String CreateTime;
            /**
             * GSCompanyID, ID and Rn are primitive ints, so an unset one reads as 0, while the
             * string fields read as null.
             */
            private int GSCompanyID;
            private int ID;
            private int Rn;
            private String UpdateTime;
            /**
             * caseno, court, doctype, submittime, title and url are lower-case fields, unlike the
             * capitalized ones above, yet their accessors use the same capitalized get/set form as
             * the others.
             */
            private String caseno;
            private String court;
            private String doctype;
            private String submittime;
            private String title;
            private String url;

            /**
             * Setters store the argument unchanged, so time and date values stay exactly as the
             * strings given, with no parsing or format check.
             */
            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setGSCompanyID(int GSCompanyID) {
                this.GSCompanyID = GSCompanyID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setRn(int Rn) {
                this.Rn = Rn;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setCaseno(String caseno) {
                this.caseno = caseno;
            }

            public void setCourt(String court) {
                this.court = court;
            }

            public void setDoctype(String doctype) {
                this.doctype = doctype;
            }

            public void setSubmittime(String submittime) {
                this.submittime = submittime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCaseno() {
                return caseno;
            }

            public String getCourt() {
                return court;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDoctype() {
                return doctype;
            }

            public int getGSCompanyID() {
                return GSCompanyID;
            }

            public int getID() {
                return ID;
            }

            public int getRn() {
                return Rn;
            }

            public String getSubmittime() {
                return submittime;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
