/*
 * Extends CommonResponse with three additions: a Types holder whose list carries
 * ShopTemplateItemBean entries, an encryption flag and an untyped Rows list.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.util.List;

public class ShopTemplateResponseBean extends CommonResponse {

    private TypesBean Types;
    private boolean IsUserDataAESEncrypt;
    private List<?> Rows;

    public TypesBean getTypes() {
        return Types;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * The getter and setter drop the field's "Is" prefix, so bean tools see the property as
     * "userDataAESEncrypt".
     */
    public boolean isUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setUserDataAESEncrypt(boolean UserDataAESEncrypt) {
        IsUserDataAESEncrypt = UserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public static class TypesBean {
        /**
         * Starts null, so callers must check it before iterating.
         */
        private List<ShopTemplateItemBean> list;

        public List<ShopTemplateItemBean> getList() {
            return list;
        }

        public void setList(List<ShopTemplateItemBean> list) {
            this.list = list;
        }

    }
}
