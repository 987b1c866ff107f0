/*
 * Holds one tracking record as five Strings (LogisticsCom, LogisticsNO, NodeTime, LogisticsInfo
 * and status), each a plain field with a getter and setter that reads null until set.
 */
package com.tornerio.bean.response;

public class LogisticsResponse {

    private String LogisticsCom;
    private String LogisticsInfo;
    private String LogisticsNO;
    private String NodeTime;
    /**
     * status alone starts in lower case while the other fields start with a capital; its accessors
     * are getStatus and setStatus either way.
     */
    private String status;

    public String getLogisticsCom() {
        return LogisticsCom;
    }

    public void setLogisticsCom(String LogisticsCom) {
        this.LogisticsCom = LogisticsCom;
    }

    public String getLogisticsInfo() {
        return LogisticsInfo;
    }

    public void setLogisticsInfo(String LogisticsInfo) {
        this.LogisticsInfo = LogisticsInfo;
    }

    public String getLogisticsNO() {
        return LogisticsNO;
    }

    public void setLogisticsNO(String LogisticsNO) {
        this.LogisticsNO = LogisticsNO;
    }

    public String getNodeTime() {
        return NodeTime;
    }

    public void setNodeTime(String NodeTime) {
        this.NodeTime = NodeTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
