/*
 * Drives the accept or refuse screen for an incoming friend request whose message content is a
 * JSON object carrying sourceAccount, sourceName, sourceIcon and requestMsg. The display methods
 * parse message.content again on each call to build the list item, the title, the verification
 * text and a styled sentence. Agreeing sends an HTTP request through requester, whose callbacks
 * show and hide the progress dialog and do the follow-up work. Refusing needs no callback: it
 * sends a notice, marks the stored message as refused and closes the screen.
 */
package com.galvanix.ichat.message.request;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.ichat.app.URLConstant;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.MessageItemSource;
import com.galvanix.ichat.bean.Page;
import com.galvanix.ichat.bean.SystemMsg;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.network.HttpAPIRequester;
import com.galvanix.ichat.network.HttpAPIResponser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Type100RequestHandler extends RequestHandler implements HttpAPIResponser {

	
	public Type100RequestHandler() {
		super();
		// Registers this handler as the response callback, so the agree request reports back
		// through onRequest, onSuccess and onFailed below.
		requester = new HttpAPIRequester(this);
	}

	
	@Override
	public MessageItemSource decodeMessageSource() {
		JSONObject json = JSON.parseObject(message.content);
		Friend item     =  new Friend();
		item.account    = json.getString("sourceAccount");
		item.icon       = json.getString("sourceIcon");
		item.name       = json.getString("sourceName");
		return item;
	}
	
	@Override
	public String getTitle() {
		return "好友申请";
	}
	
	@Override
	public CharSequence getDescription() {
		JSONObject json = JSON.parseObject(message.content);
		return "验证消息："+json.getString("requestMsg");
	}

	@Override
	public CharSequence getMessage() {
		JSONObject json = JSON.parseObject(message.content);
		StringBuffer sbf = new StringBuffer().append(json.getString("sourceName")).append("请求加你为好友");
		SpannableString span = new SpannableString(sbf.toString());
		// Both spans run from 0 to the length of the sender name, so only the name is coloured and
		// bold-italic; for sourceName "Tom" the first three characters are styled and the fixed
		// phrase after them stays plain.
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#3C568B")),0, json.getString("sourceName").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),0, json.getString("sourceName").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	@Override
	public Map<String, Object> getRequestParams() {
		JSONObject json = JSON.parseObject(message.content);
		// The account is read from the current user in UserDBManager rather than from the self
		// field; together with friend it names the two accounts to link.
		apiParams.put("account",UserDBManager.getManager().getCurrentUser().account);
		apiParams.put("friend", json.getString("sourceAccount"));
		return apiParams;
	}

	@Override
	public void handleAgree() {
		requester.execute(new TypeReference<JSONObject>() { }.getType(),null, URLConstant.FRIEND_ADD_URL);
	}

	
	@Override
	public void handleRefuse() {
		JSONObject json = JSON.parseObject(message.content);
		apiParams.put("content", self.name+"拒绝了您的好友申请！");
		apiParams.put("receiver", json.getString("sourceAccount"));
		// Type "2" is the message type used for the refusal notice, which goes back to the
		// requester's sourceAccount.
		apiParams.put("type", "2");
		HttpAPIRequester.execute(apiParams, URLConstant.MESSAGE_SEND_URL);
		
		// The result flag is written into the parsed JSON before it is serialized back into
		// message.content, so the row saved by modifyMsgContent carries the refusal.
		json.put(SystemMsg.HANDLE_RESULT, SystemMsg.RESULT_REFUSE);
		message.content = json.toJSONString();
		MessageDBManager.getManager().modifyMsgContent(message);
		context.showToask("处理成功!");
		
		context.finish();
	}
	
	
	@Override
	public void onFailed(Exception e){
		context.hideProgressDialog();
	}

	@Override
	public void onRequest() {
		context.showProgressDialog("正在处理,请稍后......");
	}
	

    /**
     * The String parameter named message shadows the message field, which is why the body reaches
     * the request through this.message. Only code 200 triggers follow-up work; any other code just
     * hides the dialog and leaves the screen open.
     */
    @Override
	public void onSuccess(Object objResult,List<?> objResultList,Page pagination,String code,String message){
    	
    	context.hideProgressDialog();
    	
		if (CIMConstant.ReturnCode.CODE_200.equals(code)) {
			
			JSONObject contentJson = JSON.parseObject(this.message.content);
			
			Friend sourceItem = new Friend();
			sourceItem.account = contentJson.getString("sourceAccount");
			sourceItem.name = contentJson.getString("sourceName");
			sourceItem.icon = contentJson.getString("sourceIcon");
			
			// The requester is stored as a local friend, built from the same three fields that
			// decodeMessageSource reads.
			FriendDBManager.getManager().saveFriend(sourceItem);
			
			//将该用户的同类请求标记为已同意
			MessageDBManager.getManager().batchModifyAgree(contentJson.getString("sourceAccount"), this.message.type);
			
			context.showToask("处理成功!");
			
			//通知申请通过
			Message msg = new Message();
			msg.receiver = contentJson.getString("sourceAccount");
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("user",self);
			params.put("message",msg);
			
			// The type must be set before the factory lookup because it selects the parser;
			// msg.content is read from msg afterwards.
			msg.type = "101";
			MessageParserFactory.getFactory()
								.getMessageParser(msg.type)
								.encodeContentToJson(params);
			
			// Clearing drops the account and friend keys of the agree request, so apiParams ends
			// up holding only the two keys for the online check below.
			apiParams.clear();
			HashMap<String, Object> messageParams = new HashMap<String, Object>();
			messageParams.put("content", msg.content);
			messageParams.put("sender","system");
			messageParams.put("receiver",msg.receiver);
			messageParams.put("type",msg.type);
			HttpAPIRequester.execute(messageParams, URLConstant.MESSAGE_SEND_URL);
			
			//通知对方,客户端添加自己为好友
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("sender", "system");
			map.put("receiver", msg.receiver);
			// The content is assembled by hand as a one-field JSON object whose sourceAccount is
			// this user's own account, with type 901 and sender "system".
			map.put("content", "{\"sourceAccount\":\""+self.account+"\"}");
			map.put("type", "901");
			HttpAPIRequester.execute(map, URLConstant.MESSAGE_SEND_URL);

			apiParams.put("targetAccount", msg.receiver);
			apiParams.put("account", self.account);
			HttpAPIRequester.execute(apiParams,URLConstant.USER_DETECTONLINE_URL);
			
			context.finish();
			
		}

	}

}
