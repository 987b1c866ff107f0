/*
 * Holds an order-search response shaped like OrderListResphone, with differences in a few fields.
 * ReturnCode is a String and there is no encryption flag. Each row entry adds productName and RN
 * but drops UserCustomerId, OrderPriceAll and Freight. Values pass only through plain setters and
 * getters that store and return the given references unchanged. Neither the envelope nor its
 * nested classes implement Serializable, so writing an instance with ObjectOutputStream fails.
 */
package com.tornerio.bean;

import java.util.List;

public class OrderSearchListResphone {

    private TypesEntity Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private Object Message;
    /**
     * As a String, the code must be compared with equals, not ==. An unset code reads null rather
     * than 0.
     */
    private String ReturnCode;
    private int Content;
    private int Total;
    /**
     * Elements come back typed as Object, so callers must cast each one.
     */
    private List<?> Rows;

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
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

    public void setContent(int Content) {
        this.Content = Content;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    public boolean isIsReturnArray() {
        return IsReturnArray;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public Object getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public int getContent() {
        return Content;
    }

    public int getTotal() {
        return Total;
    }

    public List<?> getRows() {
        return Rows;
    }

    /**
     * Reaching a row takes getTypes().getOrderList(). Each step returns null if it was never set,
     * so both steps need a null check.
     */
    public static class TypesEntity {

        private List<OrderListEntity> OrderList;

        public void setOrderList(List<OrderListEntity> OrderList) {
            this.OrderList = OrderList;
        }

        public List<OrderListEntity> getOrderList() {
            return OrderList;
        }

        public static class OrderListEntity {
            /**
             * OrderStatus and RN are primitives that read 0 when never set. The String fields read
             * null instead.
             */
            private int OrderStatus;
            private String productImages;
            private String OrderId;
            private String OrderTime;
            private String userName;
            private String productName;
            private int RN;

            public void setOrderStatus(int OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public void setProductImages(String productImages) {
                this.productImages = productImages;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public void setOrderTime(String OrderTime) {
                this.OrderTime = OrderTime;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRN(int RN) {
                this.RN = RN;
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

            public String getOrderTime() {
                return OrderTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getProductName() {
                return productName;
            }

            public int getRN() {
                return RN;
            }
        }
    }
}
