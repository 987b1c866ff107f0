/*
 * Contact row mapped by the ORM and keyed by account, which also serves as a MessageItemSource:
 * getId, getName and getWebIcon return account, name and icon, and the default icon is a fixed
 * drawable. Only the copied fields feed those methods, so a Friend saved without the copy returns
 * a null id and name.
 */
package com.galvanix.ichat.bean;

import com.example.ui.R;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

/**
 * A contact of the current user, stored in t_ichat_friend (see FriendDBManager). The server's
 * friend list fills UserCustomerName, niName, HeadImg and BackName, which callers copy into
 * account, name, icon and motto before saving.
 */
@Table(name = "t_ichat_friend")
public class Friend implements Serializable, MessageItemSource {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary-key column; getId also returns it.
	 */
	@PrimaryKey(name = "account")
	public String account;

	@Column(name = "name")
	public String name;

	@Column(name = "icon")
	public String icon;

	/** Remark name the current user gave this friend. */
	@Column(name = "motto")
	public String motto;

	@Column(name = "UsercustomerId")
	public String UsercustomerId;

	@Column(name = "UserCustomerName")
	public String UserCustomerName;

	@Column(name = "niName")
	public String niName;

	@Column(name = "HeadImg")
	public String HeadImg;

	@Column(name = "BackName")
	public String BackName;

	@Column(name = "CompanyName")
	public String CompanyName;

	@Column(name = "DeptName")
	public String DeptName;

	@Column(name = "Profession")
	public String Profession;

	@Column(name = "latitude")
	public String latitude;

	@Column(name = "location")
	public String location;

	/** "1" while the friend is online. */
	@Column(name = "online")
	public String online;

	@Override
	public String getId() {
		return account;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getWebIcon() {
		return icon;
	}

	@Override
	public int getDefaultIconRID() {
		// The same drawable is returned for every friend, whatever its fields hold.
		return R.drawable.icon_048;
	}
}
