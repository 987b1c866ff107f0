/*
 * Holds one device account as a table row. account is the primary key, so storing the same account
 * again addresses the same row. currentLogin is the only field with a default: any User built in
 * code starts marked "1" until something sets it otherwise, so marking one account current means
 * clearing the flag on the others.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

/**
 * An account that has logged in on this device, stored in t_ichat_user (see UserDBManager);
 * currentLogin is "1" for the account in use: a new User is the account that logs in or registers
 * (UserDBManager.updateLoginStateAll then sets "0" on the others).
 */
@Table(name = "t_ichat_user")
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	/** IM account name; the account the push connection binds. */
	@PrimaryKey(name = "account")
	public String account;

	@Column(name = "password")
	public String password;

	@Column(name = "name")
	public String name;

	@Column(name = "icon")
	public String icon;

	@Column(name = "headImg")
	public String headImg;

	@Column(name = "motto")
	public String motto;

	@Column(name = "latitude")
	public String latitude;

	@Column(name = "longitude")
	public String longitude;

	@Column(name = "location")
	public String location;

	@Column(name = "UserCustomId")
	public String UserCustomId;

	@Column(name = "UserCustomName")
	public String UserCustomName;

	@Column(name = "currentLogin")
	public String currentLogin = "1";
}
