/*
 * Carries one pushed message whose fields are set only by fromJson, which reads each key by name
 * from a parsed frame; the getters return them unchanged. A key missing from the frame leaves its
 * string field null and the timestamp 0, so consumers must allow for nulls. Being Serializable, it
 * can be put into an Intent extra.
 */
package com.galvanix.cim.nio.mutual;

import java.io.Serializable;

import com.alibaba.fastjson.JSONObject;

/**
 * A message the IM server pushes to the client (frame kind "message", see CIMConnectorManager).
 * The fields are the ones com.galvanix.ichat.util.MessageUtil copies into the chat message that
 * is stored.
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;
	/** Id of the message on the server; the client confirms it with a reply_ack. */
	private String mid;

	/** Kind of message, e.g. "0" chat, "3" group, "100" friend request, "999" offline notice. */
	private String type;

	private String title;

	private String content;

	/** Server file name(s) of an attached file, comma separated. */
	private String file;

	private String fileType;

	private String sender;

	private String receiver;

	/** Sender's display name. */
	private String niname;

	/** Sender's head image. */
	private String headimg;

	/** Sender's user customer id. */
	private String usercustomerid;

	private String receivercustomerid;

	private String receiver_niname;

	private String receiver_headimg;

	private String senderSecretAccount;

	private String format;

	private String newList;

	/** When the message was sent, in milliseconds. */
	private long timestamp;

	public String getMid() {
		return mid;
	}

	/**
	 * Callers compare it as a string, e.g. "3" marks a group message in GroupMessageActivity.
	 */
	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getFile() {
		return file;
	}

	public String getFileType() {
		return fileType;
	}

	public String getSender() {
		return sender;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getNiname() {
		return niname;
	}

	public String getHeadimg() {
		return headimg;
	}

	public String getUsercustomerid() {
		return usercustomerid;
	}

	public String getReceivercustomerid() {
		return receivercustomerid;
	}

	public String getReceiver_niname() {
		return receiver_niname;
	}

	public String getReceiver_headimg() {
		return receiver_headimg;
	}

	public String getSenderSecretAccount() {
		return senderSecretAccount;
	}

	public String getFormat() {
		return format;
	}

	public String getNewList() {
		return newList;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/** Reads a message frame (see CIMConnectorManager). */
	public static Message fromJson(JSONObject json) {
		// Built field by field because the fields are private and there are no setters.
		Message message = new Message();
		// fastjson's getString returns null for a missing key and turns a non-string value, such
		// as a numeric mid, into its text.
		message.mid = json.getString("mid");
		message.type = json.getString("type");
		message.title = json.getString("title");
		message.content = json.getString("content");
		message.file = json.getString("file");
		message.fileType = json.getString("fileType");
		message.sender = json.getString("sender");
		message.receiver = json.getString("receiver");
		message.niname = json.getString("niname");
		message.headimg = json.getString("headimg");
		message.usercustomerid = json.getString("usercustomerid");
		message.receivercustomerid = json.getString("receivercustomerid");
		message.receiver_niname = json.getString("receiver_niname");
		message.receiver_headimg = json.getString("receiver_headimg");
		message.senderSecretAccount = json.getString("senderSecretAccount");
		message.format = json.getString("format");
		message.newList = json.getString("newList");
		// getLongValue gives 0 when the key is absent or null, and parses a numeric string, so
		// "42" becomes 42.
		message.timestamp = json.getLongValue("timestamp");
		return message;
	}

	@Override
	public String toString() {
		// Only mid, type, sender, receiver, fileType, content and timestamp are printed; names,
		// images, customer ids and the other fields never appear in logs.
		return "Message [mid=" + mid + ", type=" + type + ", sender=" + sender + ", receiver=" + receiver
				+ ", fileType=" + fileType + ", content=" + content + ", timestamp=" + timestamp + "]";
	}
}
