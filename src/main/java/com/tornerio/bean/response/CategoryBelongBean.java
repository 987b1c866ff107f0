/*
 * Holds a list of form-field definitions, one RowsEntity per field, together with a status
 * envelope. Each row names a field, gives its input type and whether it must be filled, and can
 * carry a list of ProductPropertyOptionEntity choices. Flags such as IsMustInput and InputType are
 * ints rather than booleans or enums, so callers compare them with numbers. No method checks or
 * derives anything, and values stay at 0, false or null until set.
 */
package com.tornerio.bean.response;

import java.util.List;

public class CategoryBelongBean {

    /**
     * Rows : [{"IndustryColumnID":100077,"IndustryColumnName":"产品型号","InputType":1,"IsMustInput":1,"ProductID":0,"ProductIndustryDataId":0,"ProductPropertyOption":[],"TempValue":""},{"IndustryColumnID":100089,"IndustryColumnName":"产地","InputType":1,"IsMustInput":1,"ProductID":0,"ProductIndustryDataId":0,"ProductPropertyOption":[],"TempValue":""},{"IndustryColumnID":100090,"IndustryColumnName":"品牌","InputType":1,"IsMustInput":1,"ProductID":0,"ProductIndustryDataId":0,"ProductPropertyOption":[],"TempValue":""},{"IndustryColumnID":100091,"IndustryColumnName":"规格型号","InputType":1,"IsMustInput":1,"ProductID":0,"ProductIndustryDataId":0,"ProductPropertyOption":[],"TempValue":""}]
     * Total : 0
     * IsReturnArray : true
     * IsSuccess : true
     * ReturnCode : 20000
     */

    private List<RowsEntity> Rows;
    /**
     * Total is independent of Rows. The sample above shows Total 0 beside four rows, so the list's
     * size, not Total, gives the number of rows held.
     */
    private int Total;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * ReturnCode is a String, so testing it against the sample's 20000 needs equals("20000")
     * rather than a numeric comparison.
     */
    private String ReturnCode;

    public void setRows(List<RowsEntity> Rows) {
        this.Rows = Rows;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public List<RowsEntity> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    /**
     * One field definition. IsMustInput is an int flag, so a row that was never given a value
     * reads 0 rather than failing.
     */
    public static class RowsEntity {
        /**
         * IndustryColumnID : 100077
         * IndustryColumnName : 产品型号
         * InputType : 1
         * IsMustInput : 1
         * ProductID : 0
         * ProductIndustryDataId : 0
         * ProductPropertyOption : []
         * TempValue :
         */

        private int IndustryColumnID;
        private String IndustryColumnName;
        private int InputType;
        private int IsMustInput;
        private int ProductID;
        private int ProductIndustryDataId;
        /**
         * TempValue sits beside the definition fields, but nothing here fills it from
         * ProductPropertyOption or checks it against those options.
         */
        private String TempValue;
        /**
         * Empty in every sample row, and null if never set, so code iterating it must handle both
         * cases.
         */
        private List<ProductPropertyOptionEntity> ProductPropertyOption;

        public void setIndustryColumnID(int IndustryColumnID) {
            this.IndustryColumnID = IndustryColumnID;
        }

        public void setIndustryColumnName(String IndustryColumnName) {
            this.IndustryColumnName = IndustryColumnName;
        }

        public void setInputType(int InputType) {
            this.InputType = InputType;
        }

        public void setIsMustInput(int IsMustInput) {
            this.IsMustInput = IsMustInput;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public void setProductIndustryDataId(int ProductIndustryDataId) {
            this.ProductIndustryDataId = ProductIndustryDataId;
        }

        public void setTempValue(String TempValue) {
            this.TempValue = TempValue;
        }

        public void setProductPropertyOption(List<ProductPropertyOptionEntity> ProductPropertyOption) {
            this.ProductPropertyOption = ProductPropertyOption;
        }

        public int getIndustryColumnID() {
            return IndustryColumnID;
        }

        public String getIndustryColumnName() {
            return IndustryColumnName;
        }

        public int getInputType() {
            return InputType;
        }

        public int getIsMustInput() {
            return IsMustInput;
        }

        public int getProductID() {
            return ProductID;
        }

        public int getProductIndustryDataId() {
            return ProductIndustryDataId;
        }

        public String getTempValue() {
            return TempValue;
        }

        public List<ProductPropertyOptionEntity> getProductPropertyOption() {
            return ProductPropertyOption;
        }

        /**
         * One choice from a row's option list. In the samples, IndustryDataId 100077 equals the
         * first row's IndustryColumnID, but no code here links an option to its row, and that
         * matching number is the only tie shown.
         */
        public static class ProductPropertyOptionEntity {
            /**
             * DropDownListDataID : 1001
             * DropDownListDataValue : 中国
             * IndustryDataId : 100077
             */

            private int DropDownListDataID;
            private String DropDownListDataValue;
            private int IndustryDataId;

            public void setDropDownListDataID(int DropDownListDataID) {
                this.DropDownListDataID = DropDownListDataID;
            }

            public void setDropDownListDataValue(String DropDownListDataValue) {
                this.DropDownListDataValue = DropDownListDataValue;
            }

            public void setIndustryDataId(int IndustryDataId) {
                this.IndustryDataId = IndustryDataId;
            }

            public int getDropDownListDataID() {
                return DropDownListDataID;
            }

            public String getDropDownListDataValue() {
                return DropDownListDataValue;
            }

            public int getIndustryDataId() {
                return IndustryDataId;
            }
        }
    }
}
