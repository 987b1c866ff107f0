/*
 * Holds the response for a company's photo categories. It extends CommonResponse and adds an
 * encryption flag, untyped Rows, and a Types holder whose Data list has one entry per category.
 * The accessors only read or assign fields, so Data is null until set and is shared by reference.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.util.List;

public class CompanyPhotoCoverBean  extends CommonResponse{

    /**
     * This is only a boolean flag; this class performs no AES or other decryption based on it.
     */
    private boolean IsUserDataAESEncrypt;
    private List<?> Rows;
    private TypesBean Types;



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

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean {

            /**
             * Holds one category row. Counts is an int count kept as supplied and is not computed
             * from any image list here.
             */
            private int ID;
            private String ImagesCategoryName;
            private String IndexImgUrl;
            private int Counts;
            /**
             * IsEditor is an int, not a boolean, so callers compare it with a number rather than
             * reading it as true or false.
             */
            private int IsEditor;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getImagesCategoryName() {
                return ImagesCategoryName;
            }

            public void setImagesCategoryName(String ImagesCategoryName) {
                this.ImagesCategoryName = ImagesCategoryName;
            }

            public String getIndexImgUrl() {
                return IndexImgUrl;
            }

            public void setIndexImgUrl(String IndexImgUrl) {
                this.IndexImgUrl = IndexImgUrl;
            }

            public int getCounts() {
                return Counts;
            }

            public void setCounts(int Counts) {
                this.Counts = Counts;
            }

            public int getIsEditor() {
                return IsEditor;
            }

            public void setIsEditor(int IsEditor) {
                this.IsEditor = IsEditor;
            }
        }
    }
}
