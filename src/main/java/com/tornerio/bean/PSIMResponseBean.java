/*
 * Extends CommonResponse with a row list, an encryption flag, and a Types object whose list holds
 * PSIMItemBean entries.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.util.List;

public class PSIMResponseBean extends CommonResponse {

    private List<?> Rows;
    private boolean IsUserDataAESEncrypt;

    private TypesBean Types;

    public void setRows(List<?> Rows){
        this.Rows = Rows;
    }

    public void setTypes(TypesBean Types){
        this.Types = Types;
    }
    /**
     * Unlike the other envelopes, these accessors drop the field's Is prefix, so the pair is
     * setUserDataAESEncrypt and isUserDataAESEncrypt.
     */
    public void setUserDataAESEncrypt(boolean IsUserDataAESEncrypt){
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }
    public boolean isUserDataAESEncrypt(){
        return this.IsUserDataAESEncrypt;
    }
    public List<?> getRows(){
        return this.Rows;
    }
    public TypesBean getTypes(){
        return this.Types;
    }

    public static class TypesBean {
        /**
         * The field is named list, so its accessors are getList and setList, not getOrderList as
         * in the order envelopes.
         */
        private List<PSIMItemBean> list;

        public void setList(List<PSIMItemBean> list){
            this.list = list;
        }
        public List<PSIMItemBean> getList(){
            return this.list;
        }
    }
}
