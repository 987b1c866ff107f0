/*
 * Read-only view of a reply frame: fromJson sets key, code and message and copies the nested data
 * object into a private map, which get reads one entry at a time.
 */
package com.galvanix.cim.nio.mutual;

import java.io.Serializable;
import java.util.HashMap;

import com.alibaba.fastjson.JSONObject;

/**
 * The IM server's answer to a SentBody: the key of the request, a code (see
 * CIMConstant.ReturnCode), a message and string data.
 */
public class ReplyBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	private String code;

	private String message;

	private HashMap<String, String> data = new HashMap<String, String>();

	public String getKey() {
		return key;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Null when the reply had no such entry or no data object at all.
	 */
	public String get(String name) {
		return data.get(name);
	}

	/** Reads a reply frame (see CIMConnectorManager). */
	public static ReplyBody fromJson(JSONObject json) {
		ReplyBody body = new ReplyBody();
		body.key = json.getString("key");
		body.code = json.getString("code");
		body.message = json.getString("message");
		JSONObject data = json.getJSONObject("data");
		// A frame without "data" leaves the map empty instead of failing.
		if (data != null) {
			for (String name : data.keySet()) {
				// Every value goes through getString, so a nested number or object is stored as
				// its text.
				body.data.put(name, data.getString(name));
			}
		}
		return body;
	}

	@Override
	public String toString() {
		return "ReplyBody [key=" + key + ", code=" + code + ", message=" + message + ", data=" + data + "]";
	}
}
