/*
 * Holds an account-check reply: a status envelope plus, under Types, a list of UsersBean entries.
 * Each UsersBean pairs a numeric UserCustomerId and a name with a psd string and an isChoose flag,
 * which default to null and false. The response and both nested classes implement Serializable.
 * Java serialization of an instance still fails with NotSerializableException unless Rows and the
 * lists it holds contain only serializable objects.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.util.List;

public class CheckSoleAccountResponse implements Serializable      {


    /**
     * Content : 0
     * IsReturnArray : true
     * IsSuccess : true
     * Message :
     * ReturnCode : 20000
     * Rows : []
     * Total : 0
     */

    private int Content;
    private boolean IsReturnArray;
    private boolean IsSuccess;
    /**
     * Typed Object here, unlike the String Message in BrandDetailResponse, so reading it as text
     * needs a cast or String.valueOf, which yields "null" for a null value.
     */
    private Object Message;
    private String ReturnCode;
    private int Total;
    private TypesBean Types;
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

    public void setTypes(TypesBean Types) {
        this.Types = Types;
    }

    public void setRows(List<?> Rows) {
        this.Rows = Rows;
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

    public int getTotal() {
        return Total;
    }

    public TypesBean getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    public static class TypesBean implements Serializable {
        private List<UsersBean> Users;

        public List<UsersBean> getUsers() {
            return Users;
        }

        public void setUsers(List<UsersBean> Users) {
            this.Users = Users;
        }

        public static class UsersBean implements Serializable {

            /**
             * An int here but a String in ChatUserInfoResponse, so matching a user across the two
             * replies needs a conversion such as String.valueOf.
             */
            private int UserCustomerId;
            private String UserCustomerName;
            private String psd;
            /**
             * The field is named isChoose but its accessors are isChoose() and setChoose(), so
             * JavaBeans introspection reports the property as choose.
             */
            private boolean isChoose;

            public String getPsd() {
                return psd;
            }

            public void setPsd(String psd) {
                this.psd = psd;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public void setUserCustomerId(int UserCustomerId) {
                this.UserCustomerId = UserCustomerId;
            }

            public void setUserCustomerName(String UserCustomerName) {
                this.UserCustomerName = UserCustomerName;
            }

            public int getUserCustomerId() {
                return UserCustomerId;
            }

            public String getUserCustomerName() {
                return UserCustomerName;
            }
        }
    }
}
