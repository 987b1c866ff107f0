/*
 * Holds a message-list response on top of CommonResponse: a flag, an untyped Rows list, and a
 * Types wrapper whose List carries one ListBean per message with its ids, read state, title, text
 * and send time. Nothing is computed. Each accessor reads or writes one field, and nested objects
 * come back as the same references they were set with, so a change made through a returned list
 * shows in this bean.
 */
package com.tornerio.bean;

import com.tornerio.bean.response.CommonResponse;

import java.util.List;

public class LeaveSystemMessageBean extends CommonResponse {

    /**
     * Defaults to false until set. The accessors keep the field's Is prefix:
     * isIsUserDataAESEncrypt and setIsUserDataAESEncrypt.
     */
    private boolean IsUserDataAESEncrypt;

    private TypesBean Types;
    /**
     * Declared with a wildcard, so callers can read elements only as Object and can add nothing
     * but null. The typed entries live in Types.
     */
    private List<?> Rows;

    public List<?> getRows() {
        return Rows;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public boolean isIsUserDataAESEncrypt() {
        return IsUserDataAESEncrypt;
    }

    public void setIsUserDataAESEncrypt(boolean isUserDataAESEncrypt) {
        IsUserDataAESEncrypt = isUserDataAESEncrypt;
    }

    public void setRows(List<?> rows) {
        this.Rows = rows;
    }

    public void setTypes(TypesBean types) {
        this.Types = types;
    }

    public static class TypesBean {

        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> list) {
            this.List = list;
        }

        public static class ListBean {
            private String Context;
            /**
             * Kept as an int rather than a boolean; the code gives its values no meaning.
             */
            private int IsRead;
            private int MessageID;
            private int OrderID;
            private String SendTime;
            private String Title;

            public String getContext() {
                return Context;
            }

            public int getIsRead() {
                return IsRead;
            }

            public int getMessageID() {
                return MessageID;
            }

            public int getOrderID() {
                return OrderID;
            }

            public String getSendTime() {
                return SendTime;
            }

            public String getTitle() {
                return Title;
            }

            public void setContext(String Context) {
                this.Context = Context;
            }

            public void setIsRead(int IsRead) {
                this.IsRead = IsRead;
            }

            public void setMessageID(int MessageID) {
                this.MessageID = MessageID;
            }

            public void setOrderID(int OrderID) {
                this.OrderID = OrderID;
            }

            public void setSendTime(String SendTime) {
                this.SendTime = SendTime;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
