/*
 * Holds the status fields of a response plus one patent record, reached through
 * getTypes().getPatentdetail(). The record keeps its single values, including dates and numbers,
 * as strings. Its multi-valued fields, such as agencies, assignees, IPC entries and inventors, are
 * lists of strings. Nothing is validated or derived: each setter stores the given reference and
 * each getter returns it unchanged. Both Types and patentdetail stay null until they are set, so
 * callers must check each one before reading the record.
 */
package com.tornerio.bean.response;

import java.util.List;

public class PatentDetailResponse {

    /**
     * Content is a primitive int, so an unset value reads as 0.
     */
    private int Content;
    /**
     * Message is declared as Object, so callers must check its runtime type before casting it.
     */
    private Object Message;
    /**
     * ReturnCode is text, so compare it with equals rather than ==.
     */
    private String ReturnCode;
    private int Total;
    /**
     * Types is a single nested object rather than a list. Until it is set, getTypes() returns
     * null, so a chained call such as getTypes().getPatentdetail() throws NullPointerException.
     */
    private TypesBean Types;
    /**
     * Both flags default to false when they are never set.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Elements are typed only as wildcard, so they can be read only as Object.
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
     * A wrapper with one property, whose only effect is to nest the record one level deeper.
     */
    public static class TypesBean {
        private PatentdetailBean patentdetail;

        public PatentdetailBean getPatentdetail() {
            return patentdetail;
        }

        public void setPatentdetail(PatentdetailBean patentdetail) {
            this.patentdetail = patentdetail;
        }

        public static class PatentdetailBean {
            /**
             * A field named Abstract compiles because Java keywords are case-sensitive and the
             * keyword abstract is lower case. Renaming the field to that lower-case form would not
             * compile.
             */
            private String Abstract;
            private String Agent;
            /**
             * Dates are strings in whatever format they were set in. String order matches date
             * order only for fixed-width, year-first text, so parse the dates before comparing or
             * sorting them.
             */
            private String ApplicationDate;
            private String ApplicationNumber;
            private String AssiantExaminer;
            private String Cites;
            private String DocumentTypes;
            private String KindCodeDesc;
            private String LegalStatusDate;
            private String LegalStatusDesc;
            private String OtherReferences;
            private String PatentImage;
            private String PrimaryExaminer;
            private String PublicationDate;
            private String PublicationNumber;
            private String Title;
            /**
             * The list fields are null until they are set, and an empty list is different from
             * null, so code that iterates over them needs a null check.
             */
            private List<String> Agency;
            private List<String> AssigneestringList;
            /**
             * IPCDesc and IPCList are separate lists; nothing here keeps them the same length or
             * pairs their elements by index.
             */
            private List<String> IPCDesc;
            private List<String> IPCList;
            private List<String> InventorStringList;

            public String getAbstract() {
                return Abstract;
            }

            public List<String> getAgency() {
                return Agency;
            }

            public String getAgent() {
                return Agent;
            }

            public String getApplicationDate() {
                return ApplicationDate;
            }

            public String getApplicationNumber() {
                return ApplicationNumber;
            }

            public String getAssiantExaminer() {
                return AssiantExaminer;
            }

            public List<String> getAssigneestringList() {
                return AssigneestringList;
            }

            public String getCites() {
                return Cites;
            }

            public String getDocumentTypes() {
                return DocumentTypes;
            }

            public List<String> getIPCDesc() {
                return IPCDesc;
            }

            public List<String> getIPCList() {
                return IPCList;
            }

            public List<String> getInventorStringList() {
                return InventorStringList;
            }

            public String getKindCodeDesc() {
                return KindCodeDesc;
            }

            public String getLegalStatusDate() {
                return LegalStatusDate;
            }

            public String getLegalStatusDesc() {
                return LegalStatusDesc;
            }

            public String getOtherReferences() {
                return OtherReferences;
            }

            public String getPatentImage() {
                return PatentImage;
            }

            public String getPrimaryExaminer() {
                return PrimaryExaminer;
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

            public void setAbstract(String Abstract) {
                this.Abstract = Abstract;
            }

            /**
             * Stores the caller's list object itself, not a copy, so later changes the caller
             * makes to that list show up through getAgency().
             */
            public void setAgency(List<String> Agency) {
                this.Agency = Agency;
            }

            public void setAgent(String Agent) {
                this.Agent = Agent;
            }

            public void setApplicationDate(String ApplicationDate) {
                this.ApplicationDate = ApplicationDate;
            }

            public void setApplicationNumber(String ApplicationNumber) {
                this.ApplicationNumber = ApplicationNumber;
            }

            public void setAssiantExaminer(String AssiantExaminer) {
                this.AssiantExaminer = AssiantExaminer;
            }

            /**
             * The same sharing applies here: the list passed in is exactly the one
             * getAssigneestringList() returns later.
             */
            public void setAssigneestringList(List<String> AssigneestringList) {
                this.AssigneestringList = AssigneestringList;
            }

            public void setCites(String Cites) {
                this.Cites = Cites;
            }

            public void setDocumentTypes(String DocumentTypes) {
                this.DocumentTypes = DocumentTypes;
            }

            public void setIPCDesc(List<String> IPCDesc) {
                this.IPCDesc = IPCDesc;
            }

            public void setIPCList(List<String> IPCList) {
                this.IPCList = IPCList;
            }

            /**
             * This setter also keeps the caller's list rather than a copy.
             */
            public void setInventorStringList(List<String> InventorStringList) {
                this.InventorStringList = InventorStringList;
            }

            public void setKindCodeDesc(String KindCodeDesc) {
                this.KindCodeDesc = KindCodeDesc;
            }

            public void setLegalStatusDate(String LegalStatusDate) {
                this.LegalStatusDate = LegalStatusDate;
            }

            public void setLegalStatusDesc(String LegalStatusDesc) {
                this.LegalStatusDesc = LegalStatusDesc;
            }

            public void setOtherReferences(String OtherReferences) {
                this.OtherReferences = OtherReferences;
            }

            /**
             * PatentImage is stored as given; nothing checks that it holds a usable address or
             * path.
             */
            public void setPatentImage(String PatentImage) {
                this.PatentImage = PatentImage;
            }

            public void setPrimaryExaminer(String PrimaryExaminer) {
                this.PrimaryExaminer = PrimaryExaminer;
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
        }
    }
}
