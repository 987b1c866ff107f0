/*
 * Copies every field of a message pushed by the IM server into the app's own bean, one fresh
 * object per call with no shared state. transform maps the sender's display fields onto niname and
 * headimg and, for secret chats, fills in the secret sender from the JSON content when the server
 * left it empty. requesttransform maps the same sender fields onto sendname, sendheadimg and
 * sendUserCustomId, and takes the receiver id from the signed-in user.
 */
package com.galvanix.ichat.util;

import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.RequestMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a message pushed by the IM server into the chat message or friend request the app
 * stores; both arrive unread (status "0").
 */
public class MessageUtil {

	public static Message transform(com.galvanix.cim.nio.mutual.Message pushed) {
		Message message = new Message();
		message.gid = pushed.getMid();
		message.type = pushed.getType();
		message.title = pushed.getTitle();
		message.content = pushed.getContent();
		message.file = pushed.getFile();
		message.fileType = pushed.getFileType();
		message.sender = pushed.getSender();
		message.receiver = pushed.getReceiver();
		// The long timestamp is kept as its decimal string, so a timestamp of 1234 is stored as
		// "1234".
		message.createTime = String.valueOf(pushed.getTimestamp());
		message.niname = pushed.getNiname();
		message.headimg = pushed.getHeadimg();
		message.usercustomerid = pushed.getUsercustomerid();
		message.receivercustomerid = pushed.getReceivercustomerid();
		message.receiver_niname = pushed.getReceiver_niname();
		message.receiver_headimg = pushed.getReceiver_headimg();
		message.senderSecretAccount = pushed.getSenderSecretAccount();
		message.format = pushed.getFormat();
		message.newList = pushed.getNewList();
		message.status = Message.STATUS_NOT_READ;
		// A secret chat message ("16") names its secret sender in content.user.account when the
		// server did not fill senderSecretAccount.
		if (StringUtils.isEmpty(message.senderSecretAccount) && message.type != null && message.type.endsWith("16")) {
			try {
				// The content is parsed twice: first the outer object, then its "user" value as a
				// string. When "user" is missing, optString gives "" and parsing "" throws
				// JSONException, which the catch below absorbs, leaving senderSecretAccount empty.
				JSONObject user = new JSONObject(new JSONObject(message.content).optString("user"));
				// optString gives "" rather than null when "account" is absent.
				message.senderSecretAccount = user.optString("account");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return message;
	}

	/**
	 * A friend request ("100") addressed to the current user.
	 */
	public static RequestMessage requesttransform(com.galvanix.cim.nio.mutual.Message pushed) {
		RequestMessage message = new RequestMessage();
		message.gid = pushed.getMid();
		message.type = pushed.getType();
		message.title = pushed.getTitle();
		message.content = pushed.getContent();
		message.file = pushed.getFile();
		message.fileType = pushed.getFileType();
		message.sender = pushed.getSender();
		message.receiver = pushed.getReceiver();
		message.createTime = String.valueOf(pushed.getTimestamp());
		message.sendname = pushed.getNiname();
		message.sendheadimg = pushed.getHeadimg();
		message.sendUserCustomId = pushed.getUsercustomerid();
		// The receiver id is taken from the CurrentUser singleton, not from
		// pushed.getReceivercustomerid(), so every request is stored as addressed to whoever is
		// signed in.
		message.receiverUserCustomId = CurrentUser.getInstance().userCustomerId;
		message.status = RequestMessage.STATUS_NOT_READ;
		return message;
	}
}
