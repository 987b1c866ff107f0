/*
 * Builds the JSON strings sent for group and discussion messages, and turns stored group messages
 * back into preview text and their owning group. Each encode method wraps caller-supplied content
 * with infotype, infoID and a user object. That object is built from the given User plus the
 * current session's customer id. The methods differ in whether content and infoID are quoted.
 * Decoding rewrites message.content in place, then hands off to
 * MessageParserFactory.getPreviewText. Source lookups go through GroupDBManager, and one lazily
 * created instance is shared through getInstance.
 */
package com.galvanix.ichat.message.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.adapter.SystemMsgListViewAdapter;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.MessageItemSource;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;

import java.util.HashMap;
import java.util.Map;

public class GroupMessageParser extends MessageParser {

	private static GroupMessageParser instance;
	
	public static GroupMessageParser getInstance()
	{
		if (instance == null) {
			// The outer test skips the lock once the instance exists. The inner test stops two
			// threads that both saw null from each creating one.
			synchronized (GroupMessageParser.class) {
				if (instance == null) {
					instance = new GroupMessageParser();
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * Content is appended as-is, so it must already be JSON value text such as an object. infotype
	 * and infoID are placed inside quotes without escaping, so they are expected to hold no quote
	 * or backslash.
	 */
	public String encodeGroupMessageActivities(String content,User user,String infotype,String infoID)
	{
		HashMap<String,String> userMap = new HashMap<String,String>();
		userMap.put("account",user.account);
		userMap.put("icon", user.icon);
		userMap.put("latitude", user.latitude);
		userMap.put("location", user.location);
		userMap.put("motto", user.motto);
		userMap.put("name", user.name);
		// online is always written as "0", and UsercustomerId comes from the current session
		// rather than from user.
		userMap.put("online", "0");
		userMap.put("UsercustomerId", CurrentUser.getInstance().userCustomerId);
		
		StringBuilder sb = new StringBuilder();
		sb.append("{");

		sb.append("\"infotype\":\""+infotype+"\"");
		sb.append(",\"infoID\":\""+infoID+"\"");
		sb.append(",\"content\":");
		sb.append(content);
		sb.append(",\"user\":");
		sb.append(JSON.toJSONString(userMap));
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Same layout as encodeGroupMessageActivities, except infoID is written unquoted, so it must
	 * itself be JSON value text, e.g. infoID 42 gives "infoID":42.
	 */
	public String encodeGroupMessageInvestigation(String content,User user,String infotype,String infoID)
	{
		HashMap<String,String> userMap = new HashMap<String,String>();
		userMap.put("account",user.account);
		userMap.put("icon", user.icon);
		userMap.put("latitude", user.latitude);
		userMap.put("location", user.location);
		userMap.put("motto", user.motto);
		userMap.put("name", user.name);
		userMap.put("online", "0");
		userMap.put("UsercustomerId", CurrentUser.getInstance().userCustomerId);

		StringBuilder sb = new StringBuilder();
		sb.append("{");

		sb.append("\"infotype\":\""+infotype+"\"");
		sb.append(",\"infoID\":"+infoID);
		sb.append(",\"content\":");
		sb.append(content);
		sb.append(",\"user\":");
		sb.append(JSON.toJSONString(userMap));
		sb.append("}");
		return sb.toString();
	}
	public String encodeGroupMessageContent(String content,User user,String infotype,String infoID,String filetype)
	{
		HashMap<String,String> userMap = new HashMap<String,String>();
		userMap.put("account",user.account);
		userMap.put("icon", user.icon);
		userMap.put("latitude", user.latitude);
		userMap.put("location", user.location);
		userMap.put("motto", user.motto);
		userMap.put("name", user.name);
		userMap.put("online", "0");
		userMap.put("UsercustomerId", CurrentUser.getInstance().userCustomerId);

		// content is written as an escaped JSON string unless the file type carries raw JSON
		boolean isSwitch = true;
		String userStr = JSON.toJSONString(userMap);
		// A null filetype leaves isSwitch true, so content is escaped. A listed type such as "1"
		// or "17" appends content raw, while an unlisted one such as "2" escapes it.
		if(filetype!=null){
			if((filetype.equals("11")||filetype.equals("10")||filetype.equals("9")||filetype.equals("7")||filetype.equals("8")||filetype.equals("5")||filetype.equals("1")||filetype.equals("3")||filetype.equals("4")||filetype.equals("6")||filetype.equals("15")||filetype.equals("17"))){
				isSwitch = false;
			}else{
				isSwitch = true;
			}
		}

		StringBuilder sb = new StringBuilder();

		if(isSwitch){
			sb.append("{");
			// A substring test on both key names. When it matches, content must parse as a JSON
			// object, and only its inner content field is kept, so an already wrapped message is
			// not nested twice.
			if(content.contains("content") && content.contains("infotype")){
				content = JSON.parseObject(content).getString("content");
			}
			// Content is written as a fully escaped JSON string literal.
			content = JSON.toJSONString(content);
			sb.append("\"infotype\":\""+infotype+"\"");
			sb.append(",\"content\":");
			sb.append(content);
		}else{
			sb.append("{");
			sb.append("\"infotype\":\""+infotype+"\"");
			sb.append(",\"content\":");
			sb.append(content);
		}
				// In both branches infoID is quoted, unlike the unquoted form in
				// encodeGroupMessageInvestigation.
				sb.append(",\"infoID\":"+"\""+infoID+"\"");
				sb.append(",\"user\":");
				sb.append(userStr);
				sb.append("}");
		return sb.toString();
	}

	/**
	 * Content is written as an escaped JSON string, and infoID is written unquoted.
	 */
	public String encodeGroupMessageContentMove(String content,User user,String infotype,Map<String,String> localmap,Map<String,String> netmap,String infoID) {

		StringBuilder sb = new StringBuilder();
		HashMap<String,String> userMap = new HashMap<String,String>();
		userMap.put("account",user.account);
		userMap.put("icon", user.icon);
		userMap.put("latitude", user.latitude);
		userMap.put("location", user.location);
		userMap.put("motto", user.motto);
		userMap.put("name", user.name);
		userMap.put("online", "0");
		userMap.put("UsercustomerId", CurrentUser.getInstance().userCustomerId);

		sb.append("{");
		sb.append("\"infotype\":\"" + infotype + "\"");
		sb.append(",\"infoID\":"+infoID);
		// Content is escaped into a JSON string here, while localmap and netmap are appended as
		// nested JSON objects after user.
		sb.append(",\"content\":" + JSON.toJSONString(content));
		sb.append(",\"user\":");
		sb.append(JSON.toJSONString(userMap));
		sb.append(",\"localmap\":");
		sb.append(JSON.toJSONString(localmap));
		sb.append(",\"netmap\":");
		sb.append(JSON.toJSONString(netmap));
		sb.append("}");
		return sb.toString();
	}
	
	
	/**
	 * Unlike encodeGroupMessageContent, content is never escaped here. Both branches append it raw
	 * with infoID quoted, so for example filetype "1" and "2" give the same string.
	 */
	public String encodeDiscuMessageContent(String content,User user,String infotype,String infoID,String filetype)
	{

		HashMap<String,String> userMap = new HashMap<String,String>();
		userMap.put("account",user.account);
		userMap.put("icon", user.icon);
		userMap.put("latitude", user.latitude);
		userMap.put("location", user.location);
		userMap.put("motto", user.motto);
		userMap.put("name", user.name);
		userMap.put("online", "0");
		userMap.put("UsercustomerId", CurrentUser.getInstance().userCustomerId);

		String userStr = JSON.toJSONString(userMap);
		StringBuilder sb = new StringBuilder();
		boolean isSwitch = false;
		if(filetype!=null){
			if((filetype.equals("11")||filetype.equals("10")||filetype.equals("9")||filetype.equals("7")||filetype.equals("8")||filetype.equals("5")||filetype.equals("1")||filetype.equals("3")||filetype.equals("4")||filetype.equals("6"))){
				isSwitch = false;
			}else{
				isSwitch = true;
			}
		}
		if(isSwitch){
			sb.append("{");
			sb.append("\"infotype\":\""+infotype+"\"");
			sb.append(",\"content\":");
			sb.append(content);
			sb.append(",\"infoID\":"+"\""+infoID+"\"");
			sb.append(",\"user\":");
			sb.append(userStr);
			sb.append("}");

		}else {

			sb.append("{");
			sb.append("\"infotype\":\""+infotype+"\"");
			sb.append(",\"content\":");
			sb.append(content);
			sb.append(",\"infoID\":"+"\""+infoID+"\"");
			sb.append(",\"user\":");
			sb.append(userStr);
			sb.append("}");
		}
		return sb.toString();
	}
	
	
	/**
	 * Builds a product card. The fields form a flat map serialized as the content object, with
	 * shangqing_type fixed at "5", an empty url, and the outer infotype fixed at "0".
	 */
	public String encodeProductMessageContent(User user,String infoid,String img,String isTrad,String price,String title)
	{
		HashMap<String,String> object1 = new HashMap<String,String>();
		object1.put("shangqing_infoid",infoid);
		object1.put("shangqing_img",img);
		object1.put("shangqing_isTrad",isTrad);
		object1.put("shangqing_type","5");
		// A price starting with a dot gets a leading zero, e.g. ".5" becomes "0.5". price must not
		// be null.
		if(price.startsWith(".")){
			object1.put("shangqing_price","0"+price);
		}else{
			object1.put("shangqing_price",price);
		}

		object1.put("shangqing_url","");
		object1.put("shangqing_title",title);

		// This user object carries only account, icon, online, name and customer id, fewer fields
		// than the other encoders write.
		HashMap<String, String> user2 = new HashMap<>();
		user2.put("account",user.account);
		user2.put("icon",user.icon);
		user2.put("online","0");
		user2.put("name",user.name);
		user2.put("UsercustomerId", CurrentUser.getInstance().userCustomerId);

		return "{\"infotype\":\"0\",\"content\":"+JSON.toJSONString(object1)+",\"user\":"+JSON.toJSONString(user2)+"}";
		
	}
	
	

	@Override
	public String decodeContentToString(Message message)
	{
		// File-type messages return a fixed bracketed label before any rewriting happens.
		if("1".equals(message.fileType))
		{
			return "【图片】";
		}
		else if("3".equals(message.fileType))
		{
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
			// For type "8", shangqing_title is read from the object held as a string in the
			// content field of message.content, so two parses are needed.
			return "【产品】"+ JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("shangqing_title");
		}else if("5".equals(message.fileType)){
			return "【地图】";
		} else if("9".equals(message.fileType)) {
			return "【文章】";
		}else if("10".equals(message.fileType)) {
			return "【文章】";
		}

		// message.content is rewritten from its envelope to display text only when the current
		// account received the message or the current customer name sent it. Other messages reach
		// the preview with their stored content.
		if(message.receiver.equals(UserDBManager.getManager().getCurrentUser().account) || message.sender.equals(CurrentUser.getInstance().userCustomerName)) {
			try {
				JSONObject jsonObject = JSON.parseObject(message.content);
				String content = jsonObject.getString("content");
				String  infotype = jsonObject.getString("infotype");
				// Types "1" and "4" prefix the inner content. Type "2" and type "5" read a title
				// from the nested content object. Types "30", "40" and "50" append ",infoType:" to
				// the inner content, while "60" and "90" append it to the whole envelope.
				if(infotype.equals("2")){
					message.content = "[活动]:"+JSON.parseObject(content).getString("InfoTitle");
				}else if(infotype.equals("4")){
					message.content = "[公告]:"+content;
				}else if(infotype.equals("1")){
					message.content = "[动态]:"+content;
				}else if(infotype.equals("5")){
					message.content = "[调查]:"+JSON.parseObject(JSON.parseObject(message.content).getString("content")).getString("InvestigationTitle");
				}else if(infotype.equals("30")){
					message.content = content+",infoType:"+infotype;
				}else if(infotype.equals("40")){
					message.content = content+",infoType:"+infotype;
				}else if(infotype.equals("50")){
					message.content = content+",infoType:"+infotype;
				}else if(infotype.equals("60")){
					message.content = message.content+",infoType:"+infotype;
                }else if(infotype.equals("90")){
                    message.content = message.content+",infoType:"+infotype;
                }
				else{
					message.content = content;
				}

			}catch (Exception e){
				// Content that fails to parse is replaced with an error label, and the stored
				// message with that gid is deleted.
				message.content = "发送有误";
				MessageDBManager.getManager().deleteById(message.gid);
			}
		}

		// getPreviewText checks fileType again. With an empty fileType it returns the rewritten
		// content, prefixed when the sender is the current account.
		return ""+MessageParserFactory.getPreviewText(message);
	}

	@Override
	public MessageItemSource decodeRequestMessageSource(RequestMessage message)
	{
		// For type "1" the group is looked up by receiver, and for every other type by sender.
		if("1".equals(message.type))
		{
			return GroupDBManager.getManager().queryGroup(message.receiver);
		}
		else
		{
			return GroupDBManager.getManager().queryGroup(message.sender);
		}
	}
	
	@Override
	public MessageItemSource decodeMessageSource(Message message)
	{
		// Same receiver-or-sender rule as decodeRequestMessageSource, applied to a stored message.
		if("1".equals(message.type))
		{
			return GroupDBManager.getManager().queryGroup(message.receiver);
		}
		else
		{
			return GroupDBManager.getManager().queryGroup(message.sender);
		}
	}
	
	@Override
	public void encodeContentToJson(HashMap<String, Object> dataSet)
	{
		
	}

	@Override
	public HashMap<String, Object> decodeContentToDataSet(Message message)
	{
		// Returns null instead of the parsed JSON object the base class would give.
		return null;
	}

	@Override
	public void displayInItemView(SystemMsgListViewAdapter.MessageViewHolder holder, Message message)
	{
	}

}
