/*
 * Holds a simple reply of a success flag, a message string and Data, a list of keyword strings
 * kept in the order set; plain getters and setters return each value unchanged, and Data stays
 * null until it is set.
 */
package com.tornerio.bean.response;

import java.util.List;

public class HotKeywordResponse {

    /**
     * Data : ["D2","D5","D6"]
     * IsSuccess : true
     * MessageContent : 成功
     */

    private boolean IsSuccess;
    private String MessageContent;
    private List<String> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String MessageContent) {
        this.MessageContent = MessageContent;
    }

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
