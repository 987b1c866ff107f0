package com.tornerio.bean.response;

import java.util.List;

public class CompanyBrandResponse {

    private int Content;
    /**
     * Message is typed as Object, so whatever is stored keeps its runtime type, and a reader must
     * check or cast it before use.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Rows is a wildcard list: elements come out only as Object, and nothing but null can be added
     * through this reference, so it serves for reading.
     */
    private List<?> Rows;
    private int Total;
    /**
     * Types is the only path to the brand records; while it is null, getTypes().getBrand() throws
     * NullPointerException.
     */
    private TypesBean Types;
    private boolean IsSuccess;
    private boolean IsReturnArray;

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

    /**
     * The parameter is lower-case while the field is capitalized, so the bare assignment reaches
     * the field without needing this.
     */
    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setIsReturnArray(boolean isReturnArray) {
        IsReturnArray = isReturnArray;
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
     * The is-prefix makes JavaBeans introspection see a boolean property named isSuccess rather
     * than IsSuccess; isIsReturnArray below follows the same rule and becomes isReturnArray.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public static class TypesBean {
        /**
         * The list reference is stored and returned as is, so changes a caller makes to it show up
         * through later getBrand calls.
         */
        private List<BrandBean> brand;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        public static class BrandBean {

            private String Agent;
            private String AppDate;
            private String ApplicantCn;
            private String ApplicantEn;
            private String ClsName;
            private String FlowStatus;
            private String FlowStatusDesc;
            /**
             * HasImage and ImageUrl are set separately and nothing here keeps them consistent, so
             * a reader should not infer one from the other.
             */
            private boolean HasImage;
            private String Id;
            private String ImageUrl;
            /**
             * IntCls and Status are primitive ints, so an unset value reads as 0 and cannot be
             * told apart from an explicit 0; the string fields read as null instead.
             */
            private int IntCls;
            private String Name;
            private String RegNo;
            private int Status;

            public void setAgent(String Agent) {
                this.Agent = Agent;
            }

            public void setAppDate(String AppDate) {
                this.AppDate = AppDate;
            }

            public void setApplicantCn(String ApplicantCn) {
                this.ApplicantCn = ApplicantCn;
            }

            public void setApplicantEn(String ApplicantEn) {
                this.ApplicantEn = ApplicantEn;
            }

            public void setClsName(String ClsName) {
                this.ClsName = ClsName;
            }

            public void setFlowStatus(String FlowStatus) {
                this.FlowStatus = FlowStatus;
            }

            public void setFlowStatusDesc(String FlowStatusDesc) {
                this.FlowStatusDesc = FlowStatusDesc;
            }

            public void setHasImage(boolean HasImage) {
                this.HasImage = HasImage;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public void setIntCls(int IntCls) {
                this.IntCls = IntCls;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setRegNo(String RegNo) {
                this.RegNo = RegNo;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getAgent() {
                return Agent;
            }

            public String getAppDate() {
                return AppDate;
            }

            public String getApplicantCn() {
                return ApplicantCn;
            }

            public String getApplicantEn() {
                return ApplicantEn;
            }

            public String getClsName() {
                return ClsName;
            }

            public String getFlowStatus() {
                return FlowStatus;
            }

            public String getFlowStatusDesc() {
                return FlowStatusDesc;
            }

            /**
             * With the is-prefix stripped and the next letter lower-cased, introspection sees this
             * getter as property hasImage.
             */
            public boolean isHasImage() {
                return HasImage;
            }

            public String getId() {
                return Id;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getIntCls() {
                return IntCls;
            }

            public String getName() {
                return Name;
            }

            public String getRegNo() {
                return RegNo;
            }

            public int getStatus() {
                return Status;
            }
        }
    }
}
