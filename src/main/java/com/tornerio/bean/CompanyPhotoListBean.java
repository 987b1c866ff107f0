/*
 * Holds the response for a company's photo list. It extends CommonResponse and adds an encryption
 * flag, untyped Rows, and a Types holder whose Data list has one entry per image. Each DataBean
 * also carries selection and upload markers that the class never sets itself, so they stay null or
 * false until calling code sets them. The accessors just read or assign, with no copying.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.util.List;

public class CompanyPhotoListBean  extends CommonResponse{

    /**
     * This is only a flag; nothing here decrypts or otherwise acts on it.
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

            private int ID;
            private int AccountID;
            /**
             * The field starts explicitly null, the same as the default for a String field, so an
             * image with no URL set reads null.
             */
            private String ImagesUrl=null;
            private String ImagesName;
            private String ImagesCategoryName;
            /**
             * rn is a row number kept as supplied; nothing here assigns or reorders it.
             */
            private int rn;
            private String selected;//用来标记添加图片支持多选
            private String uploadFile;//用来标记是否是上传图片，上传图片是取本地路径
            /**
             * choose is a boolean separate from the selected string; setting one does not update
             * the other.
             */
            private boolean choose;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getAccountID() {
                return AccountID;
            }

            public void setAccountID(int AccountID) {
                this.AccountID = AccountID;
            }

            public String getImagesUrl() {
                return ImagesUrl;
            }

            public void setImagesUrl(String ImagesUrl) {
                this.ImagesUrl = ImagesUrl;
            }

            public String getImagesName() {
                return ImagesName;
            }

            public void setImagesName(String ImagesName) {
                this.ImagesName = ImagesName;
            }

            public String getImagesCategoryName() {
                return ImagesCategoryName;
            }

            public void setImagesCategoryName(String ImagesCategoryName) {
                this.ImagesCategoryName = ImagesCategoryName;
            }

            public int getRn() {
                return rn;
            }

            public void setRn(int rn) {
                this.rn = rn;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

            /**
             * Returns the marker string as stored; deciding whether it means a local path or a
             * remote image is left to the caller.
             */
            public String getUploadFile() {

                return uploadFile;
            }

            public void setUploadFile(String uploadFile) {

                this.uploadFile = uploadFile;
            }
        }
    }
}
