/*
 * Holds the reply's status and data strings, both null until set, through plain getters and
 * setters with no checks.
 */
package com.tornerio.bean;

/**
 * Reply of binding or unbinding a web shop: status "ok" on success, data holds the message.
 */
public class WsBindingBean {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
