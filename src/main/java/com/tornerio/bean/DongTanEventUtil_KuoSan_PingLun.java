/*
 * Holds one comment on a KuoSan entry: comment and entry ids, the text, and two time strings. It
 * also keeps the commenter's account, image, customer id and name, and display name, and the same
 * identity fields for the person being replied to. It mirrors DongTanEventUtil_PingLun but keys on
 * KuoSan ids and adds TrueUpdateTime. Classes inside com.tornerio.bean can write the fields
 * directly and bypass the setters, which do no checking anyway.
 */
package com.tornerio.bean;

import java.io.Serializable;

/**
 * 扩散的时候， 是用这边记录评论的。
 */
public class DongTanEventUtil_KuoSan_PingLun implements Serializable{
    /**
     * With the UID fixed at 1, copies serialized before a compatible change such as an added field
     * still read back, with the new field null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields have no access modifier, so outside com.tornerio.bean they are reachable only through
     * the getters and setters.
     */
    String KuoSanID;
    String KuoSanPingLunID;
    //评论人accountId
    String AccountID;
    //评论内容
    String PingLunContent;
    //返回的服务器时间
    String TrueUpdateTime;
    /**
     * UpdateTime and TrueUpdateTime are separate strings. Neither is parsed or compared here, and
     * nothing fills one from the other.
     */
    String UpdateTime;
    String HeadImg;
    //被回复的人的头像地址
    String HuiFuedHeadImg;
    //被回复人的姓名
    String HuiFuedniName;
    //切换身份后的true name
    String UserCustomerId;
    /**
     * The HuiFued fields stay null unless set, so readers of an instance with no reply target must
     * allow null from those getters.
     */
    String HuiFuedUserCustomerId;
    //切换身份后的name
    String HuiFuedUserCustomerName;
    //切换身份后的name
    String UserCustomerName;
    //用户自己的昵称
    String niName;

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

    public String getKuoSanID() {
        return KuoSanID;
    }

    public String getKuoSanPingLunID() {
        return KuoSanPingLunID;
    }

    public String getNiName() {
        return niName;
    }

    public String getPingLunContent() {
        return PingLunContent;
    }

    public String getTrueUpdateTime() {
        return TrueUpdateTime;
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

    /**
     * Setter parameters differ from the fields only in case, so the bare assignment hits the
     * field; only setNiName needs this.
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

    public void setKuoSanID(String kuoSanID) {
        KuoSanID = kuoSanID;
    }

    public void setKuoSanPingLunID(String kuoSanPingLunID) {
        KuoSanPingLunID = kuoSanPingLunID;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setPingLunContent(String pingLunContent) {
        PingLunContent = pingLunContent;
    }

    public void setTrueUpdateTime(String trueUpdateTime) {
        TrueUpdateTime = trueUpdateTime;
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
}
