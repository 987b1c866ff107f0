/*
 * Holds one record of eight String values in package-access fields, each read and written through
 * a plain getter and setter. Its fields match DongtanEventUtil_ShangQing_kuoSan name for name.
 * Values move between the two only by copying each field, since they share no type.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongtanEventUtil_XiangPianQiang_KuoSan implements Serializable {

	private static final long serialVersionUID = 1L;
	String EventID;
	/**
	 * No setter checks or links InfoID and EventID, so null, empty or mismatched values are kept
	 * as they are.
	 */
	String InfoID;
	String HeadImg;
	String TrueUpdateTime;
	String UpdateTime;
	String UserCustomerId;
	String UserCustomerName;
	String niName;
	public String getEventID() {
		return EventID;
	}
	public String getHeadImg() {
		return HeadImg;
	}
	public String getInfoID() {
		return InfoID;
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
	public void setEventID(String eventID) {
		EventID = eventID;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	public void setInfoID(String infoID) {
		InfoID = infoID;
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
