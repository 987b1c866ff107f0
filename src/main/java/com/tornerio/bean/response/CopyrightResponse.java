package com.tornerio.bean.response;

import java.util.List;

public class CopyrightResponse {

    private int Content;
    private Object Message;
    private String ReturnCode;
    private List<?> Rows;
    /**
     * Total is a plain int set on its own; it is not computed from Rows or from either list inside
     * Types.
     */
    private int Total;
    /**
     * While Types is null, both getTypes().getCopyright() and getTypes().getSoftright() throw
     * NullPointerException, so check Types first.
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

    /**
     * Under introspection the property name is isSuccess, not IsSuccess, because the is-prefix is
     * removed before lower-casing.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public static class TypesBean {
        /**
         * The two lists are independent: either may be null or empty while the other holds
         * records, and setting one never touches the other.
         */
        private List<CopyrightBean> copyright;
        private List<SoftrightBean> softright;

        public List<CopyrightBean> getCopyright() {
            return copyright;
        }

        public void setCopyright(List<CopyrightBean> copyright) {
            this.copyright = copyright;
        }

        public List<SoftrightBean> getSoftright() {
            return softright;
        }

        public void setSoftright(List<SoftrightBean> softright) {
            this.softright = softright;
        }

        public static class CopyrightBean {

            private String Category;
            private String FinishDate;
            private String Name;
            private String Owner;
            private String PublishDate;
            private String RegisterDate;
            private String RegisterNo;

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public void setFinishDate(String FinishDate) {
                this.FinishDate = FinishDate;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOwner(String Owner) {
                this.Owner = Owner;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            public void setRegisterDate(String RegisterDate) {
                this.RegisterDate = RegisterDate;
            }

            public void setRegisterNo(String RegisterNo) {
                this.RegisterNo = RegisterNo;
            }

            public String getCategory() {
                return Category;
            }

            public String getFinishDate() {
                return FinishDate;
            }

            public String getName() {
                return Name;
            }

            public String getOwner() {
                return Owner;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public String getRegisterDate() {
                return RegisterDate;
            }

            public String getRegisterNo() {
                return RegisterNo;
            }
        }

        public static class SoftrightBean {

            private String Category;
            private String Name;
            private String Owner;
            private String PublishDate;
            /**
             * RegisterAperDate is the only registration date here; SoftrightBean has no
             * RegisterDate or FinishDate field.
             */
            private String RegisterAperDate;
            private String RegisterNo;
            private String ShortName;
            /**
             * VersionNo is stored as text, so any numeric comparison needs parsing by the caller.
             */
            private String VersionNo;

            public void setCategory(String Category) {
                this.Category = Category;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setOwner(String Owner) {
                this.Owner = Owner;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            public void setRegisterAperDate(String RegisterAperDate) {
                this.RegisterAperDate = RegisterAperDate;
            }

            public void setRegisterNo(String RegisterNo) {
                this.RegisterNo = RegisterNo;
            }

            public void setShortName(String ShortName) {
                this.ShortName = ShortName;
            }

            public void setVersionNo(String VersionNo) {
                this.VersionNo = VersionNo;
            }

            public String getCategory() {
                return Category;
            }

            public String getName() {
                return Name;
            }

            public String getOwner() {
                return Owner;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public String getRegisterAperDate() {
                return RegisterAperDate;
            }

            public String getRegisterNo() {
                return RegisterNo;
            }

            public String getShortName() {
                return ShortName;
            }

            public String getVersionNo() {
                return VersionNo;
            }
        }
    }
}
