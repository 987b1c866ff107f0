/*
 * Carries an int state code and a list of order line records, each with two order ids, a product
 * name, an int quantity and a double total price.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both the outer class and DataBean are Serializable, so an instance with a non-empty data
 * list can be serialized.
 */
public class AliWPayBean implements Serializable {

    private List<DataBean> data;
    /**
     * Defaults to 0 until setState is called.
     */
    private int state;

    public List<DataBean> getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Adding a field here whose type is not Serializable would make serializing any AliWPayBean
     * with a non-empty list fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String MainOrderID;
        private String OrderID;
        private String ProductName;
        private int Sumnum;
        /**
         * Stored as a double, so a decimal price is held as the nearest binary value.
         */
        private double priceAll;

        public String getMainOrderID() {
            return MainOrderID;
        }

        public String getOrderID() {
            return OrderID;
        }

        public double getPriceAll() {
            return priceAll;
        }

        public String getProductName() {
            return ProductName;
        }

        public int getSumnum() {
            return Sumnum;
        }

        public void setMainOrderID(String MainOrderID) {
            this.MainOrderID = MainOrderID;
        }

        public void setOrderID(String OrderID) {
            this.OrderID = OrderID;
        }

        public void setPriceAll(double priceAll) {
            this.priceAll = priceAll;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setSumnum(int Sumnum) {
            this.Sumnum = Sumnum;
        }
    }
}
