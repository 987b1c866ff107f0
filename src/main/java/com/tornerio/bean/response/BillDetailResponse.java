/*
 * A response object that declares its own status fields: content, success flag, message, return
 * code, array flag, encryption flag, Rows and Total. Types wraps a list of DataBean records, each
 * holding a user's name, image, order status, update time, product count, total price and a
 * sequence number. Only DataBean implements Serializable; the outer classes store and return
 * values without any logic.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商账单详情
 */
public class BillDetailResponse {
    private TypesBean Types;
    private int Content;
    private boolean IsSuccess;
    /**
     * Message is declared as Object, so callers check its runtime type before using it.
     */
    private Object Message;
    private String ReturnCode;
    private boolean IsReturnArray;
    private boolean IsUserDataAESEncrypt;
    private List<?> Rows;
    /**
     * Total is a primitive int and reads as 0 when never set.
     */
    private int Total;

    public int getContent() {
        return Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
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

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        /**
         * This lower-case field maps through getData to the property "data", which matches the
         * field name.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Only this inner class is Serializable, so a DataBean can be written on its own, while
         * the enclosing TypesBean and the response cannot. Because no serialVersionUID is
         * declared, the JVM computes one from the class structure, so adding or changing a field
         * makes previously serialized instances fail to load with InvalidClassException.
         */
        public static class DataBean implements Serializable {
            private String HeadImg;
            /**
             * Orderstatus is held as text; callers compare it as a String rather than as a number
             * or enum.
             */
            private String Orderstatus;
            private int ProductCount;
            /**
             * ProductPriceAll and ProductCount are stored independently; no per-unit price is
             * derived or checked here.
             */
            private double ProductPriceAll;
            private int SoleUserId;
            private String UpdateTime;
            private String UserName;
            private String niName;
            /**
             * rn is an int that defaults to 0 when never set, and the class applies no ordering
             * based on it.
             */
            private int rn;

            public String getHeadImg() {
                return HeadImg;
            }

            public String getNiName() {
                return niName;
            }

            public String getOrderstatus() {
                return Orderstatus;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public double getProductPriceAll() {
                return ProductPriceAll;
            }

            public int getRn() {
                return rn;
            }

            public int getSoleUserId() {
                return SoleUserId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getUserName() {
                return UserName;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setNiName(String niName) {
                this.niName = niName;
            }

            public void setOrderstatus(String Orderstatus) {
                this.Orderstatus = Orderstatus;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public void setProductPriceAll(double ProductPriceAll) {
                this.ProductPriceAll = ProductPriceAll;
            }

            /**
             * The setter keeps the lower-case name, so the JavaBeans property is "rn", matching
             * the field.
             */
            public void setRn(int rn) {
                this.rn = rn;
            }

            public void setSoleUserId(int SoleUserId) {
                this.SoleUserId = SoleUserId;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }
        }
    }
}
