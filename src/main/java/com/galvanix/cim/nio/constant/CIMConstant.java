/*
 * String constants that the frames are built from or checked against: SentBody.toJson writes
 * FrameKind.SENT as "kind" and a RequestKey as "key", and a reply's code is compared with the
 * ReturnCode values.
 */
package com.galvanix.cim.nio.constant;

/**
 * Keys and codes shared by the push client and the IM server; the frame format is described in
 * com.galvanix.cim.client.android.CIMConnectorManager.
 */
public interface CIMConstant {

	/** Text encoding of every frame. */
	String UTF8 = "UTF-8";

	/** Codes a ReplyBody (and the IM server's HTTP API) answers with. */
	class ReturnCode {

		/**
		 * The success code, kept as a String because ReplyBody.getCode returns the JSON field as
		 * text, so compare it with equals.
		 */
		public static final String CODE_200 = "200";
	}

	/**
	 * Keys of the SentBody requests the client sends (besides "reply_ack", data mid, which confirms
	 * that a pushed message arrived).
	 */
	class RequestKey {

		/** Binds the connection to an account: data account, channel, device, deviceId, version. */
		public static final String CLIENT_AUTH = "client_bind";

		/** Unbinds the account and ends its session: data account. */
		public static final String CLIENT_LOGOUT = "client_logout";
	}

	/** Value of the "kind" field that tells the frames apart. */
	class FrameKind {

		/**
		 * SentBody.toJson writes this as the kind of every outgoing frame.
		 */
		public static final String SENT = "sent";

		public static final String REPLY = "reply";

		public static final String MESSAGE = "message";
	}
}
