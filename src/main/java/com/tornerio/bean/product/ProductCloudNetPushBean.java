/*
 * Describes a response envelope whose TypesBean holds a list of DataBean entries, each with two
 * String links, a name, and two int fields. Accessors read and write fields directly without
 * validation or copying. The outer class and both nested classes implement Serializable, so a
 * populated envelope can be written as one object graph.
 */
package com.tornerio.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one, and older
 * serialized bytes stop deserializing.
 */
public class ProductCloudNetPushBean implements Serializable {
    private boolean IsSuccess;
    private Object Message;
    private String ReturnCode;
    private boolean IsReturnArray;
    private int Total;
    private int Content;
    /**
     * Null on a new bean, so getTypes().getData() needs a null check at each step.
     */
    private TypesBean Types;
    private boolean IsUserDataAESEncrypt;
    private List<?> Rows;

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

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getContent() {
        return Content;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * Serializable so that writing the outer bean with a non-null Types does not throw
     * NotSerializableException. The same holds for each DataBean in Data.
     */
    public static class TypesBean implements Serializable{
        private List<DataBean> Data;

        /**
         * Returns the stored list itself, so changes through it are visible in this bean.
         */
        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean implements Serializable{
            /**
             * ImgUrl and PinUrl are plain Strings, and nothing here checks their format.
             */
            private String ImgUrl;
            private String PinUrl;
            private String PlatName;
            /**
             * PlatType and IsPush are ints. IsPush is not a boolean, so its getter is getIsPush,
             * and values other than 0 and 1 are kept as given.
             */
            private int PlatType;
            private int IsPush;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getPinUrl() {
                return PinUrl;
            }

            public void setPinUrl(String PinUrl) {
                this.PinUrl = PinUrl;
            }

            public String getPlatName() {
                return PlatName;
            }

            public void setPlatName(String PlatName) {
                this.PlatName = PlatName;
            }

            public int getPlatType() {
                return PlatType;
            }

            public void setPlatType(int PlatType) {
                this.PlatType = PlatType;
            }

            public int getIsPush() {
                return IsPush;
            }

            public void setIsPush(int IsPush) {
                this.IsPush = IsPush;
            }
        }
    }
}
