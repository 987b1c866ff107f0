/*
 * Holds one entry that mixes business-contact fields with a business-news message, all Strings
 * except one boolean. Every field is public and also has a getter and setter, so direct writes and
 * setter calls change the same value. Neither route validates or converts anything.
 */
package com.tornerio.bean;

public class Recom_util {
	/**
	 * Counts, flags and times are all kept as Strings. A caller reading noreadcommercecount or
	 * business_authenticate as a number or boolean has to parse it and handle null.
	 */
	public String business_title;// 业务名称
	public String business_logo;// logo
	public String business_time;// 更新时间
	public String business_authenticate;// 是否认证
	public String business_addfriend;// 有没有加过好友
	/**
	 * Field names mix capitals, lowercase and underscores, so any name-based mapper depends on
	 * each spelling exactly.
	 */
	public String UserCustomerId;// 商家信息的UserCusttomerId
	public String AccountId;// 商家信息的AccountId
	public String AccountName;// 商家信息的AccountName
	public String noreadcommercecount;// 没有读的消息条数
	public String business_type;// 消息类型
	public String shangqingID;// 商情消息的id
	public String shangqing_title;// 商情消息的title
	public String shangqing_updatetimeString;// 商情信息的更新时间
	public String shangqing_personname;// 商情信息 某某发布了该条商情
	public String shangqing_type;// 商情类型
	public String shangqing_msg_logo;// 商情消息的logo
	public String IsGuanZhu;
	/**
	 * The explicit false equals the default. isLocal and setLocal expose it as the JavaBeans
	 * property local.
	 */
	public boolean isLocal=false;

	public String getIsGuanZhu() {
		return IsGuanZhu;
	}

	public void setIsGuanZhu(String isGuanZhu) {
		IsGuanZhu = isGuanZhu;
	}

	public String getBusiness_addfriend() {
		return business_addfriend;
	}

	public void setBusiness_addfriend(String business_addfriend) {
		this.business_addfriend = business_addfriend;
	}

	public String getShangqing_type() {
		return shangqing_type;
	}

	public void setShangqing_type(String shangqing_type) {
		this.shangqing_type = shangqing_type;
	}

	public String getUserCustomerId() {
		return UserCustomerId;
	}

	public String getShangqing_title() {
		return shangqing_title;
	}

	public void setShangqing_title(String shangqing_title) {
		this.shangqing_title = shangqing_title;
	}

	public String getShangqing_updatetimeString() {
		return shangqing_updatetimeString;
	}

	public void setShangqing_updatetimeString(String shangqing_updatetimeString) {
		this.shangqing_updatetimeString = shangqing_updatetimeString;
	}

	public String getShangqing_personname() {
		return shangqing_personname;
	}

	public void setShangqing_personname(String shangqing_personname) {
		this.shangqing_personname = shangqing_personname;
	}

	public String getShangqing_msg_logo() {
		return shangqing_msg_logo;
	}

	public void setShangqing_msg_logo(String shangqing_msg_logo) {
		this.shangqing_msg_logo = shangqing_msg_logo;
	}

	public String getShangqingID() {
		return shangqingID;
	}

	public void setShangqingID(String shangqingID) {
		this.shangqingID = shangqingID;
	}

	/**
	 * This setter sits apart from getUserCustomerId. Member order in a class body has no effect in
	 * Java.
	 */
	public void setUserCustomerId(String userCustomerId) {
		UserCustomerId = userCustomerId;
	}

	public String getAccountId() {
		return AccountId;
	}

	public void setAccountId(String accountId) {
		AccountId = accountId;
	}

	public String getAccountName() {
		return AccountName;
	}

	public void setAccountName(String accountName) {
		AccountName = accountName;
	}

	public String getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}

	public String getNoreadcommercecount() {
		return noreadcommercecount;
	}

	public void setNoreadcommercecount(String noreadcommercecount) {
		this.noreadcommercecount = noreadcommercecount;
	}

	public String getBusiness_title() {
		return business_title;
	}

	public void setBusiness_title(String business_title) {
		this.business_title = business_title;
	}

	public String getBusiness_logo() {
		return business_logo;
	}

	public void setBusiness_logo(String business_logo) {
		this.business_logo = business_logo;
	}

	public String getBusiness_time() {
		return business_time;
	}

	public void setBusiness_time(String business_time) {
		this.business_time = business_time;
	}

	public String getBusiness_authenticate() {
		return business_authenticate;
	}

	public void setBusiness_authenticate(String business_authenticate) {
		this.business_authenticate = business_authenticate;
	}

	public boolean isLocal() {
		return isLocal;
	}

	/**
	 * The parameter shadows the field, so this. is required for the assignment to reach it.
	 */
	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}
}
