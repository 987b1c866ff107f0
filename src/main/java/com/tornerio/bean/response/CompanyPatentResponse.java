/*
 * Holds a result made of outer status values and a TypesBean, whose patent list carries one
 * PatentBean per record, each with text fields and five string lists. All three classes implement
 * Serializable, so an instance can be written with Java serialization when the objects in Message,
 * in Rows and in every list are serializable too. Fields start at their defaults and change only
 * through setters, and each getter returns the stored value or reference unchanged. Nothing links
 * Total to the size of Rows or of the patent list.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * This class is Serializable without a declared serialVersionUID, so the runtime-derived id
 * changes whenever the set of fields changes.
 */
public class CompanyPatentResponse implements Serializable{

    private int Content;
    private Object Message;
    private String ReturnCode;
    /**
     * Rows is List<?>, so its elements read only as Object, and a reader must know their real type
     * to use them.
     */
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
     * JavaBeans introspection sees this getter as property isReturnArray, since the is-prefix is
     * stripped and the next letter is lower-cased.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public static class TypesBean implements Serializable{
        private List<PatentBean> patent;

        public List<PatentBean> getPatent() {
            return patent;
        }

        public void setPatent(List<PatentBean> patent) {
            this.patent = patent;
        }

        public static class PatentBean implements Serializable{

            /**
             * ApplicationDate and PublicationDate are plain strings, so sorting or comparing them
             * depends on whatever format the setter was given.
             */
            private String ApplicationDate;
            private String ApplicationNumber;
            /**
             * Each of the five list fields starts as null, not as an empty list, so loops over
             * them need a null check.
             */
            private List<String> AssigneestringList;
            /**
             * IPCDesc and IPCList are separate lists; nothing keeps them the same length or aligns
             * their positions.
             */
            private List<String> IPCDesc;
            private String Id;
            private String KindCodeDesc;
            private String LegalStatusDesc;
            private String PublicationDate;
            private String PublicationNumber;
            private String Title;
            private List<String> Agency;
            private List<String> IPCList;
            private List<String> InventorStringList;

            public void setApplicationDate(String ApplicationDate) {
                this.ApplicationDate = ApplicationDate;
            }

            public void setApplicationNumber(String ApplicationNumber) {
                this.ApplicationNumber = ApplicationNumber;
            }

            /**
             * List setters keep the caller's reference, so later changes the caller makes to that
             * list show up in this bean and in what the getter returns.
             */
            public void setAssigneestringList(List<String> AssigneestringList) {
                this.AssigneestringList = AssigneestringList;
            }

            /**
             * Because the name after set starts with two capitals, as in setIPCDesc, introspection
             * keeps the property name IPCDesc unchanged.
             */
            public void setIPCDesc(List<String> IPCDesc) {
                this.IPCDesc = IPCDesc;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setKindCodeDesc(String KindCodeDesc) {
                this.KindCodeDesc = KindCodeDesc;
            }

            public void setLegalStatusDesc(String LegalStatusDesc) {
                this.LegalStatusDesc = LegalStatusDesc;
            }

            public void setPublicationDate(String PublicationDate) {
                this.PublicationDate = PublicationDate;
            }

            public void setPublicationNumber(String PublicationNumber) {
                this.PublicationNumber = PublicationNumber;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setAgency(List<String> Agency) {
                this.Agency = Agency;
            }

            public void setIPCList(List<String> IPCList) {
                this.IPCList = IPCList;
            }

            public void setInventorStringList(List<String> InventorStringList) {
                this.InventorStringList = InventorStringList;
            }

            public String getApplicationDate() {
                return ApplicationDate;
            }

            public String getApplicationNumber() {
                return ApplicationNumber;
            }

            public List<String> getAssigneestringList() {
                return AssigneestringList;
            }

            public List<String> getIPCDesc() {
                return IPCDesc;
            }

            public String getId() {
                return Id;
            }

            public String getKindCodeDesc() {
                return KindCodeDesc;
            }

            public String getLegalStatusDesc() {
                return LegalStatusDesc;
            }

            public String getPublicationDate() {
                return PublicationDate;
            }

            public String getPublicationNumber() {
                return PublicationNumber;
            }

            public String getTitle() {
                return Title;
            }

            public List<String> getAgency() {
                return Agency;
            }

            public List<String> getIPCList() {
                return IPCList;
            }

            public List<String> getInventorStringList() {
                return InventorStringList;
            }
        }
    }
}
