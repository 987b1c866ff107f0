/*
 * Holds one record of thirteen String values in public fields with getters and setters that store
 * whatever they are given, null included. Besides the PingLunContent text, EventId and rId, the
 * fields form two user groups. One is plain: UserCustomerId, UserCustomerName, niName and HeadImg.
 * The other is prefixed HuiFu or HuiFued. The public constants give key strings whose text is
 * spelled like the field names.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongTanEventUtil_Resource_PingLun implements Serializable {

	public static final String ACCOUNT_ID = "AccountID";
	public static final String NI_NAME = "niName";
	public static final String EVENT_ID = "EventId";
	public static final String HEAD_IMG = "HeadImg";
	public static final String PING_LUN_CONTENT="PingLunContent";
	public static final String TRUE_UPDATE_TIME = "TrueUpdateTime";
	public static final String UPDATE_TIME = "UpdateTime";
	public static final String USER_CUSTOMER_ID = "UserCustomerId";
	public static final String USER_CUSTOMER_NAME = "UserCustomerName";
	/**
	 * Constant names and their texts differ in form. HUI_FU_NI_NAME holds HuiFuedniName, and
	 * HUIFUED_USER_CUSTOMER_ID holds HuiFuUserCustomerId without the ed. Each text matches its
	 * field exactly, so read the text rather than guessing it from the constant name.
	 */
	public static final String HUI_FU_NI_NAME= "HuiFuedniName";
	public static final String HUIFUED_HEAD_IMG= "HuiFuedHeadImg";
	public static final String HUIFUED_USER_CUSTOMER_ID = "HuiFuUserCustomerId";
	public static final String HUIFUED_USER_CUSTOMER_NAME = "HuiFuedUserCustomerName";
	public static final String RID = "rId";
	private static final long serialVersionUID = 1L;
	public String EventId;
	public String HeadImg;
	/**
	 * Of the prefixed group, only this field is spelled HuiFu rather than HuiFued, and its
	 * accessors follow the same spelling, so the getter is getHuiFuUserCustomerId, not
	 * getHuiFuedUserCustomerId.
	 */
	public String HuiFuUserCustomerId;
	public  String HuiFuedHeadImg;
	public String HuiFuedUserCustomerName;
	public String HuiFuedniName;
	public String niName;
	public String PingLunContent;
	public String TrueUpdateTime;
	public String UpdateTime;
	public String UserCustomerId;
	public String UserCustomerName;
	/**
	 * rId keeps its lower-case r in the accessors getrId and setrId, and the RID constant holds
	 * the same text.
	 */
	public String rId;
	public String getEventId() {
		return EventId;
	}
	public String getHeadImg() {
		return HeadImg;
	}
	public String getHuiFuUserCustomerId() {
		return HuiFuUserCustomerId;
	}
	public String getHuiFuedHeadImg() {
		return HuiFuedHeadImg;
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
	public String getrId() {
		return rId;
	}
	public void setEventId(String eventId) {
		EventId = eventId;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	public void setHuiFuUserCustomerId(String huiFuUserCustomerId) {
		HuiFuUserCustomerId = huiFuUserCustomerId;
	}
	public void setHuiFuedHeadImg(String huiFuedHeadImg) {
		HuiFuedHeadImg = huiFuedHeadImg;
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
	public void setrId(String rId) {
		this.rId = rId;
	}

}
