/*
 * Holds one decoded brand-list reply: status fields on the outer class, and under Types a DataList
 * of brand entries, each with a name, an enterprise id, an id and a material id. The three nested
 * classes only hold values and do no checks or parsing, so a missing part of the reply stays null,
 * or zero and false for primitives.
 */
package com.tornerio.bean;

import java.util.List;

/**
 * 描述:品牌列表bean
 */
public class BrandItemBean {

    /**
     * Content : 1
     * Message : null
     * ReturnCode : "0"
     * Rows : []
     * Total : 1
     * Types : {"DataList":[{"brandName":"testpinpai","enterpriseId":2154,"id":79,"materialId":2}]}
     * IsReturnArray : true
     * IsSuccess : true
     */

    private int Content;
    private Object Message;
    private String ReturnCode;
    /**
     * Total and Content both read 1 in the sample reply, which has a single DataList entry;
     * nothing here checks that they agree with the list size.
     */
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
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

    /**
     * The doubled Is prefix comes from applying the boolean getter convention to a field whose
     * name already starts with Is.
     */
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
         * One brand entry. Unlike BrandBean, whose matching fields are Strings, its ids are ints,
         * so the sample values 2154, 79 and 2 arrive as numbers, and an id beyond the int range
         * cannot be held.
         */
        public static class DataListBean {
            /**
             * brandName : testpinpai
             * enterpriseId : 2154
             * id : 79
             * materialId : 2
             */

            private String brandName;
            private int enterpriseId;
            private int id;
            private int materialId;

            public String getBrandName() {
                return brandName;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public int getId() {
                return id;
            }

            public int getMaterialId() {
                return materialId;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMaterialId(int materialId) {
                this.materialId = materialId;
            }
        }
    }
}
