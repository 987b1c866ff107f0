/*
 * Maps a message type to its MessageParser by reading class names from the parsers.properties
 * resource. Each parser is instantiated by reflection on first use and cached in a static map. The
 * class also holds getPreviewText, the shared routine that turns a message into one-line list text
 * by its fileType. The properties are loaded in the constructor that getFactory runs, so
 * getMessageParser relies on getFactory having been called first. Both getFactory overloads share
 * one static instance and make no use of the Context.
 */
package com.galvanix.ichat.message.parser;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageParserFactory
{
	static HashMap<String,MessageParser> parsers = new HashMap<String,MessageParser>();
	
	static Properties properties = new Properties();
	
	static MessageParserFactory factory;
	
	private MessageParserFactory()
	{
		InputStream in =MessageParserFactory.class.getResourceAsStream("/assets/parsers.properties");
		try 
		{
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private MessageParserFactory(Context context)
	{
		InputStream in =MessageParserFactory.class.getResourceAsStream("/assets/parsers.properties");
		try 
		{
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static MessageParserFactory getFactory()
	{
		if(factory == null)
		{
			factory = new MessageParserFactory();
		}
		return factory;
	}
	
	public static MessageParserFactory getFactory(Context context)
	{
		if(factory == null)
		{
			factory = new MessageParserFactory(context);
		}
		return factory;
	}

	/**
	 * Checks fileType in order and returns its label. An empty fileType yields the text itself,
	 * and any other non-empty fileType yields an empty string.
	 */
	public static String getPreviewText(Message message) {
		if("1".equals(message.fileType)){
			return "【图片】";
		}else if("3".equals(message.fileType)){
			return "【文件】";
		}else if("2".equals(message.fileType)){
			return "【语音】";
		}else if("4".equals(message.fileType)){
			return "【名片】";
		}
		else if("6".equals(message.fileType)){
			return "【微站】";
		} else if("7".equals(message.fileType)) {
			return "【商业资讯】";
		} else if("8".equals(message.fileType)) {
			Logger.log("info", "message.content==="+message.content);
			String title = "";
			// Here content is expected to be the product object itself, so shangqing_title is read
			// directly. A parse failure leaves the title empty, giving just the label.
			if(StringUtils.isNotEmpty(message.content)) {
				if(message.content.contains("\\")) {
					message.content.replace("\\","\\\\");
				}
				try {
					title = JSON.parseObject(message.content).getString("shangqing_title");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return "【产品】"+ title;
			}
			return "【产品】";
		}else if("5".equals(message.fileType)){
			return "【地图】";
		} else if("9".equals(message.fileType)) {
			return "【文章】";
		}else if("10".equals(message.fileType)) {
			return "【文章】";
		}else if("11".equals(message.fileType)){
			return "【动态】";
		}else if("15".equals(message.fileType)){
			return "【产品】";
		}else if("16".equals(message.fileType)){
			try {
				// Content is expected to be a JSON array, and the first element's title is
				// returned, which is empty if the key is missing. A parse failure falls through to
				// the label.
				JSONArray jsonArray = new JSONArray(message.content);
				JSONObject jsonObject = (JSONObject) jsonArray.get(0);
				return jsonObject.optString("title");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return "【公众号】";
		}
		if(StringUtils.isEmpty(message.fileType)){
			// Plain text sent by the current account gets a speaker prefix. Text from anyone else
			// is returned unchanged.
			if(message.sender.equals(UserDBManager.getManager().getCurrentUser().account)) {
				return "我说:"+message.content;
			} else {
				return message.content;
			}
		}
		return "";
	}

	public MessageParser getMessageParser(String type)	
	{
		if(parsers.get(type) == null)
		{
			try {
				parsers.put(type, (MessageParser) Class.forName(properties.getProperty(type)).newInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return parsers.get(type);
	}
	
}
