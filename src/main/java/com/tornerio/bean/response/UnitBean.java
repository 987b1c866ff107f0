/*
 * Holds a status envelope and a TypesEntity with two Strings. There is no logic: every setter
 * stores its argument as given and every getter returns it. The untyped Rows list is shared with
 * the caller by reference.
 */
package com.tornerio.bean.response;

import java.util.List;

public class UnitBean {

    private int Content;
    private boolean IsReturnArray;
    /**
     * Defaults to false, so isIsSuccess() reads false until setIsSuccess(true) is called.
     */
    private boolean IsSuccess;
    private Object Message;
    private String ReturnCode;
    private int Total;

    /**
     * Null until setTypes is called, so getTypes().getUnit() needs a null check first.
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

    public TypesEntity getTypes() {
        return Types;
    }

    public List<?> getRows() {
        return Rows;
    }

    /**
     * Static nested holder of two Strings. Either may be null, and no trimming or validation is
     * applied.
     */
    public static class TypesEntity {
        private String Info;
        private String Unit;

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public String getInfo() {
            return Info;
        }

        public String getUnit() {
            return Unit;
        }
    }
}
