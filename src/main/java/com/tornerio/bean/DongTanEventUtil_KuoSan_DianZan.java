/*
 * Pairs a like record for a KuoSan entry with string constants used as key names when its values
 * are stored or looked up. The constants are static and so are never part of a serialized
 * instance. The instance fields are public strings with matching getters and setters that only
 * store and return. Compared with DongTanEventUtil_DianZan, it uses KuoSan ids instead of
 * XiangPianQiang ids and adds TrueUpdateTime beside UpdateTime.
 */
package com.tornerio.bean;

import java.io.Serializable;

/**
 * 扩散点赞的字段及存取用的键名
 */
public class DongTanEventUtil_KuoSan_DianZan implements Serializable {

    /**
     * Fixing the UID at 1 keeps earlier serialized copies readable after compatible changes such
     * as adding a field; a new field then reads back as null.
     */
    private static final long serialVersionUID = 1L;

    //大键值
    public static final String EVENT_ID = "EventId";

    /**
     * Key text does not always equal the field name. KUOSAN_ID is "rKuoSanID" for field KuoSanID,
     * ACCOUNT_ID is "AccountId" for AccountID, and KuoSanDianZanID has no key at all. Lookups
     * should therefore use these constants, not field names.
     */
    public static final String NI_NAME = "niName";
    public static final String HEAD_IMG = "HeadImg";
    public static final String KUOSAN_ID = "rKuoSanID";
    public static final String DIANZAN_TYPE = "DianZanType";
    public static final String UPDATE_TIME = "UpdateTime";
    public static final String USER_CUSTOMER_ID = "UserCustomerId";
    public static final String USER_CUSTOMER_NAME = "UserCustomerName";
    //返回的实时时间
    public static final String TRUE_UPDATE_TIME = "TrueUpdateTime";
    public static final String ACCOUNT_ID = "AccountId";

    //用户自己的名称
    public String niName;

    public String KuoSanDianZanID;
    //动弹id
    public String KuoSanID;
    public String AccountID;
    //点赞类型 0无效 1点赞  2取消点赞
    public String DianZanType;
    public String UpdateTime;
    public String HeadImg;

    public String UserCustomerId;
    public String UserCustomerName;

    //返回的时间
    public String TrueUpdateTime ;



    public String getAccountID() {
        return AccountID;
    }

    public String getDianZanType() {
        return DianZanType;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getKuoSanDianZanID() {
        return KuoSanDianZanID;
    }

    public String getKuoSanID() {
        return KuoSanID;
    }

    public String getNiName() {
        return niName;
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
     * Each setter assigns the field whose name differs from its parameter only in the first
     * letter's case; setNiName uses this because the names match exactly.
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

    public void setKuoSanDianZanID(String kuoSanDianZanID) {
        KuoSanDianZanID = kuoSanDianZanID;
    }

    public void setKuoSanID(String kuoSanID) {
        KuoSanID = kuoSanID;
    }

    public void setNiName(String niName) {
        this.niName = niName;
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
