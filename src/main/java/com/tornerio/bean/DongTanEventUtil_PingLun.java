/*
 * Holds one comment on a XiangPianQiang entry: its comment id, the entry id, the text and update
 * time. It also keeps the commenter's account, image, customer id and name, and display name, plus
 * the same kind of fields for the person replied to. Fields are public and mirrored by getters and
 * setters that just store and return. Unlike the KuoSan comment bean it has no TrueUpdateTime. It
 * fixes serialVersionUID at 1, so adding a field keeps older serialized copies readable.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongTanEventUtil_PingLun implements Serializable {
    private static final long serialVersionUID = 1L;

    //评论id
    public String XiangPianQiangPingLunID;

    public String XiangPianQiangID;

    /**
     * Commenter identity comes in three forms here: AccountID, UserCustomerId with
     * UserCustomerName, and niName. All are optional strings that default to null.
     */
    public String AccountID;
    public String PingLunContent;
    public String UpdateTime;
    public String HeadImg;

    //被回复的人的头像地址
    public String HuiFuedHeadImg;
    /**
     * If the reply fields were never set, all four HuiFued getters return null, so display code
     * must handle their absence.
     */
    public String HuiFuedniName;

    //切换身份后的true name
    public String UserCustomerId;
    public String HuiFuedUserCustomerId;

    //切换身份后的name
    public String HuiFuedUserCustomerName;
    public String UserCustomerName;


    //用户自己的名称
    public String niName;

    public String getAccountID() {
        return AccountID;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getHuiFuedHeadImg() {
        return HuiFuedHeadImg;
    }

    public String getHuiFuedUserCustomerId() {
        return HuiFuedUserCustomerId;
    }

    public String getHuiFuedUserCustomerName() {
        return HuiFuedUserCustomerName;
    }

    public String getHuiFuedniName() {
        return HuiFuedniName;
    }

    public String getNiName() {
        return niName;
    }

    public String getPingLunContent() {
        return PingLunContent;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public String getXiangPianQiangID() {
        return XiangPianQiangID;
    }

    public String getXiangPianQiangPingLunID() {
        return XiangPianQiangPingLunID;
    }

    /**
     * Parameters differ from the public fields only in case, so the unqualified assignment writes
     * the field. setNiName uses this because its parameter shares the field's exact name.
     */
    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setHuiFuedHeadImg(String huiFuedHeadImg) {
        HuiFuedHeadImg = huiFuedHeadImg;
    }

    public void setHuiFuedUserCustomerId(String huiFuedUserCustomerId) {
        HuiFuedUserCustomerId = huiFuedUserCustomerId;
    }

    public void setHuiFuedUserCustomerName(String huiFuedUserCustomerName) {
        HuiFuedUserCustomerName = huiFuedUserCustomerName;
    }

    public void setHuiFuedniName(String huiFuedniName) {
        HuiFuedniName = huiFuedniName;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setPingLunContent(String pingLunContent) {
        PingLunContent = pingLunContent;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public void setUserCustomerId(String userCustomerId) {
        UserCustomerId = userCustomerId;
    }

    public void setUserCustomerName(String userCustomerName) {
        UserCustomerName = userCustomerName;
    }

    public void setXiangPianQiangID(String xiangPianQiangID) {
        XiangPianQiangID = xiangPianQiangID;
    }

    public void setXiangPianQiangPingLunID(String xiangPianQiangPingLunID) {
        XiangPianQiangPingLunID = xiangPianQiangPingLunID;
    }
}
