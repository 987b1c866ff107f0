/*
 * Holds a list of message entries by extending CommonResponse and adding three members: an untyped
 * Rows list, an encryption flag and a nested TypesBean. TypesBean keeps a list of ListBean
 * entries, each with three String fields. Callers reach an entry through getTypes().getList().
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.util.List;

/**
 * This class declares only Rows, Types and the encryption flag; any other status fields come from
 * the CommonResponse it extends.
 */
public class LeaveMessageMobileBean extends CommonResponse {

    /**
     * Types : {"List":[{"CreateTime":"2017-04-26 17:34:00","FromUrl":"https://www.shop.example/market/quotation","Phone":""}]}
     */


    private boolean IsUserDataAESEncrypt;
    /**
     * Elements come back only as Object through List<?>, and the reference is stored without
     * copying.
     */
    private List<?> Rows;
    private TypesBean Types;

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

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }


    /**
     * The list field is named List. Java resolves type names separately from field names, so
     * List<ListBean> in the accessor signatures still refers to java.util.List.
     */
    public static class TypesBean {
        /**
         * CreateTime : 2017-04-26 17:34:00
         * FromUrl : https://www.shop.example/market/quotation
         * Phone :
         */

        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Holds three unvalidated Strings. An empty Phone and a null Phone are stored as different
         * values, so callers test for both.
         */
        public static class ListBean {
            private String CreateTime;
            private String FromUrl;
            private String Phone;

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getFromUrl() {
                return FromUrl;
            }

            public void setFromUrl(String FromUrl) {
                this.FromUrl = FromUrl;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }
        }
    }
}
