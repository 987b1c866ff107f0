/*
 * Holds one record of nine String values in package-access fields behind plain getters and
 * setters, with no key constants. Null and empty values pass through every setter unchanged. Its
 * identifiers are ShangQingID and ShangQingDianZanID. The other seven fields carry the same names
 * as in DongTanEventUtil_ShangQing_Xunjia.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongTanEventUtl_ShangQing_DianZan implements Serializable {
	private long serialVersionUID = 1L;
	String AccountID;
	String  niName;
	String ShangQingID;
	String HeadImg;
	String ShangQingDianZanID;
	/**
	 * Both time fields are stored exactly as given with no parsing, so their format is whatever
	 * the caller supplies.
	 */
	String TrueUpdateTime;
	String UpdateTime;
	String UserCustomerId;
	String UserCustomerName;
	public String getAccountID() {
		return AccountID;
	}
	public String getHeadImg() {
		return HeadImg;
	}
	public String getNiName() {
		return niName;
	}
	public String getShangQingDianZanID() {
		return ShangQingDianZanID;
	}
	public String getShangQingID() {
		return ShangQingID;
	}
	/**
	 * @return the trueUpdateTime
	 */
	public String getTrueUpdateTime() {
		return TrueUpdateTime;
	}
	/**
	 * @return the updateTime
	 */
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
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	public void setNiName(String niName) {
		this.niName = niName;
	}
	public void setShangQingDianZanID(String shangQingDianZanID) {
		ShangQingDianZanID = shangQingDianZanID;
	}
	public void setShangQingID(String shangQingID) {
		ShangQingID = shangQingID;
	}
	/**
	 * @param trueUpdateTime the trueUpdateTime to set
	 */
	public void setTrueUpdateTime(String trueUpdateTime) {
		TrueUpdateTime = trueUpdateTime;
	}
	/**
	 * @param updateTime the updateTime to set
	 */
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
