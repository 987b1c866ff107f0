/*
 * Holds one record of nine String values, each in a public field with a getter and setter that
 * read or write it with no checks, so null or empty text passes through unchanged. The nine public
 * constants hold key strings spelled exactly like the field names, including the mixed case of
 * AccountID and niName. Callers can refer to a field's key through its constant, so a renamed
 * field needs its constant changed with it, or the two stop matching.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongTanEventUtil_Resource_DianZan implements Serializable {
	
	public static final String ACCOUNT_ID = "AccountID";
	public static final String NI_NAME = "niName";
	public static final String EVENT_ID = "EventId";
	public static final String HEAD_IMG = "HeadImg";
	public static final String PRAISE_ID = "PraiseId";
	public static final String TRUE_UPDATE_TIME = "TrueUpdateTime";
	public static final String UPDATE_TIME = "UpdateTime";
	public static final String USER_CUSTOMER_ID = "UserCustomerId";
	public static final String USER_CUSTOMER_NAME = "UserCustomerName";


	
	/**
	 * Fixed at 1L, so Java serialization keeps reading streams written before fields were added or
	 * removed, leaving any field absent from the stream null.
	 */
	private static final long serialVersionUID = 1L;
	public String AccountID;
	public String EventId;
	public String HeadImg;
	public String PraiseId;
	public String TrueUpdateTime;
	public String UpdateTime;
	public String UserCustomerId;
	public String UserCustomerName;
	public String niName;
	public String getAccountID() {
		return AccountID;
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
	public String getPraiseId() {
		return PraiseId;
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
	public void setAccountID(String accountID) {
		AccountID = accountID;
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
	public void setPraiseId(String praiseId) {
		PraiseId = praiseId;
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
