/*
 * Carries one job-listing response: the same envelope of success flag, return code, message, total
 * and untyped rows, plus a Types holder whose jobs list holds the postings. Unlike the
 * company-search response it does not implement Serializable, so Java serialization of it fails.
 * Callers read getTypes().getJobs() and must check each step for null, since no field has a
 * default.
 */
package com.tornerio.bean;

import java.util.List;

public class CompanyJobBean {

    /**
     * Content is an int and Message a raw Object; the class does no casting, so code reading
     * Message must know the type that was stored.
     */
    private int Content;
    private Object Message;
    private String ReturnCode;
    private TypesBean Types;
    /**
     * The Is-prefixed booleans yield the accessors isIsReturnArray and isIsSuccess; both read
     * false until set.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Rows is a wildcard list with no element type; the typed postings are in TypesBean.jobs.
     */
    private List<?> Rows;
    /**
     * Total is stored separately from the size of the jobs list and is not checked against it.
     */
    private int Total;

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

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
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

    public static class TypesBean {
        /**
         * This is the holder's only field. The list is stored and returned as the same reference,
         * so a change made through either side shows on both.
         */
        private List<JobsBean> jobs;

        public List<JobsBean> getJobs() {
            return jobs;
        }

        public void setJobs(List<JobsBean> jobs) {
            this.jobs = jobs;
        }

        /**
         * Holds one posting. Every value except the two ids is a string, so numbers such as Salary
         * or Number and times such as PublishTime are kept as text with no parsing.
         */
        public static class JobsBean {

            private String Area;
            /**
             * CName and CompanyName are separate fields; neither is filled from the other.
             */
            private String CName;
            private String CompanyName;
            private String CreateTime;
            private String Description;
            private String Education;
            private String Experience;
            /**
             * GSCompanyID and JobsID are the only int fields and read 0 when unset, which cannot
             * be told apart from a real 0.
             */
            private int GSCompanyID;
            private int JobsID;
            private String Number;
            private String PublishTime;
            private String Salary;
            private String Source;
            private String Title;

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getCName() {
                return CName;
            }

            public void setCName(String CName) {
                this.CName = CName;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String Education) {
                this.Education = Education;
            }

            public String getExperience() {
                return Experience;
            }

            public void setExperience(String Experience) {
                this.Experience = Experience;
            }

            public int getGSCompanyID() {
                return GSCompanyID;
            }

            public void setGSCompanyID(int GSCompanyID) {
                this.GSCompanyID = GSCompanyID;
            }

            public int getJobsID() {
                return JobsID;
            }

            public void setJobsID(int JobsID) {
                this.JobsID = JobsID;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(String PublishTime) {
                this.PublishTime = PublishTime;
            }

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String Salary) {
                this.Salary = Salary;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
