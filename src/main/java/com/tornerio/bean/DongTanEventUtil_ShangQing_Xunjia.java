/*
 * Holds one record of fourteen String values with plain getters and setters, and has no key
 * constants. Unlike the Resource classes, the fields have package access, so code outside
 * com.tornerio.bean must go through the accessors. The fields form a plain user group and a
 * HuiFued-prefixed group. Alongside them are the ShangQingID and ShangQingXunJiaID identifiers and
 * the XunJiaContent text.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongTanEventUtil_ShangQing_Xunjia implements Serializable {

	/**
	 * Fixed at 1L, so streams written before a field was added or removed still deserialize, with
	 * absent fields left null.
	 */
	private static final long serialVersionUID = 1L;
	
	String AccountID;
	String niName;
	String ShangQingID;
	String HeadImg;
	/**
	 * TrueUpdateTime and UpdateTime are separate strings, and neither setter derives one from the
	 * other, so a caller that fills only one leaves the other null.
	 */
	String TrueUpdateTime;
	String UpdateTime;
	String UserCustomerId;
	String UserCustomerName;
	String XunJiaContent;
	String HuiFuedHeadImg;
	String HuiFuedUserCustomerName;
	String HuiFuedniName;
	/**
	 * Spelled HuiFued here, unlike the HuiFuUserCustomerId field of
	 * DongTanEventUtil_Resource_PingLun, so code copying values between the two classes has to map
	 * one name to the other.
	 */
	String HuiFuedUserCustomerId;
	String ShangQingXunJiaID;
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
	public String getShangQingID() {
		return ShangQingID;
	}
	public String getShangQingXunJiaID() {
		return ShangQingXunJiaID;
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
	public String getXunJiaContent() {
		return XunJiaContent;
	}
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
	public void setShangQingID(String shangQingID) {
		ShangQingID = shangQingID;
	}
	public void setShangQingXunJiaID(String shangQingXunJiaID) {
		ShangQingXunJiaID = shangQingXunJiaID;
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
	public void setXunJiaContent(String xunJiaContent) {
		XunJiaContent = xunJiaContent;
	}
	
	
}
