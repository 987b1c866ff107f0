/*
 * Maps one chat message to a row of t_ichat_message through the core.db.orm annotations: each
 * @Column field is stored in the column named in its annotation, and gid is the primary key.
 * Fields without an annotation (voiceStatus, count, showTime) live only in memory. The views and
 * the recent-message queries fill and read them, and they are lost once the message is reloaded
 * from the table.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

/**
 * A chat message, stored in t_ichat_message. type tells the kind of conversation (e.g. "0"/"2"
 * friend chat, "3" group, "16"/"17" secret chat, "100" and up system requests), fileType the kind
 * of content ("" text, "1" image, "2" voice, "3" file, "4" card, "5" map ...). status is "0"
 * unread, "1" read, "-1" failed to send, "-2" being sent.
 */
@Table(name = "t_ichat_message")
public class Message implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are the status values with constants; "-2" (being sent) is compared as a literal
	 * wherever it is used.
	 */
	public static final String STATUS_NOT_READ = "0";

	public static final String STATUS_READ = "1";

	public static final String STATUS_SEND_FAILED = "-1";

	/**
	 * Primary key: two messages with the same gid address the same row.
	 */
	@PrimaryKey(name = "gid")
	public String gid;

	@Column(name = "sender")
	public String sender;

	@Column(name = "receiver")
	public String receiver;

	@Column(name = "file")
	public String file;

	@Column(name = "fileType")
	public String fileType;

	@Column(name = "title")
	public String title;

	@Column(name = "content")
	public String content;

	@Column(name = "type")
	public String type;

	@Column(name = "status")
	public String status;

	@Column(name = "createTime")
	public String createTime;

	/** Sender's display name. */
	@Column(name = "niname")
	public String niname;

	/** Sender's head image. */
	@Column(name = "headimg")
	public String headimg;

	/** Sender's user customer id. */
	@Column(name = "usercustomerid")
	public String usercustomerid;

	@Column(name = "receivercustomerid")
	public String receivercustomerid;

	@Column(name = "receiver_headimg")
	public String receiver_headimg;

	@Column(name = "receiver_niname")
	public String receiver_niname;

	/** Account (userCustomerId) the message was stored under; see MessageDBManager.saveMessage. */
	@Column(name = "accountSwitchesFlag")
	public String accountSwitchesFlag;

	/** Secret chat: the account of the secret sender. */
	@Column(name = "senderSecretAccount")
	public String senderSecretAccount;

	/** Secret chat: the account format of the secret chat room. */
	@Column(name = "format")
	public String format;

	/** Assistant messages: the kind of news list the content holds (e.g. "...NewList"). */
	@Column(name = "newList")
	public String newList;

	/** Group space posts: the end time of the post. */
	@Column(name = "endTime")
	public String endTime;

	/**
	 * Voice messages: 1 asks the view to play this message when it is next drawn (the one after a
	 * voice that just finished), -1 clears that (not stored).
	 */
	public int voiceStatus;

	/** Unread count of the conversation (not stored; filled by the recent-message queries). */
	public String count;

	/** Whether the chat list shows the time above this message (not stored). */
	private boolean showTime;

	public boolean isShowTime() {
		return showTime;
	}

	public void setShowTime(boolean showTime) {
		this.showTime = showTime;
	}

	/**
	 * A shallow copy, e.g. for a list row that rewrites the content it shows.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies field by field, so the strings are shared and the in-memory fields
		// (showTime, voiceStatus, count) are copied too. The class's Cloneable is what keeps
		// super.clone from throwing.
		return super.clone();
	}

	/**
	 * A type starting with "9" marks an action message, which is handled but never stored. A null
	 * type throws NullPointerException.
	 */
	public boolean isActionMessage() {
		// Only the first character counts. Example: "9" and "90" give true, "19" gives false.
		return type.startsWith("9");
	}
}
