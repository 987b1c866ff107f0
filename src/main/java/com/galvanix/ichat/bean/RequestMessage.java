/*
 * Maps one row of t_ichat_request_message, keyed by gid, with sender, receiver, type, content, an
 * optional file and a status taken from the STATUS_* constants. Four further fields carry sender
 * and receiver display data only in memory. type drives the two predicates, and its leading
 * character decides whether the message is an action and whether it is shown.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "t_ichat_request_message")
public class RequestMessage implements Serializable {
	// 未读这种情况
	public static final String STATUS_NOT_READ = "0";

	// 语音消息
	public static final String STATUS_READ_OF_VOICE = "2";

	// 已读 但客户未通过次请求
	public static final String STATUS_READ = "1";

	// 已读 但客户 接受次请求
	public static final String STATUS_AGREE_REQUEST = "3";

	// 已读 但客户 拒绝次请求
	public static final String STATUS_REFUSED_REQUEST = "4";

	/**
	 * Same value as in Notice and PraiseMessags; serialization checks it per class only.
	 */
	public static final long serialVersionUID = 1845362556725768545L;
	@PrimaryKey(name = "gid")
	public String gid;
	@Column(name = "receiver")
	public String receiver;
	@Column(name = "sender")
	public String sender;
	@Column(name = "createTime")
	public String createTime;
	@Column(name = "accountSwitchesFlag")
	public String accountSwitchesFlag;
	@Column(name = "type")
	public String type;
	@Column(name = "fileType")
	public String fileType;
	@Column(name = "file")
	public String file;
	@Column(name = "content")
	public String content;
	@Column(name = "title")
	public String title;

	/** 请求状态，取值见 STATUS_* 常量 **/
	@Column(name = "status")
	public String status;

	/**
	 * This and the next three fields have no Column annotation, so they are not persisted and
	 * start null after a load.
	 */
	public String sendheadimg;

	public String sendname;

	public String receiverUserCustomId;

	public String sendUserCustomId;

	/**
	 * True when type begins with "9". type must be non-null or this throws NullPointerException.
	 */
	public boolean isActionMessage() {
		return type.startsWith("9");
	}

	/**
	 * Hides types starting with "9" or "8", so every action message is also hidden. A null type
	 * throws.
	 */
	public boolean isNoNeedShow() {
		return type.startsWith("9") || type.startsWith("8");
	}

}
