/*
 * Wraps a list of MobileShopTemplateItemBean entries in Types.list, beside an untyped Rows list
 * and a flag.
 */
package com.tornerio.bean;

import java.util.List;

public class MobileShopTemplateResponseBean {

    private boolean IsUserDataAESEncrypt;
    private TypesBean Types;
    /**
     * Elements read back only as Object.
     */
    private List<?> Rows;

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * The field keeps the Is prefix, but these accessors drop it (setUserDataAESEncrypt,
     * isUserDataAESEncrypt), unlike the isIsUserDataAESEncrypt pair in LeaveSystemMessageBean.
     */
    public void setUserDataAESEncrypt(boolean UserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = UserDataAESEncrypt;
    }

    public List<?> getRows() {
        return Rows;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public static class TypesBean {
        private List<MobileShopTemplateItemBean> list;

        public List<MobileShopTemplateItemBean> getList() {
            return list;
        }

        public void setList(List<MobileShopTemplateItemBean> list) {
            this.list = list;
        }
    }
}
