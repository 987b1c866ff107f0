/*
 * Extends CommonResponse with an encryption flag, an untyped Rows list and a Types part whose Data
 * list holds DataBean records of ship details: name, number, size, port, route cities, dates, a
 * cargo weight range, contact text and an int status. The outer class and both nested classes
 * implement Serializable with fixed serialVersionUID values, so a response can be written whole
 * through Java serialization as long as the lists and their elements can be too. Members are plain
 * fields with getters and setters and no checks.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class LogisticsCompanyResponse extends CommonResponse implements Serializable{
    /**
     * A fixed serialVersionUID keeps earlier serialized streams readable; changing it makes
     * reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7331453849988212778L;

    /**
     * Only records a flag from the reply; nothing in this class encrypts or decrypts any field.
     */
    private boolean IsUserDataAESEncrypt;
    /**
     * Wildcard element type: items read back as Object, and serializing the response succeeds only
     * if each element at runtime is itself Serializable.
     */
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

    /**
     * Must stay Serializable because the outer class holds it in a non-transient field; otherwise
     * writing a response with Types set throws NotSerializableException.
     */
    public static class TypesBean implements Serializable{
        private static final long serialVersionUID = 1845420079710966019L;

        /**
         * The declared type List is not Serializable itself, so serialization depends on the
         * concrete list placed here, such as ArrayList, being serializable.
         */
        private List<DataBean> Data;

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        public static class DataBean implements Serializable{
            private static final long serialVersionUID = -6839488129077188648L;

            /**
             * The weight bounds are boxed Double, so unlike the int fields they can be null;
             * unboxing them into a double without a null check throws NullPointerException.
             */
            private Double CargoMaxWeight;
            private Double CargoMinWeight;
            /**
             * Int fields default to 0 when unset, so a 0 here cannot be told apart from a value
             * actually set to 0.
             */
            private int CheckStatus;
            private String CompanyName;
            private String ContractName;
            /**
             * Times and dates stay Strings in whatever format the setter received; nothing parses
             * or validates them, so comparing or sorting them needs parsing first.
             */
            private String CreateTime;
            /**
             * Each route city is an int code plus a separate String name; the class does not keep
             * the two in step, so each must be set on its own.
             */
            private int EndShipCity;
            private String EndShipCityName;
            private String EndShipDate;
            private String FType;
            private int ID;
            private String Memo;
            private String OverLoad;
            private int RN;
            private String Remark;
            private String ShipDate;
            /**
             * Ship length and width are Strings, so arithmetic on them needs parsing and fails on
             * empty or non-numeric text.
             */
            private String ShipLen;
            private String ShipName;
            private String ShipNo;
            private String ShipPort;
            private String ShipWidth;
            private int StartShipCity;
            private String StartShipCityName;
            private String StartShipDate;
            private String Tel;
            private String UpdateTime;
            private int UserCustomerId;

            public Double getCargoMaxWeight() {
                return CargoMaxWeight;
            }

            /**
             * Setters here assign by bare field name, which reaches the field because the
             * lower-case parameter does not shadow it.
             */
            public void setCargoMaxWeight(Double cargoMaxWeight) {
                CargoMaxWeight = cargoMaxWeight;
            }

            public Double getCargoMinWeight() {
                return CargoMinWeight;
            }

            public void setCargoMinWeight(Double cargoMinWeight) {
                CargoMinWeight = cargoMinWeight;
            }

            public int getCheckStatus() {
                return CheckStatus;
            }

            public void setCheckStatus(int checkStatus) {
                CheckStatus = checkStatus;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getContractName() {
                return ContractName;
            }

            public void setContractName(String contractName) {
                ContractName = contractName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getEndShipCity() {
                return EndShipCity;
            }

            public void setEndShipCity(int endShipCity) {
                EndShipCity = endShipCity;
            }

            public String getEndShipCityName() {
                return EndShipCityName;
            }

            public void setEndShipCityName(String endShipCityName) {
                EndShipCityName = endShipCityName;
            }

            public String getEndShipDate() {
                return EndShipDate;
            }

            public void setEndShipDate(String endShipDate) {
                EndShipDate = endShipDate;
            }

            public String getFType() {
                return FType;
            }

            /**
             * The parameter has the field's exact name, so this.FType is required to reach the
             * field.
             */
            public void setFType(String FType) {
                this.FType = FType;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getMemo() {
                return Memo;
            }

            public void setMemo(String memo) {
                Memo = memo;
            }

            public String getOverLoad() {
                return OverLoad;
            }

            public void setOverLoad(String overLoad) {
                OverLoad = overLoad;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }

            public String getShipDate() {
                return ShipDate;
            }

            public void setShipDate(String shipDate) {
                ShipDate = shipDate;
            }

            public String getShipLen() {
                return ShipLen;
            }

            public void setShipLen(String shipLen) {
                ShipLen = shipLen;
            }

            public String getShipName() {
                return ShipName;
            }

            public void setShipName(String shipName) {
                ShipName = shipName;
            }

            public String getShipNo() {
                return ShipNo;
            }

            public void setShipNo(String shipNo) {
                ShipNo = shipNo;
            }

            public String getShipPort() {
                return ShipPort;
            }

            public void setShipPort(String shipPort) {
                ShipPort = shipPort;
            }

            public String getShipWidth() {
                return ShipWidth;
            }

            public void setShipWidth(String shipWidth) {
                ShipWidth = shipWidth;
            }

            public int getStartShipCity() {
                return StartShipCity;
            }

            public void setStartShipCity(int startShipCity) {
                StartShipCity = startShipCity;
            }

            public String getStartShipCityName() {
                return StartShipCityName;
            }

            public void setStartShipCityName(String startShipCityName) {
                StartShipCityName = startShipCityName;
            }

            public String getStartShipDate() {
                return StartShipDate;
            }

            public void setStartShipDate(String startShipDate) {
                StartShipDate = startShipDate;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String tel) {
                Tel = tel;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String updateTime) {
                UpdateTime = updateTime;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public void setUserCustomerId(int userCustomerId) {
                UserCustomerId = userCustomerId;
            }
        }

    }
}
