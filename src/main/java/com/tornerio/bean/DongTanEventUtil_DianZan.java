/*
 * Records one like on a XiangPianQiang entry: its own id, the entry id, the account, like type and
 * update time, plus the liker's image, customer id and name, and display name. Fields are public
 * and also have getters and setters, so code may read or write either way with the same effect.
 * The class is Serializable without a declared serialVersionUID, so its field set decides
 * serialized compatibility.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongTanEventUtil_DianZan implements Serializable{

    public String XiangPianQiangDianZanID;
    public String XiangPianQiangID;
    public String AccountID;
    //点赞类型 0无效 1点赞  2取消点赞
    public String DianZanType;
    public String UpdateTime;
    public String HeadImg;
    public String UserCustomerId;
    public String UserCustomerName;
    //点赞人的姓名
    public String niName;

    public String getAccountID() {
        return AccountID;
    }

    public String getDianZanType() {
        return DianZanType;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getNiName() {
        return niName;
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

    public String getXiangPianQiangDianZanID() {
        return XiangPianQiangDianZanID;
    }

    public String getXiangPianQiangID() {
        return XiangPianQiangID;
    }

    /**
     * Parameters differ from the fields only in case, and Java names are case-sensitive, so the
     * unqualified assignment targets the field. setNiName needs this because its parameter has the
     * field's exact name.
     */
    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setDianZanType(String dianZanType) {
        DianZanType = dianZanType;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setNiName(String niName) {
        this.niName = niName;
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

    public void setXiangPianQiangDianZanID(String xiangPianQiangDianZanID) {
        XiangPianQiangDianZanID = xiangPianQiangDianZanID;
    }

    public void setXiangPianQiangID(String xiangPianQiangID) {
        XiangPianQiangID = xiangPianQiangID;
    }
}
