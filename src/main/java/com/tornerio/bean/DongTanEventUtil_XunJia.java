/*
 * Holds one record of thirteen String values in package-access fields, read and written through
 * plain getters and setters that perform no checks. Its fields are exactly those of
 * DongTanEventUtil_ShangQing_Xunjia minus TrueUpdateTime. Neither class extends the other and
 * neither offers a conversion, so moving a record between them means copying field by field.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class DongTanEventUtil_XunJia implements Serializable {

	/**
	 * Fixed at 1L, so adding or removing a field keeps older serialized forms readable, with
	 * missing fields null.
	 */
	private static final long serialVersionUID = 1L;
	String AccountID;
	String niName;
	String ShangQingID;
	String HeadImg;
	/**
	 * UpdateTime is the only time value in this class, so a record copied into
	 * DongTanEventUtil_ShangQing_Xunjia gets a null TrueUpdateTime unless the caller sets one.
	 */
	String UpdateTime;
	String UserCustomerId;
	String UserCustomerName;
	String XunJiaContent;
	String HuiFuedHeadImg;
	String HuiFuedUserCustomerName;
	String HuiFuedniName;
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
