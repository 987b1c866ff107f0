/*
 * Wraps a response envelope whose typed payload, Types.DataList, carries DataListBean rows pairing
 * an enterprise with a material. Around it are IsSuccess, ReturnCode, Message, Content, Total and
 * an untyped Rows list. Every method reads or writes one field, with no validation or copying.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

public class ManufactorItemBean {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Object-typed, so the stored value must be cast or type-checked before use.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    /**
     * Wildcard list: elements can be read only as Object, and nothing but null can be added.
     */
    private List<?> Rows;

    public int getContent() {
        return Content;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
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

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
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

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public static class TypesBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Only this nested row type implements Serializable, so rows can be written on their own
         * with Java serialization, while the envelope and TypesBean cannot be.
         */
        public static class DataListBean implements Serializable{

            /**
             * ManufactorBean stores enterpriseId and materialId as String, but this row holds them
             * as int, defaulting to 0. Moving data between the two types needs a conversion.
             */
            private int enterpriseId;
            private String enterpriseName;
            private int materialId;

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public int getMaterialId() {
                return materialId;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setMaterialId(int materialId) {
                this.materialId = materialId;
            }


        }
    }
}
