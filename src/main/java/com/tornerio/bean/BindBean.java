/*
 * Holds one decoded server reply whose Types part carries a list of users, each with an id and a
 * name. The outer class keeps the status fields of the reply. Its nested TypesBean holds the list,
 * and UsersBean holds one entry. All three only store and return values, so a part missing from
 * the reply stays null, or zero and false for primitives.
 */
package com.tornerio.bean;

import java.util.List;

public class BindBean {

    /**
     * Content : 0
     * Message : null
     * ReturnCode : "0"
     * Rows : []
     * Total : 0
     * Types : {"Users":[{"UserCustomerId":1,"UserCustomerName":"..."}]}
     * IsReturnArray : false
     * IsSuccess : true
     */

    private int Content;
    /**
     * Message is typed Object because the sample reply carries null here, so its real type is left
     * open; callers must check its runtime type before using it.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Rows is a wildcard list, so its elements can only be read as Object; the sample reply has it
     * empty.
     */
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
        private List<UsersBean> Users;

        public List<UsersBean> getUsers() {
            return Users;
        }

        public void setUsers(List<UsersBean> Users) {
            this.Users = Users;
        }

        public static class UsersBean {
            /**
             * UserCustomerId : 1
             */

            private int UserCustomerId;
            private String UserCustomerName;

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }
        }
    }
}
