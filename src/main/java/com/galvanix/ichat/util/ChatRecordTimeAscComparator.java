/*
 * Sorts messages oldest first by parsing createTime as a long; a null or non-numeric createTime
 * makes compare throw NumberFormatException.
 */
package com.galvanix.ichat.util;

import com.galvanix.ichat.bean.Message;

import java.util.Comparator;

/**
 * Orders chat messages by createTime (milliseconds as text), oldest first.
 */
public class ChatRecordTimeAscComparator implements Comparator<Message> {

	@Override
	public int compare(Message left, Message right) {
		long leftTime = Long.parseLong(left.createTime);
		long rightTime = Long.parseLong(right.createTime);
		return leftTime < rightTime ? -1 : (leftTime == rightTime ? 0 : 1);
	}
}
