/*
 * Outgoing request: the caller sets the key, puts string parameters, then calls toJson for the
 * wire frame, which carries kind "sent" and the creation time.
 */
package com.galvanix.cim.nio.mutual;

import java.io.Serializable;
import java.util.HashMap;

import com.alibaba.fastjson.JSONObject;
import com.galvanix.cim.nio.constant.CIMConstant;

/**
 * A request the client sends to the IM server: a key (see CIMConstant.RequestKey) and its
 * string parameters.
 */
public class SentBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	private HashMap<String, String> data = new HashMap<String, String>();

	/**
	 * Taken when the object is constructed, not when it is sent, so a body built early and sent
	 * later carries the earlier time.
	 */
	private long timestamp = System.currentTimeMillis();

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void put(String name, String value) {
		data.put(name, value);
	}

	/** The frame as sent on the wire (one JSON object). */
	public String toJson() {
		JSONObject json = new JSONObject();
		json.put("kind", CIMConstant.FrameKind.SENT);
		json.put("key", key);
		json.put("timestamp", timestamp);
		json.put("data", new JSONObject(new HashMap<String, Object>(data)));
		return json.toJSONString();
	}

	@Override
	public String toString() {
		// Gives the same JSON text as toJson, so logging a body shows exactly what goes on the
		// wire.
		return toJson();
	}
}
