/*
 * Holds one decoded server response for a product listing. The response has a status envelope
 * (flags, a return code, a total, a message and an untyped Rows list) and a nested Types object
 * whose datalist carries the product rows. The outer class, TypesBean and DatalistBean only store
 * values: each getter returns its field as stored and each setter replaces it. Nothing is
 * validated or defaulted beyond Java's own 0, false and null. Field names copy the keys in the
 * sample comments, capitalisation included.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * The row list sits two levels down, at getTypes().getDatalist(). Either level can be null if it
 * was never set, so check both before iterating.
 */
public class ProductBean {

    /**
     * Content : 12
     * IsSuccess : true
     * IsUserDataAESEncrypt : false
     * IsReturnArray : false
     * Rows : []
     */

    private int Content;
    /**
     * This is a primitive, so it reads false until set. A response that never set it looks the
     * same as a failed one.
     */
    private boolean IsSuccess;
    /**
     * The flag is only recorded here; no code in this class encrypts or decrypts anything.
     */
    private boolean IsUserDataAESEncrypt;
    private boolean IsReturnArray;
    /**
     * Typed Object, so check the runtime type before treating it as text.
     */
    private Object Message;
    private String ReturnCode;
    /**
     * Kept apart from the size of datalist; nothing here keeps the two in step.
     */
    private int Total;
    private TypesBean Types;
    /**
     * The element type is unknown, so items can only be read as Object. The sample shows this list
     * empty.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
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

    /**
     * A null datalist and an empty one are different states to a caller.
     */
    public static class TypesBean {
        private List<DatalistBean> datalist;

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * One product row. Ids and counts are ints; price, image, address, time and the two name
         * fields are Strings.
         */
        public static class DatalistBean {
            /**
             * RN : 1
             * ShangQingID : 26251
             * ShangQingTitle : P1
             * ShangQingImg1 :
             * ReadCount : 123
             * Price : 1.00元/件
             * Commission : 50
             * Distance : 19
             * ContactAddress :
             * IsTrad : 1
             * UpdateTime : 2017-02-10
             * ShangQingSource : 2
             * p_Name : 展V3×2，台V5×1
             * t_Name : 展台
             * PromoteID : 14503
             */

            private int RN;
            /**
             * An int here, whereas ProductInquiryBean keeps its product id as a String, so
             * comparing ids across the two needs a conversion.
             */
            private int ShangQingID;
            private String ShangQingTitle;
            private String ShangQingImg1;
            private int ReadCount;
            /**
             * Stored as text, and the sample value carries more than a bare number. Parse it
             * before doing any arithmetic.
             */
            private String Price;
            private int Commission;
            /**
             * A whole number, unlike the double Distance in ProudctO2oBean, so fractional values
             * cannot be held here.
             */
            private int Distance;
            private String ContactAddress;
            /**
             * An int flag rather than a boolean; the sample holds 1, so compare against numbers.
             */
            private int IsTrad;
            /**
             * Kept as the raw string (the sample is a plain year-month-day text). No date parsing
             * happens here.
             */
            private String UpdateTime;
            private int ShangQingSource;
            /**
             * The lower-case, underscored field name yields the accessors getP_Name and setP_Name.
             */
            private String p_Name;
            private String t_Name;
            private int PromoteID;

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public int getShangQingID() {
                return ShangQingID;
            }

            public void setShangQingID(int ShangQingID) {
                this.ShangQingID = ShangQingID;
            }

            public String getShangQingTitle() {
                return ShangQingTitle;
            }

            public void setShangQingTitle(String ShangQingTitle) {
                this.ShangQingTitle = ShangQingTitle;
            }

            public String getShangQingImg1() {
                return ShangQingImg1;
            }

            public void setShangQingImg1(String ShangQingImg1) {
                this.ShangQingImg1 = ShangQingImg1;
            }

            public int getReadCount() {
                return ReadCount;
            }

            public void setReadCount(int ReadCount) {
                this.ReadCount = ReadCount;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public int getCommission() {
                return Commission;
            }

            public void setCommission(int Commission) {
                this.Commission = Commission;
            }

            public int getDistance() {
                return Distance;
            }

            public void setDistance(int Distance) {
                this.Distance = Distance;
            }

            public String getContactAddress() {
                return ContactAddress;
            }

            public void setContactAddress(String ContactAddress) {
                this.ContactAddress = ContactAddress;
            }

            public int getIsTrad() {
                return IsTrad;
            }

            public void setIsTrad(int IsTrad) {
                this.IsTrad = IsTrad;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getShangQingSource() {
                return ShangQingSource;
            }

            public void setShangQingSource(int ShangQingSource) {
                this.ShangQingSource = ShangQingSource;
            }

            public String getP_Name() {
                return p_Name;
            }

            public void setP_Name(String p_Name) {
                this.p_Name = p_Name;
            }

            public String getT_Name() {
                return t_Name;
            }

            public void setT_Name(String t_Name) {
                this.t_Name = t_Name;
            }

            public int getPromoteID() {
                return PromoteID;
            }

            public void setPromoteID(int PromoteID) {
                this.PromoteID = PromoteID;
            }
        }
    }
}
