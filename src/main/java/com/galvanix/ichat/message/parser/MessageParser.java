/*
 * Defines what each message-type parser provides: encoding a data set, producing preview text,
 * resolving the item a message belongs to, and filling a list row. Implementations are created by
 * MessageParserFactory and must supply the abstract members, while the rest fall back to defaults.
 */
package com.galvanix.ichat.message.parser;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.adapter.SystemMsgListViewAdapter;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.MessageItemSource;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.SystemMsg;

import java.util.HashMap;

public abstract class MessageParser
{
	/**
	 * 编码消息关联的对象为json
	 * @param dataSet
	 */
	public abstract void encodeContentToJson(HashMap<String, Object> dataSet);
	
	/**
	 * @param message 解码消息关联的对象
	 */
	public String decodeContentToRequestString(RequestMessage message)
	{
		return "";
	};
	
	/**
	 * 解码消息关联的对象
	 * @param message
	 */
	public Object decodeContentToDataSet(Message message)
	{
		// Default parse of the whole content as a JSON object, so content that is not JSON makes
		// fastjson throw.
		return JSON.parseObject(message.content);
	};
	
	/**
	 * 解码消息关联的对象
	 * @param message
	 */
	public abstract String decodeContentToString(Message message);
	
	public MessageItemSource decodeRequestMessageSource(RequestMessage message)
	{
		return null;
	}
	
	public MessageItemSource decodeMessageSource(Message message)
	{
		// The default source is a SystemMsg keyed by the message type.
		return new SystemMsg(message.type);
	}
	
	/**
	 * 显示消息在itemview上
	 * @param holder
	 * @param message
	 */
	public abstract void displayInItemView(SystemMsgListViewAdapter.MessageViewHolder holder,Message message);


}
