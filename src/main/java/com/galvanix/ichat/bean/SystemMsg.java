/*
 * Wraps a system message type so that system rows can go through the same MessageItemSource code
 * as friends and groups. The id is the type, the name and icon are fixed, and there is never a web
 * icon.
 */
package com.galvanix.ichat.bean;

import com.example.ui.R;

/**
 * The sender shown for a system message of a given type (friend request, group invitation ...).
 * A handled request records its result in the message's JSON content under HANDLE_RESULT.
 */
public class SystemMsg implements MessageItemSource {

	/** Key of the handling result in a request message's JSON content. */
	public static final String HANDLE_RESULT = "handleResult";

	/**
	 * RESULT_AGREE and RESULT_REFUSE are the values stored under HANDLE_RESULT.
	 */
	public static final String RESULT_AGREE = "1";

	public static final String RESULT_REFUSE = "0";

	public String type;

	public SystemMsg(String type) {
		this.type = type;
	}

	/**
	 * Label of a system message type, e.g. "100" 好友请求; "" for a type without one.
	 */
	public static String getTypeText(String type) {
		// The literal is on the left, so a null type falls through every test and gets "".
		if ("100".equals(type)) {
			return "好友请求";
		}
		if ("101".equals(type)) {
			return "好友通知";
		}
		if ("102".equals(type)) {
			return "入群申请";
		}
		if ("105".equals(type)) {
			return "入群邀请";
		}
		return "";
	}

	@Override
	public String getId() {
		return type;
	}

	@Override
	public String getName() {
		return "系统消息";
	}

	@Override
	public String getWebIcon() {
		// A null web icon makes the list row use getDefaultIconRID.
		return null;
	}

	@Override
	public int getDefaultIconRID() {
		return R.drawable.icon_recent_sysmsg;
	}
}
