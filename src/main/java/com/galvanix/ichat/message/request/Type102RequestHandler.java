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
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.network.HttpAPIRequester;
import com.galvanix.ichat.network.HttpAPIResponser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles a request to join a group. Agreeing posts the applicant to GROUPMEMBER_ADD_URL, with
 * callbacks routed back to this object.
 */
public class Type102RequestHandler extends RequestHandler implements HttpAPIResponser {

	
	public Type102RequestHandler() {
		super();
		requester = new HttpAPIRequester(this);
	}

	
	@Override
	public MessageItemSource decodeMessageSource() {
		// The content also carries targetGroupId and targetGroupName besides the applicant's
		// fields.
		JSONObject json = JSON.parseObject(message.content);
		Friend item     =  new Friend();
		item.account    = json.getString("sourceAccount");
		item.icon       = json.getString("sourceIcon");
		item.name       = json.getString("sourceName");
		return item;
	}
	
	@Override
	public String getTitle() {
		return "入群申请";
	}
	
	
	@Override
	public CharSequence getDescription() {
		JSONObject json = JSON.parseObject(message.content);
		return "验证消息："+json.getString("requestMsg");
	}

	@Override
	public CharSequence getMessage() {
		
		JSONObject json = JSON.parseObject(message.content);
		StringBuffer sbf = new StringBuffer();
		GroupDBManager.getManager().queryGroup(json.getString("targetGroupId"));
		
		SpannableString span = new SpannableString(sbf.toString());
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#3C568B")),0, json.getString("sourceName").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),0, json.getString("sourceName").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	@Override
	public Map<String, Object> getRequestParams() {
		JSONObject json = JSON.parseObject(message.content);
		apiParams.put("groupId",json.getString("targetGroupId"));
		// The account is the applicant (sourceAccount), not the current user, so agreeing adds the
		// other person to the group.
		apiParams.put("account", json.getString("sourceAccount"));
		return apiParams;
	}

	@Override
	public void handleAgree() {
		requester.execute(new TypeReference<JSONObject>() { }.getType(),null, URLConstant.GROUPMEMBER_ADD_URL);
	}

	
	@Override
	public void handleRefuse() {
		JSONObject json = JSON.parseObject(message.content);
		apiParams.put("content", self.name+"拒绝了您加入群("+json.getString("targetGroupName")+")的请求");
		apiParams.put("receiver", json.getString("sourceAccount"));
		apiParams.put("type", "2");
		// Sent with the static execute, so no progress dialog or onSuccess follows.
		HttpAPIRequester.execute(apiParams, URLConstant.MESSAGE_SEND_URL);
		
		// The content must be updated before modifyMsgContent, which stores message.content.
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
	

    @Override
	public void onSuccess(Object objResult,List<?> objResultList,Page pagination,String code,String message){
    	
    	// The dialog is hidden for every code, and only a 200 code continues.
    	context.hideProgressDialog();
    	
		if (CIMConstant.ReturnCode.CODE_200.equals(code)) {
			JSONObject contentJson = JSON.parseObject(this.message.content);
			//将该用户的同类请求标记为已同意
			MessageDBManager.getManager().batchModifyAgree(contentJson.getString("sourceAccount"), this.message.type);
			context.showToask("处理成功!");
			//通知申请通过
			Message msg = new Message();
			msg.receiver = contentJson.getString("sourceAccount");
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("user",self);
			params.put("message",msg);
			// The group comes from the local database by targetGroupId, not from the message
			// content.
			params.put("group",GroupDBManager.getManager().queryGroup(contentJson.getString("targetGroupId")));
			
			// The type is set before the parser lookup, which is keyed by it.
			msg.type = "103";
			MessageParserFactory.getFactory()
								.getMessageParser(msg.type)
								.encodeContentToJson(params);
			
			// Clearing drops the groupId/account entries left from the agree request.
			apiParams.clear();
			HashMap<String, Object> messageParams = new HashMap<String, Object>();
			messageParams.put("content", msg.content);
			messageParams.put("sender","system");
			messageParams.put("receiver",msg.receiver);
			messageParams.put("type",msg.type);
			HttpAPIRequester.execute(messageParams, URLConstant.MESSAGE_SEND_URL);
			
			context.finish();
			
		}

	}

}
