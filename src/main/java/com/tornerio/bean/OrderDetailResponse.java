/*
 * Holds an order detail response. The envelope carries status, message and count fields, Types
 * wraps a TypesBean with a list of OrderInfoBean orders, and each order holds a list of
 * OrderDetailsBean lines. Every class in the tree is Serializable, so a whole response can be
 * written with Java serialization as long as the objects stored in its Object and List<?> fields
 * are serializable too. The classes only store and return values, with no checks, copies or
 * computed fields.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class and its nested beans implement Serializable. Its fields keep the same names as the other
 * beans, but ReturnCode is an int and Message a String here, not String and Object.
 */
public class OrderDetailResponse implements Serializable{

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class structure.
     * Adding, removing or retyping a field changes that value, and bytes written before the change
     * then fail to deserialize with InvalidClassException.
     */
    private int Content;
    private String Message;
    /**
     * Because ReturnCode is an int here, an envelope check written for the String ReturnCode of
     * the other beans, such as getReturnCode().equals(...), will not compile against this getter.
     */
    private int ReturnCode;
    /**
     * When the response is serialized, each element of Rows must itself be Serializable, or
     * writeObject throws NotSerializableException.
     */
    private List<?> Rows;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private boolean IsUserDataAESEncrypt;

    public int getContent() {
        return Content;
    }

    public String getMessage() {
        return Message;
    }

