/*
 * Holds a message string and an integer state behind plain getters and setters with no validation,
 * so unset fields read as null and 0.
 */
package com.tornerio.bean;

public class ScanLoginBean {
    /**
     * Message : 登录失败，请重新扫码
     * State : 0
     */

    private String Message;
    private int State;

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }
}
