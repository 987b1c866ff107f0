/*
 * Models a paged result in which status fields (ReturnCode, IsSuccess, IsReturnArray, Total,
 * Content, Message) sit beside two list slots: the untyped Rows and Types.DataList, whose
 * DataListBean entries hold exhibition fields such as place, dates, organisers, images and areas.
 * Every member is a plain field with a getter and setter, so nothing cross-checks the status
 * fields against the lists. Only DataListBean implements Serializable, so single entries can go
 * through Java serialization while ZHBean and TypesBean cannot.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class ZHBean {

    /**
     * Wildcard list; elements come back as Object, and unlike DataList below the class fixes no
     * element type.
     */
    private List<?> Rows;
    private TypesBean Types;
    private String ReturnCode;
    /**
     * Both flags default to false when never set, so an unset IsSuccess reads the same as an
     * explicit false.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Total and Content default to 0; Total is not derived from or checked against the size of
     * Rows or DataList.
     */
    private int Total;
    private int Content;
    /**
     * Declared as Object, so any value can be stored and callers must check its runtime type
     * before casting.
     */
    private Object Message;

    public List<?> getRows() {
        return Rows;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called isReturnArray, which
     * setIsReturnArray matches; isIsSuccess and setIsSuccess pair the same way.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public int getTotal() {
        return Total;
    }

    public int getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * Wraps the typed list; it is null until setDataList is called, and the setter keeps the
     * caller's list itself rather than a copy.
     */
    public static class TypesBean {

        private List<DataListBean> DataList;

        /**
         * Returns the stored list directly, so callers that modify it change this bean's contents.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Serializable, so each field's value must be serializable too: the String and int fields
         * are, but if Hits holds an object whose class is not, writing the entry throws
         * NotSerializableException.
         */
        public static class DataListBean implements Serializable {
            private String City;
            private String ContractorsUnits;
            private String ExhibitionAddress;
            private String ExhibitionImage;
            private String ExhibitionUrl;
            /**
             * Typed as Object while the other numeric-looking fields are int, so its runtime type
             * is whatever was assigned and it may be null.
             */
            private Object Hits;
            private int Id;
            private int IndustryId;
            private String IndustryName;
            private String Organizers;
            private String Province;
            /**
             * RN is stored as given; nothing here derives it from the entry's position in
             * DataList.
             */
            private int RN;
            /**
             * StartTime and EndTime are raw strings; no parsing or start-before-end check happens
             * here.
             */
            private String StartTime;
            private String SupportUnits;
            private String Title;
            private int TypeId;
            private String VenueName;
            /**
             * The only lower-case field in this class; its accessors are getBgImgUrl and
             * setBgImgUrl.
             */
            private String bgImgUrl;
            private String EndTime;
            /**
             * Area_T and Area_P default to 0 and are not related to each other by any code here.
             */
            private int Area_T;
            private int Area_P;

            public String getCity() {
                return City;
            }

            public String getContractorsUnits() {
                return ContractorsUnits;
            }

            public String getExhibitionAddress() {
                return ExhibitionAddress;
            }

            public String getExhibitionImage() {
                return ExhibitionImage;
            }

            public String getExhibitionUrl() {
                return ExhibitionUrl;
            }

            public Object getHits() {
                return Hits;
            }

            public int getId() {
                return Id;
            }

            public int getIndustryId() {
                return IndustryId;
            }

            public String getIndustryName() {
                return IndustryName;
            }

            public String getOrganizers() {
                return Organizers;
            }

            public String getProvince() {
                return Province;
            }

            public int getRN() {
                return RN;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getSupportUnits() {
                return SupportUnits;
            }

            public String getTitle() {
                return Title;
            }

            public int getTypeId() {
                return TypeId;
            }

            public String getVenueName() {
                return VenueName;
            }

            public String getBgImgUrl() {
                return bgImgUrl;
            }

            public String getEndTime() {
                return EndTime;
            }

            public int getArea_T() {
                return Area_T;
            }

            public int getArea_P() {
                return Area_P;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public void setContractorsUnits(String ContractorsUnits) {
                this.ContractorsUnits = ContractorsUnits;
            }

            public void setExhibitionAddress(String ExhibitionAddress) {
                this.ExhibitionAddress = ExhibitionAddress;
            }

            public void setExhibitionImage(String ExhibitionImage) {
                this.ExhibitionImage = ExhibitionImage;
            }

            public void setExhibitionUrl(String ExhibitionUrl) {
                this.ExhibitionUrl = ExhibitionUrl;
            }

            public void setHits(Object Hits) {
                this.Hits = Hits;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setIndustryId(int IndustryId) {
                this.IndustryId = IndustryId;
            }

            public void setIndustryName(String IndustryName) {
                this.IndustryName = IndustryName;
            }

            public void setOrganizers(String Organizers) {
                this.Organizers = Organizers;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setSupportUnits(String SupportUnits) {
                this.SupportUnits = SupportUnits;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setTypeId(int TypeId) {
                this.TypeId = TypeId;
            }

            public void setVenueName(String VenueName) {
                this.VenueName = VenueName;
            }

            public void setBgImgUrl(String bgImgUrl) {
                this.bgImgUrl = bgImgUrl;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setArea_T(int Area_T) {
                this.Area_T = Area_T;
            }

            public void setArea_P(int Area_P) {
                this.Area_P = Area_P;
            }
        }
    }
}
