/*
 * Holds a status envelope plus a TypesEntity with four int counters. There is no logic: setters
 * store, getters return. The list passed to setRows is kept by reference rather than copied.
 */
package com.tornerio.bean.response;

import java.util.List;

/**
 * 剩余多少报价
 */
public class RedCodeResponse {

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    private Object Message;
    private String ReturnCode;
    private int Total;

    /**
     * Null until setTypes is called, so getTypes().getCaiGou() throws NullPointerException on an
     * instance whose Types was never set.
     */
    private TypesEntity Types;
    private List<?> Rows;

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

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setTypes(TypesEntity Types) {
        this.Types = Types;
    }

    /**
     * The parameter is lowercase, so it does not shadow the field, and the assignment needs no
     * this qualifier.
     */
    public void setRows(List<?> rows) {
        Rows = rows;
    }

    public int getContent() {
        return Content;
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

    public List<?> getRows() {
        return Rows;
    }

    public int getTotal() {
        return Total;
    }

    public TypesEntity getTypes() {
        return Types;
    }

    /**
     * Four int counters that default to 0. A counter that was never set cannot be told apart from
     * one explicitly set to zero.
     */
    public static class TypesEntity {
        private int CaiGou;
        private int GongYing;
        private int OrderCurr;
        private int WeiTuo;

        /**
         * Accepts any int, including negatives, without checking.
         */
        public void setCaiGou(int CaiGou) {
            this.CaiGou = CaiGou;
        }

        public void setGongYing(int GongYing) {
            this.GongYing = GongYing;
        }

        public void setOrderCurr(int OrderCurr) {
            this.OrderCurr = OrderCurr;
        }

        public void setWeiTuo(int WeiTuo) {
            this.WeiTuo = WeiTuo;
        }

        public int getCaiGou() {
            return CaiGou;
        }

        public int getGongYing() {
            return GongYing;
        }

        public int getOrderCurr() {
            return OrderCurr;
        }

        public int getWeiTuo() {
            return WeiTuo;
        }
    }
}
