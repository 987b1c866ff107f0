/*
 * Drives the accept or refuse screen for a group invitation whose JSON content carries the inviter
 * (sourceAccount, sourceName, sourceIcon) and the group (targetGroupId, targetGroupName,
 * targetGroupIcon). The display methods parse message.content on each call, and there is no
 * description text. Agreeing posts the join request through requester. On code 200 its callbacks
 * mark the inviter's pending invitations as agreed, store a group and send a type 106 notice back.
 * Refusing sends a type 2 text to the inviter, records the refusal in the stored message and
 * closes the screen.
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
import com.galvanix.ichat.bean.Group;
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

public class Type105RequestHandler extends RequestHandler implements HttpAPIResponser{

	
	
	public Type105RequestHandler() {
		super();
		// Makes this handler the callback for the join request, so onRequest, onSuccess and
		// onFailed below manage the dialog and the follow-up work.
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
		return "邀请入群";
	}
	
	@Override
	public CharSequence getDescription() {
		return null;
	}

	@Override
	public CharSequence getMessage() {
		JSONObject json = JSON.parseObject(message.content);
		StringBuffer sbf = new StringBuffer().append(json.getString("sourceName"))
												  .append(" ")
												  .append("邀请您加入群("+json.getString("targetGroupName")+")");
		SpannableString span = new SpannableString(sbf.toString());
		// For sourceName "Ann" only the first three characters are coloured and bold-italic; the
		// space and the group part that follow stay plain.
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#3C568B")),0, json.getString("sourceName").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),0, json.getString("sourceName").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	@Override
	public Map<String, Object> getRequestParams() {
		JSONObject json = JSON.parseObject(message.content);
		apiParams.put("groupId",json.getString("targetGroupId"));
		// Joins the logged-in user held in self to the invited group, whose id comes from
		// targetGroupId in the invitation.
		apiParams.put("account", self.account);
		return apiParams;
	}

	@Override
	public void handleAgree() {
		// The response arrives in onSuccess or onFailed through the requester built in the
		// constructor.
		requester.execute(new TypeReference<JSONObject>() { }.getType(),null,URLConstant.GROUPMEMBER_ADD_URL);
	}

	
	@Override
	public void handleRefuse() {
		JSONObject json = JSON.parseObject(message.content);
		// The refusal text includes targetGroupName, so the inviter can tell which invitation was
		// declined.
		apiParams.put("content", self.name+"拒绝了您邀请入群("+json.getString("targetGroupName")+")的请求");
		apiParams.put("receiver", json.getString("sourceAccount"));
		apiParams.put("type", "2");
		HttpAPIRequester.execute(apiParams, URLConstant.MESSAGE_SEND_URL);
		
		// The refuse flag is put into the JSON before it is written back to message.content and
		// saved, so the stored row records the outcome.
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
	
	private void saveGroup(JSONObject json){
		Group group = new Group();
		
		GroupDBManager.getManager().saveGroup(group);
	}

	
	
    /**
     * The String parameter named message shadows the field, which is why the body uses
     * this.message. Any code other than 200 only hides the dialog.
     */
    @Override
	public void onSuccess(Object objResult,List<?> objResultList,Page pagination,String code,String message){
    	
    	context.hideProgressDialog();
    	
		if (CIMConstant.ReturnCode.CODE_200.equals(code)) {
			
			JSONObject contentJson = JSON.parseObject(this.message.content);
			
			//将该用户的同类请求标记为已同意
			MessageDBManager.getManager().batchModifyAgree(contentJson.getString("sourceAccount"), this.message.type);
			
			context.showToask("处理成功!");
			
			saveGroup(contentJson);
			
			//通知加群成功
			Message msg = new Message();
			msg.receiver = contentJson.getString("sourceAccount");
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("user",self);
			params.put("message",msg);
			// Along with user and message, the group id, name and icon go into the params map
			// handed to the type 106 parser.
			params.put("targetGroupId",contentJson.getString("targetGroupId"));
			params.put("targetGroupName",contentJson.getString("targetGroupName"));
			params.put("targetGroupIcon",contentJson.getString("targetGroupIcon"));

			msg.type = "106";
			
			MessageParserFactory.getFactory()
								.getMessageParser(msg.type)
								.encodeContentToJson(params);
			
			// apiParams still holds groupId and account from the join request; clearing it leaves
			// only the four message fields for the send call.
			apiParams.clear();
			apiParams.put("content", msg.content);
			apiParams.put("sender","system");
			apiParams.put("receiver",msg.receiver);
			apiParams.put("type",msg.type);
			HttpAPIRequester.execute(apiParams, URLConstant.MESSAGE_SEND_URL);
			
			context.finish();
			
		}

	}

}
