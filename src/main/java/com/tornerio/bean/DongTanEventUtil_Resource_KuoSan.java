/*
 * Holds one record of nine String values in public fields, each with a getter and setter that copy
 * the reference without checking it. The nine constants carry the same text as the field names,
 * letter for letter; for example, EVENT_ID holds EventId, the name of its field.
 */
package com.tornerio.bean;

import java.io.Serializable;

/**
 * 动态 阔散数据
 */
public class DongTanEventUtil_Resource_KuoSan implements Serializable{
	
	/**
	 * Spelled AccountId with a lower-case d, unlike the AccountID key in the DianZan and PingLun
	 * Resource classes, so code that shares keys across these classes must use each class's own
	 * constant.
	 */
	public static final String ACCOUNT_ID = "AccountId";
	public static final String NI_NAME = "niName";
	public static final String EVENT_ID = "EventId";
	public static final String HEAD_IMG = "HeadImg";
	public static final String TRUE_UPDATE_TIME = "TrueUpdateTime";
	public static final String UPDATE_TIME = "UpdateTime";
	public static final String USER_CUSTOMER_ID = "UserCustomerId";
	public static final String USER_CUSTOMER_NAME = "UserCustomerName";
	/**
	 * The constant name drops the r prefix but its text keeps it, matching the field rKuoSanID and
	 * the accessors getrKuoSanID and setrKuoSanID.
	 */
	public static final String KUOSAN_ID = "rKuoSanID";
	
	private static final long serialVersionUID = 1L;
	
	public String AccountId;
	public String EventId;
	public String HeadImg;
	public String TrueUpdateTime;
	public String UpdateTime;
	public String UserCustomerId;
	public String UserCustomerName;
	public String niName;
	public String rKuoSanID;
	public String getAccountId() {
		return AccountId;
	}
	public String getEventId() {
		return EventId;
	}
	public String getHeadImg() {
		return HeadImg;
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
	public String getrKuoSanID() {
		return rKuoSanID;
	}
	public void setAccountId(String accountId) {
		AccountId = accountId;
	}
	public void setEventId(String eventId) {
		EventId = eventId;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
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
	public void setrKuoSanID(String rKuoSanID) {
		this.rKuoSanID = rKuoSanID;
	}
	
	

}
