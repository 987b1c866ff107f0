/*
 * Sends one chat message on HttpAPIRequester's pool. First uploadFiles uploads each named file and
 * rewrites message.file to the server names; then toParams form-posts the message fields to
 * MESSAGE_SEND_URL. On code "200" the same Message object is updated in place with the server's
 * mid, timestamp and read status, and is handed to the callback on the main thread. Any refusal or
 * exception hands null instead. The caller's Message is changed on a background thread before the
 * callback runs.
 */
package com.galvanix.ichat.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.app.URLConstant;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one chat message through the IM server (URLConstant.MESSAGE_SEND_URL), which pushes it to
 * the receiver. Files the message names first go to the server (FileUploader): message.file is a
 * comma separated list of names of files in Constant.CACHE_DIR, or of local paths, which are
 * uploaded under a new name that replaces the path. The server answers with the stored message's
 * "mid" and "timestamp" in data.
 */
public class SendMessageRequester {

	private static final String TAG = "SendMessageRequester";

	/** Told on the main thread: the message as sent (status "1"), or null when it failed. */
	public interface OnMessageSendCallBack {
		void onMessageSend(Message message);
	}

	private final Message message;

	private final OnMessageSendCallBack callBack;

	public SendMessageRequester(Message message, OnMessageSendCallBack callBack) {
		this.message = message;
		this.callBack = callBack;
	}

	public void execute() {
		HttpAPIRequester.EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Message result = null;
				try {
					uploadFiles();
					JSONObject answer = JSON.parseObject(HttpAPIRequester.post(URLConstant.MESSAGE_SEND_URL, toParams()));
					if (CIMConstant.ReturnCode.CODE_200.equals(answer.getString("code"))) {
						JSONObject data = answer.getJSONObject("data");
						// mid replaces the locally made gid only when it is present and not empty;
						// otherwise the local gid stays.
						if (data != null && StringUtils.isNotEmpty(data.getString("mid"))) {
							message.gid = data.getString("mid");
						}
						// getLong returns a boxed Long that is null when the key is absent; a
						// timestamp of 12345 becomes createTime "12345".
						if (data != null && data.getLong("timestamp") != null) {
							message.createTime = String.valueOf(data.getLong("timestamp"));
						}
						message.status = Message.STATUS_READ;
						result = message;
					} else {
						// On refusal the callback gets null, but message.file may already hold the
						// server names written by uploadFiles.
						Log.w(TAG, "message refused: " + answer);
					}
				} catch (Exception e) {
					// When an upload throws, message.file is left as it was, because it is
					// rewritten only after every file has gone up.
					Log.w(TAG, "sending message " + message.gid + " failed", e);
				}
				final Message sent = result;
				HttpAPIRequester.MAIN_HANDLER.post(new Runnable() {
					@Override
					public void run() {
						// A null callback is allowed; the message is still sent.
						if (callBack != null) {
							callBack.onMessageSend(sent);
						}
					}
				});
			}
		});
	}

	private void uploadFiles() throws Exception {
		if (StringUtils.isEmpty(message.file)) {
			return;
		}
		// For "/sdcard/a.jpg, v1.amr", the existing absolute path is uploaded under a fresh UUID
		// name, and "v1.amr" is looked up in CACHE_DIR and uploaded under its own name. The result
		// is "<uuid>,v1.amr".
		String[] names = message.file.split(",");
		StringBuilder remoteNames = new StringBuilder();
		for (String name : names) {
			String remote = name.trim();
			File local = new File(remote);
			// An absolute path that is not an existing file goes to the else branch and is looked
			// up under CACHE_DIR like a plain name.
			if (local.isAbsolute() && local.isFile()) {
				remote = StringUtils.getUUID();
			} else {
				local = new File(Constant.CACHE_DIR, remote);
			}
			// A name without a matching file is not uploaded but stays in the list, so the server
			// receives it unchanged.
			if (local.isFile()) {
				FileUploader.upload(remote, local);
			}
			if (remoteNames.length() > 0) {
				remoteNames.append(',');
			}
			remoteNames.append(remote);
		}
		message.file = remoteNames.toString();
	}

	/**
	 * Null fields are dropped by HttpAPIRequester.post, so unset fields are simply absent from the
	 * form.
	 */
	private Map<String, Object> toParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("gid", message.gid);
		params.put("sender", message.sender);
		params.put("receiver", message.receiver);
		params.put("type", message.type);
		params.put("title", message.title);
		params.put("content", message.content);
		params.put("file", message.file);
		params.put("fileType", message.fileType);
		params.put("niname", message.niname);
		params.put("headimg", message.headimg);
		params.put("usercustomerid", message.usercustomerid);
		params.put("receivercustomerid", message.receivercustomerid);
		params.put("receiver_niname", message.receiver_niname);
		params.put("receiver_headimg", message.receiver_headimg);
		params.put("senderSecretAccount", message.senderSecretAccount);
		params.put("format", message.format);
		return params;
	}
}
