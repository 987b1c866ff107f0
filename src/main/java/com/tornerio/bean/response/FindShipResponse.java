/*
 * Holds a reply envelope whose Types part carries a TotalCount string and DataList, a list of
 * DataListBean records describing a ship listing: name, type, capacity and size, route start and
 * end by province and city id with their names, dates, cargo name and weight range, contact fields
 * and creation and update fields. Each value is reached through a plain getter and setter pair
 * with no checks, so what is stored is returned unchanged. The outer class and both nested classes
 * are Serializable with fixed serialVersionUID constants, so streamed instances stay readable
 * while those constants and the field types are left unchanged.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class FindShipResponse implements Serializable {

    /**
     * Content : 0
     * IsReturnArray : false
     * IsSuccess : true
     * Message : null
     * ReturnCode : 200
     * Rows : []
     * Total : 0
     * Types : {"DataList":[],"TotalCount":"0"}
     */

    private static final long serialVersionUID = -3709568990595826131L;
    /**
     * Content and Total are primitives, so an unset value reads as 0; the count shown under Types
     * in the sample is a separate String field, TotalCount.
     */
    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Message is typed Object; serializing this instance throws NotSerializableException if it
     * holds a non-serializable value, and the same holds for each element in Rows.
     */
    private Object Message;
    private String ReturnCode;
    private TypesBean Types;
    private List<?> Rows;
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
     * Static nested holder whose TotalCount is text, so a caller comparing it with the size of
     * DataList must parse it first, e.g. the sample value "0" parses to 0 and matches an empty
     * list.
     */
    public static class TypesBean implements Serializable {
        /**
         * DataList : []
         * TotalCount : 0
         */

        private static final long serialVersionUID = -7752712161105692526L;
        /**
         * TotalCount is null when it was never set, and Integer.parseInt on a null value throws
         * NumberFormatException.
         */
        private String TotalCount;
        private List<DataListBean> DataList;

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }
        /**
         * Field declarations are interleaved with their accessors, but Java serialization matches
         * fields by name and type, so this member order does not affect the serialized form.
         * CreateBy, CreateDate, UpdateDate, Remark, rowIndex and AreaID are fields that the key
         * list above leaves out.
         */
        public static class DataListBean implements Serializable {
            /**
             * ID : 为空
             * LinkMobile : 为空联系电话，需隐藏
             * LinkName : 为空联系人，需隐藏
             * ShipArea : 为空船籍地区
             * ShipCapacity : 为空载重吨位
             * ShipName : 为空船名
             * ShipType : 为空船只类型中文
             * StartShipProvince : 为空进港省ID
             * StartShipProvinceName : 为空进港省中文
             * StartShipCity : 为空进港市ID
             * StartShipCityName : 为空进港市中文
             * StartShipDate : 为空进港日期（建议相对时间）
             * EndShipProvince : 为空抵达省ID
             * EndShipProvinceName : 为空抵达省中文
             * EndShipCity : 为空抵达市ID
             * EndShipCityName : 为空抵达市中文
             * EndShipDate : 为空抵达日期（建议相对时间）
             * ShipCreateYear : 为空出厂年份
             * ShipLength : 为空长度
             * ShipWidth : 为空宽度
             * CargoName : 为空货物名称
             * CargoMaxWeight : 为空最大运货量
             * CargoMinWeight : 为空最小运货量
             * EmptyShipDate : 为空空载日期
             */

            private static final long serialVersionUID = -7680696614660857639L;

            /**
             * CreateBy, CreateDate and UpdateDate are plain strings, and no date parsing or format
             * check is done on them here.
             */
            private String CreateBy;
            private String CreateDate;

            public String getUpdateDate() {
                return UpdateDate;
            }

            /**
             * Setters in this class come in two styles: they assign by bare field name where the
             * parameter is lower-cased, and go through this where the parameter shares the field's
             * own name. Both styles write the same field.
             */
            public void setUpdateDate(String updateDate) {
                UpdateDate = updateDate;
            }

            public String getCreateBy() {
                return CreateBy;
            }

            public void setCreateBy(String createBy) {
                CreateBy = createBy;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String createDate) {
                CreateDate = createDate;
            }

            private String UpdateDate;
            private String LinkMobile;
            private String LinkName;
            private String ShipArea;
            private String Remark;

            public double getShipWidth() {
                return ShipWidth;
            }

            public void setShipWidth(double shipWidth) {
                ShipWidth = shipWidth;
            }

            /**
             * Width, length and capacity are primitive doubles, so an unset value reads as 0.0
             * rather than null.
             */
            private double ShipWidth;
            private double ShipCapacity;
            private String ShipName;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            private int ID;
            private String ShipType;
            /**
             * Province and city fields come in pairs of an int id and a String name that are set
             * independently, so nothing here keeps a name in step with its id.
             */
            private int StartShipProvince;
            private String StartShipProvinceName;
            private int StartShipCity;
            private String StartShipCityName;
            /**
             * StartShipDate, EndShipDate and EmptyShipDate are raw strings, stored and returned
             * exactly as set.
             */
            private String StartShipDate;
            private int EndShipProvince;
            private String EndShipProvinceName;
            private int EndShipCity;
            private String EndShipCityName;
            private String EndShipDate;
            /**
             * ShipCreateYear is an int, so a year that was never set reads as 0.
             */
            private int ShipCreateYear;
            private double ShipLength;
            private String CargoName;
            /**
             * Unlike the other numeric fields, the cargo weight range uses boxed Double, so an
             * unset bound is null; unboxing it, as in double max = getCargoMaxWeight(), then
             * throws NullPointerException.
             */
            private Double CargoMaxWeight;
            private Double CargoMinWeight;
            private String EmptyShipDate;

            public int getRowIndex() {
                return rowIndex;
            }

            public void setRowIndex(int rowIndex) {
                this.rowIndex = rowIndex;
            }

            /**
             * rowIndex starts lower-case while the other fields start upper-case; its accessors
             * getRowIndex and setRowIndex still follow JavaBean naming, and it defaults to 0.
             */
            private int rowIndex;

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int areaID) {
                AreaID = areaID;
            }

            private int AreaID;


            public String getLinkMobile() {
                return LinkMobile;
            }

            public void setLinkMobile(String LinkMobile) {
                this.LinkMobile = LinkMobile;
            }

            public String getLinkName() {
                return LinkName;
            }

            public void setLinkName(String LinkName) {
                this.LinkName = LinkName;
            }

            public String getShipArea() {
                return ShipArea;
            }

            public void setShipArea(String ShipArea) {
                this.ShipArea = ShipArea;
            }

            public double getShipCapacity() {
                return ShipCapacity;
            }

            public void setShipCapacity(double ShipCapacity) {
                this.ShipCapacity = ShipCapacity;
            }

            public String getShipName() {
                return ShipName;
            }

            public void setShipName(String ShipName) {
                this.ShipName = ShipName;
            }

            public String getShipType() {
                return ShipType;
            }

            public void setShipType(String ShipType) {
                this.ShipType = ShipType;
            }

            public int getStartShipProvince() {
                return StartShipProvince;
            }

            public void setStartShipProvince(int StartShipProvince) {
                this.StartShipProvince = StartShipProvince;
            }

            public String getStartShipProvinceName() {
                return StartShipProvinceName;
            }

            public void setStartShipProvinceName(String StartShipProvinceName) {
                this.StartShipProvinceName = StartShipProvinceName;
            }

            public int getStartShipCity() {
                return StartShipCity;
            }

            public void setStartShipCity(int StartShipCity) {
                this.StartShipCity = StartShipCity;
            }

            public String getStartShipCityName() {
                return StartShipCityName;
            }

            public void setStartShipCityName(String StartShipCityName) {
                this.StartShipCityName = StartShipCityName;
            }

            public String getStartShipDate() {
                return StartShipDate;
            }

            public void setStartShipDate(String StartShipDate) {
                this.StartShipDate = StartShipDate;
            }

            public int getEndShipProvince() {
                return EndShipProvince;
            }

            public void setEndShipProvince(int EndShipProvince) {
                this.EndShipProvince = EndShipProvince;
            }

            public String getEndShipProvinceName() {
                return EndShipProvinceName;
            }

            public void setEndShipProvinceName(String EndShipProvinceName) {
                this.EndShipProvinceName = EndShipProvinceName;
            }

            public int getEndShipCity() {
                return EndShipCity;
            }

            public void setEndShipCity(int EndShipCity) {
                this.EndShipCity = EndShipCity;
            }

            public String getEndShipCityName() {
                return EndShipCityName;
            }

            public void setEndShipCityName(String EndShipCityName) {
                this.EndShipCityName = EndShipCityName;
            }

            public String getEndShipDate() {
                return EndShipDate;
            }

            public void setEndShipDate(String EndShipDate) {
                this.EndShipDate = EndShipDate;
            }

            public int getShipCreateYear() {
                return ShipCreateYear;
            }

            public void setShipCreateYear(int ShipCreateYear) {
                this.ShipCreateYear = ShipCreateYear;
            }

            public double getShipLength() {
                return ShipLength;
            }

            public void setShipLength(double ShipLength) {
                this.ShipLength = ShipLength;
            }

            public String getCargoName() {
                return CargoName;
            }

            public void setCargoName(String CargoName) {
                this.CargoName = CargoName;
            }

            /**
             * Returns the boxed value, which may be null, so check it before using it in
             * arithmetic.
             */
            public Double getCargoMaxWeight() {
                return CargoMaxWeight;
            }

            public void setCargoMaxWeight(Double CargoMaxWeight) {
                this.CargoMaxWeight = CargoMaxWeight;
            }

            public Double getCargoMinWeight() {
                return CargoMinWeight;
            }

            public void setCargoMinWeight(Double CargoMinWeight) {
                this.CargoMinWeight = CargoMinWeight;
            }

            public String getEmptyShipDate() {
                return EmptyShipDate;
            }

            public void setEmptyShipDate(String EmptyShipDate) {
                this.EmptyShipDate = EmptyShipDate;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }
        }
    }
}
