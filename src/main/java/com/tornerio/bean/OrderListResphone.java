/*
 * Holds one order-list response: status flags, a return code, counts, and a Types object whose
 * OrderList carries the order rows. Each setter stores the given value or reference as is, and
 * each getter returns it, with no checks, copying or links between fields. The envelope and both
 * nested classes implement Serializable, so a filled instance tree can be written with Java
 * serialization.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that id, and bytes written before the change no longer deserialize.
 */
public class OrderListResphone implements Serializable{
    /**
     * Booleans start false and ints start 0 until a setter runs. An unset flag or count therefore
     * reads the same as a real false or zero.
     */
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private Object Message;
    /**
     * ReturnCode is an int here, while OrderSearchListResphone, PersonCommonFriend and PersonItem
     * hold it as a String. Code that handles several envelopes can't share one return-code
     * comparison.
     */
    private int ReturnCode;
    private int Content;
    private TypesBean Types;
    private boolean IsUserDataAESEncrypt;
    private int Total;
    /**
     * The wildcard type lets setRows take a list of any element type, but getRows hands elements
     * back only as Object, so callers must cast.
     */
    private List<?> Rows;

    public void setIsReturnArray(boolean IsReturnArray) {
        this.IsReturnArray = IsReturnArray;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    /**
     * The accessor name is is plus the full field name, which gives isIsReturnArray. Renaming it
     * changes the property name that bean tooling derives from the method.
     */
    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public Object getMessage() {
        return Message;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public int getContent() {
        return Content;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public int getTotal() {
        return Total;
    }

    public List<?> getRows() {
        return Rows;
    }

    /**
     * Nested types are Serializable, so Java serialization of a populated envelope works once
     * Types is set.
     */
    public static class TypesBean implements Serializable {
        private List<OrderListBean> OrderList;

        public void setOrderList(List<OrderListBean> OrderList) {
            this.OrderList = OrderList;
        }

        public List<OrderListBean> getOrderList() {
            return OrderList;
        }

        /**
         * OrderStatus and UserCustomerId are ints, while OrderTime, OrderPriceAll and Freight are
         * Strings. Nothing here parses or adds them, so a caller that totals price and freight
         * must convert the text itself.
         */
        public static class OrderListBean implements Serializable {
            private int OrderStatus;
            private String productImages;
            private String OrderId;
            private int UserCustomerId;
            private String OrderTime;
            private String userName;
            private String OrderPriceAll;
            private String Freight;

            public void setOrderStatus(int OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public void setProductImages(String productImages) {
                this.productImages = productImages;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setOrderTime(String OrderTime) {
                this.OrderTime = OrderTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setOrderPriceAll(String OrderPriceAll) {
                this.OrderPriceAll = OrderPriceAll;
            }

            public void setFreight(String Freight) {
                this.Freight = Freight;
            }

            public int getOrderStatus() {
                return OrderStatus;
            }

            public String getProductImages() {
                return productImages;
            }

            public String getOrderId() {
                return OrderId;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getOrderTime() {
                return OrderTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getOrderPriceAll() {
                return OrderPriceAll;
            }

            public String getFreight() {
                return Freight;
            }
        }
    }
}
