/*
 * A response object that adds three fields to CommonResponse. Types wraps a list of DataBean
 * records, each holding text fields for cargo, parties, contacts, areas and dates plus double
 * fields for weight and costs. Rows is an untyped list. The class only stores what is set through
 * its setters; it neither computes nor checks any value.
 */
package com.tornerio.bean.response;

import java.util.List;

/**
 * Members inherited from CommonResponse are not redeclared here; only Types, the encryption flag
 * and Rows are added.
 */
public class AcceptCarriageDetailResponse extends CommonResponse {
    private TypesBean Types;
    /**
     * A primitive boolean defaults to false, so a flag never set reads the same as one explicitly
     * set to false. With the accessor named isIsUserDataAESEncrypt, JavaBeans introspection sees
     * the property "isUserDataAESEncrypt".
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Because of the wildcard, elements read from Rows come back as Object and must be cast by the
     * caller. Nothing except null can be added through this reference.
     */
    private List<?> Rows;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object and
     * by every other holder of the reference.
     */
    public List<?> getRows() {
        return Rows;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    /**
     * Holds only the Data list. getData returns null until setData is called, so callers must
     * check before iterating.
     */
    public static class TypesBean {
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One record of the Data list. Its double fields default to 0.0, so a missing amount
         * cannot be told apart from a real zero.
         */
        public static class DataBean {
            /**
             * A double holds any value, including negatives and NaN, because the setter accepts
             * the value unchecked.
             */
            private double CargoMinWeight;
            private String CargoName;
            private String CompanyName;
            private String ContractName;
            /**
             * The dates are unparsed strings. Comparing them as text orders them correctly only if
             * every value uses the same fixed-width format.
             */
            private String EndShipDate;
            private double HandCost;
            private String IsInvoice;
            private String LinkMobile;
            private String LinkName;
            private double OtherCost;
            private String Remark;
            private String ShipEndArea;
            private double ShipPrice;
            private String ShipStartArea;
            private String ShipType;
            private String StartShipDate;
            /**
             * TotalPrice is stored on its own; setting ShipPrice, HandCost or OtherCost does not
             * change it, and this class does not recompute it.
             */
            private double TotalPrice;
            /**
             * This field is lower-case, so getTel maps to the property "tel", which matches the
             * field name exactly.
             */
            private String tel;

            public double getCargoMinWeight() {
                return CargoMinWeight;
            }

            public String getCargoName() {
                return CargoName;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getContractName() {
                return ContractName;
            }

            public String getEndShipDate() {
                return EndShipDate;
            }

            public double getHandCost() {
                return HandCost;
            }

            public String getIsInvoice() {
                return IsInvoice;
            }

            public String getLinkMobile() {
                return LinkMobile;
            }

            public String getLinkName() {
                return LinkName;
            }

            public double getOtherCost() {
                return OtherCost;
            }

            public String getRemark() {
                return Remark;
            }

            public String getShipEndArea() {
                return ShipEndArea;
            }

            public double getShipPrice() {
                return ShipPrice;
            }

            public String getShipStartArea() {
                return ShipStartArea;
            }

            public String getShipType() {
                return ShipType;
            }

            public String getStartShipDate() {
                return StartShipDate;
            }

            public String getTel() {
                return tel;
            }

            public double getTotalPrice() {
                return TotalPrice;
            }

            /**
             * Like the other setters, this stores the argument as given, with no rounding or range
             * check.
             */
            public void setCargoMinWeight(double CargoMinWeight) {
                this.CargoMinWeight = CargoMinWeight;
            }

            public void setCargoName(String CargoName) {
                this.CargoName = CargoName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setContractName(String ContractName) {
                this.ContractName = ContractName;
            }

            public void setEndShipDate(String EndShipDate) {
                this.EndShipDate = EndShipDate;
            }

            public void setHandCost(double HandCost) {
                this.HandCost = HandCost;
            }

            public void setIsInvoice(String IsInvoice) {
                this.IsInvoice = IsInvoice;
            }

            public void setLinkMobile(String LinkMobile) {
                this.LinkMobile = LinkMobile;
            }

            public void setLinkName(String LinkName) {
                this.LinkName = LinkName;
            }

            public void setOtherCost(double OtherCost) {
                this.OtherCost = OtherCost;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setShipEndArea(String ShipEndArea) {
                this.ShipEndArea = ShipEndArea;
            }

            public void setShipPrice(double ShipPrice) {
                this.ShipPrice = ShipPrice;
            }

            public void setShipStartArea(String ShipStartArea) {
                this.ShipStartArea = ShipStartArea;
            }

            public void setShipType(String ShipType) {
                this.ShipType = ShipType;
            }

            public void setStartShipDate(String StartShipDate) {
                this.StartShipDate = StartShipDate;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setTotalPrice(double TotalPrice) {
                this.TotalPrice = TotalPrice;
            }
        }
    }
}
