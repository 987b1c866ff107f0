/*
 * Describes the same response envelope layout as the other beans in this package: status fields,
 * an untyped Rows list and a TypesBean. Here the TypesBean holds only a list of ListBean entries,
 * each a flat set of String and int fields. Accessors store and return references exactly as
 * given, without copies or checks. None of the three classes here implements Serializable, so an
 * ObjectOutputStream refuses to write them with NotSerializableException.
 */
package com.tornerio.bean.product;

import java.util.List;

public class NewProductATopBean {

    private boolean IsSuccess;
    private Object Message;
    /**
     * Raw String with no format rule applied here; null when not set.
     */
    private String ReturnCode;
    private boolean IsReturnArray;
    private int Total;
    private int Content;
    private TypesBean Types;
    private boolean IsUserDataAESEncrypt;
    /**
     * List<?> lets any element type in, but each element reads back as Object and needs a cast by
     * the caller.
     */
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

    public static class TypesBean {
        /**
         * The field is named List, the same as its type. This compiles because Java separates type
         * names from variable names: in a type position List means java.util.List, while in an
         * expression such as List.size() it means this field.
         */
        private List<ListBean> List;

        /**
         * Returns the stored list itself, so adding to or clearing it changes this bean. Null if
         * never set.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {
            private String PlatForm;
            private String KeyName;
            /**
             * KaiTongTime and GuoqiTime are raw Strings with no date parsing here. The day value
             * below is not computed from them and can disagree with them.
             */
            private String KaiTongTime;
            private String GuoqiTime;
            /**
             * day and title are the only lowercase field names in this class. A case-sensitive
             * mapper that binds by field name would not match Day or Title to them.
             */
            private int day;
            private String ProductImage;
            private int Type;
            /**
             * RN, ID and ProComID are ints, so a missing value reads as 0, the same as an explicit
             * 0.
             */
            private int RN;
            private int ID;
            private int ProComID;
            private String title;
            /**
             * An int with no range enforced; any integer is stored as given.
             */
            private int KeHuDuan;

            public String getPlatForm() {
                return PlatForm;
            }

            public void setPlatForm(String PlatForm) {
                this.PlatForm = PlatForm;
            }

            public String getKeyName() {
                return KeyName;
            }

            public void setKeyName(String KeyName) {
                this.KeyName = KeyName;
            }

            public String getKaiTongTime() {
                return KaiTongTime;
            }

            public void setKaiTongTime(String KaiTongTime) {
                this.KaiTongTime = KaiTongTime;
            }

            public String getGuoqiTime() {
                return GuoqiTime;
            }

            public void setGuoqiTime(String GuoqiTime) {
                this.GuoqiTime = GuoqiTime;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public String getProductImage() {
                return ProductImage;
            }

            public void setProductImage(String ProductImage) {
                this.ProductImage = ProductImage;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getProComID() {
                return ProComID;
            }

            public void setProComID(int ProComID) {
                this.ProComID = ProComID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getKeHuDuan() {
                return KeHuDuan;
            }

            public void setKeHuDuan(int KeHuDuan) {
                this.KeHuDuan = KeHuDuan;
            }
        }
    }
}