    public int getReturnCode() {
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

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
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

    public void setIsUserDataAESEncrypt(boolean IsUserDataAESEncrypt) {
        this.IsUserDataAESEncrypt = IsUserDataAESEncrypt;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setReturnCode(int ReturnCode) {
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

    public static class TypesBean implements Serializable {
        /**
         * The field is capitalised OrderInfo while the setter parameter is orderInfo; Java names
         * are case-sensitive, so the assignment writes the field without needing this.
         */
        private List<OrderInfoBean> OrderInfo;

        public List<OrderInfoBean> getOrderInfo() {
            return OrderInfo;
        }

        public void setOrderInfo(List<OrderInfoBean> orderInfo) {
            OrderInfo = orderInfo;
        }

        public static class OrderInfoBean implements Serializable {
            /**
             * String fields are stored exactly as given, so times, phone and address values keep
             * whatever format the setter received; no parsing happens here.
             */
            private String BuyMessage;
            private String DistributionMode;
            private String Freight;
            private String InvoiceTo;
            /**
             * IsInvoice is an int, not a boolean, and is kept as set with no range check.
             */
            private int IsInvoice;
            private String LogisticsCompany;
            private String LogisticsNO;
            private String OrderId;
            /**
             * OrderPriceAll (double) and priceAll (String) are separate fields that differ only in
             * case and type; no code derives one from the other or from the line items.
             */
            private double OrderPriceAll;
            private String OrderStatus;
            private String OrderTime;
            private String PaymentTime;
            private String StoreName;
            /**
             * UserCustomerId is a String here but an int in OfflineMarketBean. Values moved
             * between the two need conversion, e.g. Integer.parseInt, which throws
             * NumberFormatException on non-numeric text.
             */
            private String UserCustomerId;
            /**
             * buyReason, logistics, money and sellReason are typed Object. Callers check the
             * runtime type before casting, and serializing an order fails if any of them holds a
             * non-Serializable object.
             */
            private Object buyReason;
            /**
             * conponsValue and goodsNum are ints that read 0 when unset; nothing here checks
             * goodsNum against the size or quantities of OrderDetails.
             */
            private int conponsValue;
            private int goodsNum;
            private Object logistics;
            private Object money;
            private String payType;
            private String phone;
            private String priceAll;
            /**
             * rResult has two getter spellings, getRResult and getrResult, and two setter
             * spellings, setRResult and setrResult, all on this one field. A write through either
             * setter is what both getters return.
             */
            private String rResult;
            private Object sellReason;
            private String userAddr;
            private String userName;
            /**
             * Each order owns its line list by reference: getOrderDetails returns the stored list
             * and setOrderDetails keeps the one passed in, so an unset list reads as null.
             */
            private List<OrderDetailsBean> OrderDetails;

            public String getBuyMessage() {
                return BuyMessage;
            }

            public Object getBuyReason() {
                return buyReason;
            }

            public int getConponsValue() {
                return conponsValue;
            }

            public String getDistributionMode() {
                return DistributionMode;
            }

            public String getFreight() {
                return Freight;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getInvoiceTo() {
                return InvoiceTo;
            }

            public int getIsInvoice() {
                return IsInvoice;
            }

            public Object getLogistics() {
                return logistics;
            }

            public String getLogisticsCompany() {
                return LogisticsCompany;
            }

            public String getLogisticsNO() {
                return LogisticsNO;
            }

            public Object getMoney() {
                return money;
            }

            public List<OrderDetailsBean> getOrderDetails() {
                return OrderDetails;
            }

            public String getOrderId() {
                return OrderId;
            }

            public double getOrderPriceAll() {
                return OrderPriceAll;
            }

            public String getOrderStatus() {
                return OrderStatus;
            }

            public String getOrderTime() {
                return OrderTime;
            }

            public String getPayType() {
                return payType;
            }

            public String getPaymentTime() {
                return PaymentTime;
            }

            public String getPhone() {
                return phone;
            }

            public String getPriceAll() {
                return priceAll;
            }

            public String getRResult() {
                return rResult;
            }

            public Object getSellReason() {
                return sellReason;
            }

            public String getStoreName() {
                return StoreName;
            }

            public String getUserAddr() {
                return userAddr;
            }

            public String getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserName() {
                return userName;
            }

            public String getrResult() {
                return rResult;
            }

            public void setBuyMessage(String BuyMessage) {
                this.BuyMessage = BuyMessage;
            }

            public void setBuyReason(Object buyReason) {
                this.buyReason = buyReason;
            }

            public void setConponsValue(int conponsValue) {
                this.conponsValue = conponsValue;
            }

            public void setDistributionMode(String DistributionMode) {
                this.DistributionMode = DistributionMode;
            }

            public void setFreight(String Freight) {
                this.Freight = Freight;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setInvoiceTo(String InvoiceTo) {
                this.InvoiceTo = InvoiceTo;
            }

            public void setIsInvoice(int IsInvoice) {
                this.IsInvoice = IsInvoice;
            }

            public void setLogistics(Object logistics) {
                this.logistics = logistics;
            }

            public void setLogisticsCompany(String LogisticsCompany) {
                this.LogisticsCompany = LogisticsCompany;
            }

            public void setLogisticsNO(String LogisticsNO) {
                this.LogisticsNO = LogisticsNO;
            }

            public void setMoney(Object money) {
                this.money = money;
            }

            public void setOrderDetails(List<OrderDetailsBean> OrderDetails) {
                this.OrderDetails = OrderDetails;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public void setOrderPriceAll(double OrderPriceAll) {
                this.OrderPriceAll = OrderPriceAll;
            }

            public void setOrderStatus(String OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public void setOrderTime(String OrderTime) {
                this.OrderTime = OrderTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPaymentTime(String PaymentTime) {
                this.PaymentTime = PaymentTime;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPriceAll(String priceAll) {
                this.priceAll = priceAll;
            }

            public void setRResult(String rResult) {
                this.rResult = rResult;
            }

            public void setSellReason(Object sellReason) {
                this.sellReason = sellReason;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public void setUserAddr(String userAddr) {
                this.userAddr = userAddr;
            }

            public void setUserCustomerId(String UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setrResult(String rResult) {
                this.rResult = rResult;
            }

            public static class OrderDetailsBean implements Serializable {
                /**
                 * num and price are Strings while priceAll is a double. The line total is stored
                 * as given, not computed from num and price, so e.g. num "2" and price "3.50"
                 * leave priceAll at 0.0 until setPriceAll is called.
                 */
                private String num;
                private String price;
                private double priceAll;
                /**
                 * ProductID is a String here, while O2OProductDispayBean holds it as an int;
                 * matching the two needs an explicit conversion.
                 */
                private String ProductID;
                private String productImage;
                private String productName;
                private String productSpec;
                public String getNum() {
                    return num;
                }

                public String getPrice() {
                    return price;
                }

                public double getPriceAll() {
                    return priceAll;
                }

                public String getProductID() {
                    return ProductID;
                }

                public String getProductImage() {
                    return productImage;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductSpec() {
                    return productSpec;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPriceAll(double priceAll) {
                    this.priceAll = priceAll;
                }

                public void setProductID(String ProductID) {
                    this.ProductID = ProductID;
                }

                public void setProductImage(String productImage) {
                    this.productImage = productImage;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductSpec(String productSpec) {
                    this.productSpec = productSpec;
                }
            }
        }


    }
}
