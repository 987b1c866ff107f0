/*
 * Runs one HTTP upload on a background thread and turns the server reply into Android handler
 * messages, broadcasts, on-screen notices and local database updates. run() picks a branch by
 * comparing the static HttpPostFormService.url with ApiUrls constants. It posts
 * HttpPostFormService.params and fileParams through the HttpClientUtil method that branch uses and
 * keeps the reply, usually in service.result. The branch then reads the reply as a plain code (in
 * most branches "0" means failure), as an "@" or "∫" delimited string, or as JSON. It reports
 * through the static HttpPostFormService.handler, the service's own serviceHandler, showMessage or
 * CommonUtils.showNotification. The request data is read from static fields when run executes, not
 * when the thread is built, so those fields must already hold this request's values when the
 * thread starts.
 */
package com.tornerio.service;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.bean.response.UnitBean;
import com.tornerio.ui.titlebar.CompanyAccountSetupActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseParser;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Thread subclass whose only work is run(). It keeps no request data of its own, only a link to
 * the service that owns the reply field, the service-side handler and the upload helpers.
 */
class ServiceResultThread extends Thread {
            /**
             * The owning service. run() writes most replies into its result field, posts progress
             * and failure codes on its serviceHandler, and calls its uploadForm and encodeImage
             * helpers.
             */
            final HttpPostFormService service;



   /**
    * Only stores the service. Nothing is sent until start() runs run() on the new thread.
    */
   ServiceResultThread(HttpPostFormService httpPostFormService) {
      super();
      service = httpPostFormService;
   }

   /**
    * The group-post URL is tested first by an if that has no else. A group post that does not
    * return early therefore still goes on to the URL chain after it. Every later branch is chosen
    * by exact string equality with an ApiUrls constant, and a URL that matches none of them sends
    * nothing.
    */
   @Override
   public void run() {
	   //发布动态信息
	   if(HttpPostFormService.url.equals(ApiUrls.addAppGroupInfoNewUrl)){
		   // postFormLogged sends params and fileParams together. Its reply becomes service.result
		   // and is then checked by its first character.
		   HttpClientUtil httpclient = HttpClientUtil.getInstance();
	        	service.result = httpclient.postFormLogged(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	        	// For an empty reply, the message stored under the application's gid is deleted
	        	// from the message database before the failure notice is shown, and the thread
	        	// stops.
	        	if(StringUtils.isEmpty(service.result)){
	        		MessageDBManager.getManager().deleteById(MChatApplication.getInstance().gid);
	        		HttpPostFormService.showMessage("发布失败", 1);
	        		return;
	        	}
	        	// Only the first character is tested, so any reply that starts with "1" counts as
	        	// success. The empty check above makes sure that a first character exists. An
	        	// exact "0" takes the failure path below. Any other reply takes neither path and
	        	// is only logged at the end.
	        	if (service.result.substring(0, 1).equals("1")) {
	 				//发布动态返回成功后：1.删除数据库中的上一个空白消息 2.重新插入一个新动态消息 3.发送刷新广播
	        		if("1".equals(HttpPostFormService.params.get("InfoType"))){
	        			Map<String,String> urlMap = new HashMap<String,String>();
	        			int start = service.result.indexOf("@");
	        			int end = service.result.lastIndexOf("@");
	        			String contents = service.result.substring(start+1, end);
	        			String imgUrls = service.result.substring(end+1);
	        			// Loads the locally stored message kept under gid. This is the same id
	        			// that is deleted and saved again below.
	        			Message msg1 = MessageDBManager.getManager().queryMessageById(MChatApplication.getInstance().gid);
	        			Logger.info("ddddddddddddd"," post service gid = "+MChatApplication.getInstance().gid +" = msg1 = "+msg1);
	        			// Each comma-separated entry that starts with "http" is stored under a key
	        			// picked by its position: index 0 as FileUrl, and indexes 1 to 5 as
	        			// FileUrl2 to FileUrl6. An entry that does not start with "http" leaves
	        			// its key missing. Entries after index 5 are dropped, so the example above
	        			// gives only FileUrl and FileUrl2.
	        			String[] imgUrlarr = imgUrls.split(",");
	        			for (int i = 0; i < imgUrlarr.length; i++) {
	        				if(imgUrlarr[i].startsWith("http")){
		        				switch (i) {
		        				case 0:
		        					urlMap.put("FileUrl", imgUrlarr[0]);
		        					break;
		        				case 1:
		        					urlMap.put("FileUrl2", imgUrlarr[1]);
		        					break;
		        				case 2:
		        					urlMap.put("FileUrl3", imgUrlarr[2]);
		        					break;
		        				case 3:
		        					urlMap.put("FileUrl4", imgUrlarr[3]);
		        					break;
		        				case 4:
		        					urlMap.put("FileUrl5", imgUrlarr[4]);
		        					break;
		        				case 5:
		        					urlMap.put("FileUrl6", imgUrlarr[5]);
		        					break;
		        				default:
		        					break;
		        				}
	        				}
	        			}
	        			// With no stored message there is nothing to rebuild. The space broadcast
	        			// further down is still sent.
	        			if(msg1 != null){
	        				try {
	        					// The stored content is JSON. Its inner "content" field is encoded
	        					// again together with the current user, type "1", the file
	        					// parameters, the URL map and the server text, and the result
	        					// replaces the whole content string.
	        					msg1.content = GroupMessageParser.getInstance().encodeGroupMessageContentMove(JSON.parseObject(msg1.content).getString("content"), UserDBManager.getManager().getCurrentUser(), "1", HttpPostFormService.fileParams, urlMap, contents);
	        					msg1.status = "-1";
	        					// The delete comes before the save, so the rebuilt msg1, which was
	        					// loaded by this same gid, is the entry written for it. An
	        					// exception anywhere in this try skips the save and this broadcast
	        					// without any notice.
	        					MessageDBManager.getManager().deleteById(MChatApplication.getInstance().gid);
	        					MessageDBManager.getManager().saveMessage(msg1);
	        					// This broadcast is sent through the service itself and only after
	        					// a successful rebuild. The space broadcast below goes through the
	        					// static context for every reply that starts with "1".
	        					Intent sendDynamic = new Intent("receiver_group_dynamic_send_successed");
	        					service.sendBroadcast(sendDynamic);
	        				} catch (Exception e) {
	        					// 失败时忽略
	        				}
	        			}
	        		}else{
	        			android.os.Message msg = HttpPostFormService.handler.obtainMessage(1);
	        			msg.obj = service.result;
	        			msg.sendToTarget();
	        		}
					Intent intent = new Intent("receiver_group_space_send_successed");
					HttpPostFormService.context.sendBroadcast(intent);
	 			}else if(service.result.equals("0")){
	 				//发布失败，1.删除上一个空白动态信息  2.提示信息
	 				if("1".equals(HttpPostFormService.params.get("InfoType"))){
	 					MessageDBManager.getManager().deleteById(MChatApplication.getInstance().gid);
	 					HttpPostFormService.showMessage("发布失败", 1);
	 				}else{
	 					HttpPostFormService.handler.obtainMessage();
	 					HttpPostFormService.handler.sendEmptyMessage(0);
	 				}
	 			}
	        	// Logged for every non-empty reply, whatever it starts with. Control then falls
	        	// through to the URL chain below.
	        	Logger.verbose("result",service.result);
	   }
		// The album URL is passed entirely to the service's uploadForm along with the static
		// context. This thread does nothing else for it.
		if(HttpPostFormService.url.equals(ApiUrls.addTongShiQuanXiangCeUrl)){
			 service.uploadForm(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams, HttpPostFormService.context);
		}else if(HttpPostFormService.url.equals(ApiUrls.MULTIPART_SUBMIT))
		{
			// Codes 103 and 104 on the service handler come before and after the multipart
			// request. 104 is sent both after an empty reply and after a normal reply. The UI
			// handler gets 8001 for an empty reply or "0", and 8010 with the trimmed reply
			// otherwise.
			service.serviceHandler.sendEmptyMessage(103);
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			service.result = httpclient.postMultipart(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
			if(StringUtils.isEmpty(service.result))
			{
				android.os.Message msg = HttpPostFormService.handler.obtainMessage(8001);
				msg.sendToTarget();
				service.serviceHandler.sendEmptyMessage(104);
				return;
			}
			// Trimmed before the comparisons, so a "0" with spaces or a line break around it still
			// counts as failure. Later branches trim in the same way.
			service.result = service.result.trim();
			try
			{
				if(service.result.equals("0")){
					//失败
					android.os.Message msg = HttpPostFormService.handler.obtainMessage(8001);
					msg.sendToTarget();
				}
				else{
					//成功
					android.os.Message msg = HttpPostFormService.handler.obtainMessage(8010);
					msg.obj = service.result;
					msg.sendToTarget();
					if(!HttpPostFormService.url.equals(ApiUrls.MULTIPART_SUBMIT))
					{
						return;
					}
				}
				service.serviceHandler.sendEmptyMessage(104);
			}catch(Exception e)
			{e.printStackTrace();}
		}else if(HttpPostFormService.url.equals(ApiUrls.addTongShiQuanGongGaoUrl)){
				// Announcement post. An empty reply or "0" sends 7003.
				HttpClientUtil httpclient = HttpClientUtil.getInstance();
				service.result = httpclient.postMultipartImages(HttpPostFormService.url,
						HttpPostFormService.params, HttpPostFormService.fileParams);
				if(StringUtils.isEmpty(service.result)){
					HttpPostFormService.handler.obtainMessage(7003).sendToTarget();
					return;
				}
				service.result = service.result.trim();
				try {
					android.os.Message msg;
					if(service.result.equals("0")){
						//失败
						msg = HttpPostFormService.handler.obtainMessage(7003);
					}else{
						// Any other reply must be a JSON array whose first object has the five
						// announcement fields copied below. If a field is missing or the reply is
						// not an array, the exception is printed and no message is sent, because
						// sendToTarget is inside the same try.
						JSONArray jsArray = new JSONArray(service.result);
						JSONObject jsObj = (JSONObject) jsArray.get(0);
						Map<String,String> params = new HashMap<String, String>();
						params.put("TongShiQuanGongGaoID", jsObj.getString("TongShiQuanGongGaoID"));
						params.put("GongGaoContent", jsObj.getString("GongGaoContent"));
						params.put("UpdateTime", jsObj.getString("UpdateTime"));
						params.put("UserCustomerName", jsObj.getString("UserCustomerName"));
						params.put("niName", jsObj.getString("niName"));
						msg = HttpPostFormService.handler.obtainMessage(7040);
						msg.obj = params;
					}
					msg.sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}else{
		if(HttpPostFormService.url.equals(ApiUrls.SIMPLE_SUBMIT)){
				HttpClientUtil httpclient = HttpClientUtil.getInstance();
				service.result = httpclient.postMultipartImages(HttpPostFormService.url,
						HttpPostFormService.params, HttpPostFormService.fileParams);
				if(StringUtils.isEmpty(service.result)){
					// Failure goes to the service's own handler as 100. Success goes to the UI
					// handler as 6001 with the trimmed reply.
					service.serviceHandler.sendEmptyMessage(100);
					return;
				}
				service.result = service.result.trim();
				if(service.result.equals("0")){
					//失败
					service.serviceHandler.sendEmptyMessage(100);
				}else{
					//成功
					android.os.Message msg = HttpPostFormService.handler.obtainMessage(6001);
					msg.obj = service.result;
					msg.sendToTarget();
				}
		}else if(HttpPostFormService.url.equals(ApiUrls.addProductUrl))
		{
			//产品发布
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			// Product creation uses postFileForm and expects a JSON object. Success is read from
			// the boolean IsSuccess, unlike the string flag that product editing uses below.
			service.result = httpclient.postFileForm(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
			if(StringUtils.isEmpty(service.result)){
				HttpPostFormService.showMessage("产品发布失败!", 1);
				HttpPostFormService.handler.sendEmptyMessage(4040);
				return;
			}
			service.result = service.result.trim();
			Logger.debug("nqx", "发布产品=============="+service.result);
			try
			{
				JSONObject jsStr = new JSONObject(service.result);
				boolean isSuccess = jsStr.getBoolean("IsSuccess");
				// A false flag, an empty reply and a JSONException, including a missing IsSuccess
				// or Content field, all end the same way: the failure notice plus empty message
				// 4040.
				if(!isSuccess)
				{
					HttpPostFormService.showMessage( "产品发布失败!", 1);
					HttpPostFormService.handler.sendEmptyMessage(4040);
				}
				else
				{
					// The success message carrying the Content string is delayed by 1500 ms. The
					// refresh broadcast and finishProductCategory are issued at once, before that
					// message is delivered.
					android.os.Message msg2 = HttpPostFormService.handler.obtainMessage(HandlerConstant.REQUEST_MESSAGE_PRODUCT_SEND_SUCCEED);
					msg2.obj = jsStr.getString("Content");
					HttpPostFormService.handler.sendMessageDelayed(msg2, 1500);
					Intent intent = new Intent("receiver_refresh_product_manage_data");
					HttpPostFormService.context.sendBroadcast(intent);
					MChatApplication.finishProductCategory();
				}
				
			}catch(JSONException e)
			{
				HttpPostFormService.showMessage( "产品发布失败!", 1);
				HttpPostFormService.handler.sendEmptyMessage(4040);
				e.printStackTrace();
			}
		}else if(HttpPostFormService.url.equals(ApiUrls.updateProductUrl))
		{
			//产品修改
			HttpPostFormService.showMessage( "产品正在修改...", 1);
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			service.result = httpclient.postFileForm(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
			if(StringUtils.isEmpty(service.result)){
				HttpPostFormService.showMessage( "产品修改失败!", 1);
				HttpPostFormService.handler.sendEmptyMessage(100);
				return;
			}
			service.result = service.result.trim();
			Logger.debug("nqx", "产品正在修改=============="+service.result);
			try
			{
				JSONObject jsStr = new JSONObject(service.result);
				// Modify reports success through the string field "Success" equal to "1", not
				// through a boolean. On success it returns the ProductId as code
				// REQUEST_MESSAGE_PRODUCT_SEND_SUCCEED.
				String isSuccess = jsStr.getString("Success");
				if(!"1".equals(isSuccess))
				{
					HttpPostFormService.showMessage( "产品修改失败!", 1);
					HttpPostFormService.handler.sendEmptyMessage(100);
				}
				else
				{
					HttpPostFormService.showMessage( "产品修改成功", 1);
					android.os.Message msg2 = HttpPostFormService.handler.obtainMessage(HandlerConstant.REQUEST_MESSAGE_PRODUCT_SEND_SUCCEED);
					msg2.obj = jsStr.getString("ProductId");
					msg2.sendToTarget();
				}
			}catch(Exception e)
			{
				// This catch takes any Exception, so a missing Success or ProductId field, or a
				// reply that is not JSON, also comes here.
				HttpPostFormService.showMessage( "产品修改失败!", 1);
				HttpPostFormService.handler.sendEmptyMessage(100);
				e.printStackTrace();
			}
		}
		else if(HttpPostFormService.url.equals(ApiUrls.PUBLISH_RECRUIT)){
			//招聘发布
			HttpPostFormService.showMessage( "招聘正在发布...", 1);
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			service.result = httpclient.postFileForm(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
			if(StringUtils.isEmpty(service.result)){
				HttpPostFormService.showMessage( "招聘发布失败!", 1);
				service.serviceHandler.sendEmptyMessage(100);
				return;
			}
			service.result = service.result.trim();
			// Any reply other than "0" counts as success. The success notice is shown before the
			// list is parsed, so it still appears when parsing then fails.
			if(!service.result.equals("0")){
				HttpPostFormService.showMessage( "招聘发布成功", 1);
				ArrayList<Map<String, String>> nearbyInfos = new ArrayList<Map<String,String>>();
				
				// state stays 0 when the reply has no "@". It is sent as arg1 in every outcome of
				// this block.
				int state = 0;
				try{
					if(service.result.contains("@")){
						// The text before the first "@" is the state. For "-1@[...]" the state is
						// -1 and parsing starts at index 3, which skips "-1@". For "2@[...]"
						// parsing starts at index 2, which skips "2@", so this cut fits a state of
						// one character.
						state = Integer.parseInt(service.result.substring(0, service.result.indexOf("@")));
						if(state == -1){
						    nearbyInfos = ResponseParser.parseShangQingList(service.result.trim().substring(3,service.result.length()));
						}else{
						    nearbyInfos = ResponseParser.parseShangQingList(service.result.trim().substring(2,service.result.length()));
						}
					}else{
						nearbyInfos = ResponseParser.parseShangQingList(service.result);
					}
				}catch(Exception e){
					e.printStackTrace();
					android.os.Message msg2 = HttpPostFormService.handler.obtainMessage(HandlerConstant.REQUEST_MESSAGE_PRODUCT_SEND_SUCCEED);
					msg2.obj = nearbyInfos;
					msg2.arg1 = state;
					msg2.sendToTarget();
					return;
				}
				android.os.Message msg2 = HttpPostFormService.handler.obtainMessage(HandlerConstant.REQUEST_MESSAGE_PRODUCT_SEND_SUCCEED);
				msg2.obj = nearbyInfos;
				msg2.arg1 = state;
				msg2.sendToTarget();
			}
			else{
				HttpPostFormService.showMessage( "招聘发布失败!", 1);
				service.serviceHandler.sendEmptyMessage(100);
			}
		}else if(HttpPostFormService.url.equals(ApiUrls.PRODUCT_EVALUATE)){
			//产品评价
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			// Product evaluation keeps the reply in a local variable, not in service.result. An
			// exception from the request returns without sending any message.
			String result;
			try {
				result = httpclient.postMultipartImages(HttpPostFormService.url,
						HttpPostFormService.params, HttpPostFormService.fileParams);
			} catch (Exception e1) {
				e1.printStackTrace();
				return;
			}
			if(StringUtils.isEmpty(result)){
				HttpPostFormService.handler.obtainMessage(1008).sendToTarget();
				return;
			}
		try {
			String radioNetString = result;
			Logger.info("Tamsin", "产品评价结果========"+radioNetString);
			try{
				android.os.Message msg2 = null;
				if(!StringUtils.isEmpty(result)){
					// "0" sends 1007. Any other reply is read as a JSON array, and its first
					// object is copied into an 18-key map sent as 1006. Empty replies have already
					// left above with 1008. A parse failure is printed and sends nothing.
					if(result.equals("0")){
						msg2 = HttpPostFormService.handler.obtainMessage(1007);
					}else{
						JSONArray jsonArray = new JSONArray(result);
						JSONObject jsonobject = (JSONObject) jsonArray.get(0);
						Map<String,String> nearbytrend = new HashMap<String, String>();
						nearbytrend.put("ShangQingXunJiaID", jsonobject.getString("ShangQingXunJiaID"));
						nearbytrend.put("AccountID", jsonobject.getString("AccountID"));
						nearbytrend.put("XunJiaImg1", jsonobject.getString("XunJiaImg1"));
						nearbytrend.put("XunJiaImg2", jsonobject.getString("XunJiaImg2"));
						nearbytrend.put("XunJiaImg3", jsonobject.getString("XunJiaImg3"));
						nearbytrend.put("UserCustomerId", jsonobject.getString("UserCustomerId"));
						nearbytrend.put("UpdateTime", jsonobject.getString("UpdateTime"));
						nearbytrend.put("HeadImg", jsonobject.getString("HeadImg"));
						nearbytrend.put("niName", jsonobject.getString("niName"));
						nearbytrend.put("CompanyName", jsonobject.getString("CompanyName"));
						nearbytrend.put("UserCustomerName", jsonobject.getString("UserCustomerName"));
						nearbytrend.put("AreaName", jsonobject.getString("AreaName"));
						nearbytrend.put("XunJiaContent", jsonobject.getString("XunJiaContent"));
						nearbytrend.put("XunJiaCount", jsonobject.getString("XunJiaCount"));
						nearbytrend.put("HuiFuedUserCustomerId", jsonobject.getString("HuiFuedUserCustomerId"));
						nearbytrend.put("HuiFuedUserCustomerName", jsonobject.getString("HuiFuedUserCustomerName"));
						nearbytrend.put("HuiFuedniName", jsonobject.getString("HuiFuedniName"));
						nearbytrend.put("HuiFuedHeadImg", jsonobject.getString("HuiFuedHeadImg"));
						msg2 = HttpPostFormService.handler.obtainMessage(1006);
						msg2.obj = nearbytrend;
					}
				}else{
					msg2 = HttpPostFormService.handler.obtainMessage(1008);
				}
				msg2.sendToTarget();
			}catch(Exception e){
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}else if(HttpPostFormService.url.equals(ApiUrls.addShengYiQuanHuaTiCommentNew2Url)){
		// Topic comment, with the same shape as product evaluation. It sends 20003 for an empty
		// reply or "0" and 20004 with a 17-key map otherwise. It sends nothing if the request or
		// the parsing throws.
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
		String result;
		try {
			result = httpclient.postMultipartImages(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
		} catch (Exception e1) {
			e1.printStackTrace();
			return;
		}
		if(StringUtils.isEmpty(result)){
			HttpPostFormService.handler.obtainMessage(20003).sendToTarget();
			return;
		}
		try{
			android.os.Message msg2 = null;
			if(result.equals("0")){
				msg2 = HttpPostFormService.handler.obtainMessage(20003);
			}else{
				JSONArray jsonArray = new JSONArray(result);
				JSONObject jsonobject = (JSONObject) jsonArray.get(0);
				Map<String,String> nearbytrend = new HashMap<String, String>();
				nearbytrend.put("ShengYiQuanHuaTiPingLunID", jsonobject.getString("ShengYiQuanHuaTiPingLunID"));
				nearbytrend.put("PingLunContent", jsonobject.getString("PingLunContent"));
				nearbytrend.put("PingLunImg1", jsonobject.getString("PingLunImg1"));
				nearbytrend.put("PingLunImg2", jsonobject.getString("PingLunImg2"));
				nearbytrend.put("PingLunImg3", jsonobject.getString("PingLunImg3"));
				nearbytrend.put("AccountID", jsonobject.getString("AccountID"));
				nearbytrend.put("UserCustomerId", jsonobject.getString("UserCustomerId"));
				nearbytrend.put("UpdateTime", jsonobject.getString("UpdateTime"));
				nearbytrend.put("HeadImg", jsonobject.getString("HeadImg"));
				nearbytrend.put("UserCustomerName", jsonobject.getString("UserCustomerName"));
				nearbytrend.put("niName", jsonobject.getString("niName"));
				nearbytrend.put("Sex", jsonobject.getString("Sex"));
				nearbytrend.put("Age", jsonobject.getString("Age"));
				nearbytrend.put("CompanyName", jsonobject.getString("CompanyName"));
				nearbytrend.put("AccountName", jsonobject.getString("AccountName"));
				nearbytrend.put("AreaName", jsonobject.getString("AreaName"));
				nearbytrend.put("PingLunCount", jsonobject.getString("PingLunCount"));
				msg2 = HttpPostFormService.handler.obtainMessage(20004);
				msg2.obj = nearbytrend;
			}
			msg2.sendToTarget();
		}catch(Exception e){
			e.printStackTrace();
		}
}else if(HttpPostFormService.url.equals(ApiUrls.createGroupNewUrl)) {
	// 群组修改头像
	HttpClientUtil hc = HttpClientUtil.getInstance();
	// Group avatar. An empty reply sends 1004 and stops.
	service.result = hc.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {
		android.os.Message m = HttpPostFormService.handler
				.obtainMessage(1004);
		m.sendToTarget();
		return;
	}
	Logger.debug("hrk","result========"+ service.result);
	// Replies longer than five characters are read as a JSON array holding GroupID, GroupName and
	// GroupLogo, and they always produce 1003. If parsing fails, params stays null and 1003 is
	// still sent with a null obj.
	if(service.result != null && service.result.length() > 5){
		Map<String,String> params = null;
		try {
			JSONArray jsonArray = new JSONArray(service.result);
			JSONObject jsonobject = (JSONObject) jsonArray.get(0);
			params = new HashMap<String, String>();
			params.put("GroupID", jsonobject.getString("GroupID"));
			params.put("GroupName", jsonobject.getString("GroupName"));
			params.put("GroupLogo", jsonobject.getString("GroupLogo"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		android.os.Message m = HttpPostFormService.handler.obtainMessage(1003);
		m.obj = params;
		m.sendToTarget();
	}else if (service.result.equals("-100")){
		android.os.Message m = HttpPostFormService.handler
				.obtainMessage(1005);
		m.sendToTarget();
	}else{
		android.os.Message m = HttpPostFormService.handler
				.obtainMessage(1004);
		m.sendToTarget();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.addShengYiQuanHuaTiUrl)){
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
		// Only an empty reply produces a message here (CONNECT_TIME_OUT). A non-empty reply stays
		// in service.result and nothing is sent.
		service.result = httpclient.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
		if(StringUtils.isEmpty(service.result)){
			HttpPostFormService.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
			return;
		}
}else if(HttpPostFormService.url.equals(ApiUrls.addShengYiQuanHuaTiCommentUrl)){
	HttpClientUtil hc = HttpClientUtil.getInstance();
	service.result = hc.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	// 8027 for an empty reply or "0". Otherwise 15 fields from the first object of the array are
	// sent as 8026. A parse failure is printed and sends nothing.
	if (StringUtils.isEmpty(service.result)) {
		android.os.Message m = HttpPostFormService.handler.obtainMessage(8027);
		m.sendToTarget();
		return;
	}
	if (service.result.equals("0")) {
		android.os.Message m = HttpPostFormService.handler.obtainMessage(8027);
		m.sendToTarget();
	}else{
		try{
			Map<String,String> params = new HashMap<String, String>();
			JSONArray jsArray = new JSONArray(service.result);
			JSONObject jsObj = (JSONObject) jsArray.get(0);
			params.put("ShengYiQuanHuaTiPingLunID", jsObj.getString("ShengYiQuanHuaTiPingLunID"));
			params.put("PingLunContent", jsObj.getString("PingLunContent"));
			params.put("PingLunImg1", jsObj.getString("PingLunImg1"));
			params.put("PingLunImg2", jsObj.getString("PingLunImg2"));
			params.put("PingLunImg3", jsObj.getString("PingLunImg3"));
			params.put("AccountID", jsObj.getString("AccountID"));
			params.put("UserCustomerId", jsObj.getString("UserCustomerId"));
			params.put("UpdateTime", jsObj.getString("UpdateTime"));
			params.put("niName", jsObj.getString("niName"));
			params.put("Sex", jsObj.getString("Sex"));
			params.put("Age", jsObj.getString("Age"));
			params.put("CompanyName", jsObj.getString("CompanyName"));
			params.put("AccountName", jsObj.getString("AccountName"));
			params.put("AreaName", jsObj.getString("AreaName"));
			params.put("PingLunCount", jsObj.getString("PingLunCount"));
			android.os.Message m = HttpPostFormService.handler.obtainMessage(8026);
			m.obj = params;
			m.sendToTarget();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}else if(HttpPostFormService.url.equals(ApiUrls.userReg2Url)){
	// 注册
	HttpClientUtil hc = HttpClientUtil.getInstance();
	// The registration reply is parsed as a CommonResponse. Content picks the code only when
	// IsSuccess is true: "1" gives 6600, "0" 6601, "-1" 6602, "2" 6606 and "3" 6605, each with
	// Message as obj. Any other Content, or IsSuccess false, sends nothing.
	service.result = hc.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {
		android.os.Message m = HttpPostFormService.handler.obtainMessage(6604);
		m.obj = service.result;
		m.sendToTarget();
		return;
	}
	try {
		Logger.info("ddddddddddd", "register result = " + service.result);
		CommonResponse response = new ResponseParser().parseCommonResponse(service.result);
		if (response.IsSuccess) {
			String content = response.Content;
			String message = response.Message;
			android.os.Message m = null;
			if (content.equals("1")) {
				m = HttpPostFormService.handler.obtainMessage(6600);
			} else if (content.equals("0")) {
				m = HttpPostFormService.handler.obtainMessage(6601);
			} else if (content.equals("-1")) {
				m = HttpPostFormService.handler.obtainMessage(6602);
			} else if (content.equals("2")) {
				m = HttpPostFormService.handler.obtainMessage(6606);
			} else if (content.equals("3")) {
				m = HttpPostFormService.handler.obtainMessage(6605);
			}
			if (m != null) {
				m.obj = message;
				m.sendToTarget();
			}
		}
	} catch (Exception e) {
		e.printStackTrace();
		// A parse failure is reported like an empty reply: code 6604 with the raw reply.
		android.os.Message m = HttpPostFormService.handler.obtainMessage(6604);
		m.obj = service.result;
		m.sendToTarget();
		return;
	}
}else if(HttpPostFormService.url.equals(ApiUrls.updateUserCustomerHeadImgUrl)){
	//修改头像
	HttpClientUtil hc = HttpClientUtil.getInstance();
	service.result = hc.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {
		android.os.Message msg = HttpPostFormService.handler.obtainMessage(6801);
		msg.obj = service.result;
		msg.sendToTarget();
		return;
	} else {
		service.result = service.result.trim();
	}
	// There is no return after this message. The length test below is what keeps "0" from reaching
	// the success path, and any other reply of five characters or fewer also sends nothing there.
	if (service.result.equals("0")) {
		android.os.Message m = HttpPostFormService.handler.obtainMessage(6801);
		m.obj = service.result;
		m.sendToTarget();
	}
	if (service.result.length() > 5) {
		if(service.result.contains("∫")){
			String[] strs = service.result.split("∫");
			if("-1".equals(strs[0])){
				android.os.Message em = HttpPostFormService.handler.obtainMessage(6801);
				em.obj = service.result;
				em.sendToTarget();
				return;
				
			}
			if(service.result.split("∫").length>1) {
				service.result = strs[1];
			}
		}
		// The new URL is written in this order: to the in-memory CurrentUser, to the User row
		// through update, and to the UserDetail row through insert when one exists. Only then is
		// 6800 sent with the URL.
		CurrentUser.getInstance().headImg = service.result;
		//改库处理
		User user = UserDBManager.getManager().getCurrentUser();
		user.icon = service.result;
		UserDBManager.getManager().update(user);
		UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
		if (userDetail != null) {
			userDetail.HeadImg = service.result;
			UserDetailDBManager.getManager().insert(userDetail);
		}
		android.os.Message m = HttpPostFormService.handler.obtainMessage(6800);
		m.obj = service.result;
		m.sendToTarget();
	}
	
}else if(HttpPostFormService.url.equals(ApiUrls.updateUserCustomerBgImgUrl)){
	// 设置背景
	HttpClientUtil hc = HttpClientUtil.getInstance();
	// Background image upload uses postFileForm. Failures are shown by tasks posted to the service
	// handler, not by messages to the UI handler. An empty reply or an exact "0" posts
	// UploadFailedToastTask, and both toast tasks are built with this thread.
	service.result = hc.postFileForm(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result) || "0".equals(service.result)) {
		service.serviceHandler.post(new UploadFailedToastTask(this));
		return;
	}
	service.result = service.result.trim();
	// Replies of five characters or fewer, other than "0", are reported through
	// UploadFailedRetryToastTask instead of the failure task.
	if (service.result.length() > 5) {
		if(service.result.contains("∫")){
			String[] strs = service.result.split("∫");
			if(service.result.split("∫").length>1) {
				service.result = strs[1];
			}
		}
		// backgroundImg and bgImgUrl get the same value. The UserDetail copy is read from
		// CurrentUser after both are set.
		CurrentUser.getInstance().backgroundImg = service.result;
		CurrentUser.getInstance().bgImgUrl = service.result;
		
		//更改数据库
		UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
		if(userDetail!=null){
			userDetail.backgroundImg = CurrentUser.getInstance().backgroundImg;
			userDetail.BgImgUrl = CurrentUser.getInstance().bgImgUrl;
			UserDetailDBManager.getManager().insert(userDetail);
		}
		
		android.os.Message msghead1 = HttpPostFormService.handler
				.obtainMessage(6800);
		msghead1.obj = service.result;
		msghead1.sendToTarget();
	}else{
		service.serviceHandler.post(new UploadFailedRetryToastTask(this));
	}
}else if(HttpPostFormService.url.equals(ApiUrls.uploadCompanyLogoUrl)){
	// 修改公司LOGO
	HttpClientUtil hc = HttpClientUtil.getInstance();
	// Company logo. An empty reply or "0" sends 6901. Any other reply, whatever its length, counts
	// as success: it is cut after ∫ if present, saved to CurrentUser and UserDetail, and sent as
	// 6900.
	service.result = hc.postMultipartImages(HttpPostFormService.url,
			HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {

		android.os.Message msg = HttpPostFormService.handler
				.obtainMessage(6901);
		msg.obj = service.result;
		msg.sendToTarget();
		return;
	} else {
		service.result = service.result.trim();
	}
	if (service.result.equals("0")) {
		android.os.Message m = HttpPostFormService.handler.obtainMessage(6901);
		m.obj = service.result;
		m.sendToTarget();
	} else {
	if (service.result.contains("∫")) {
		String[] strs = service.result.split("∫");
		if (strs.length > 1) {
			service.result = strs[1];
		}
	}
	CurrentUser.getInstance().companyLogoUrl = service.result;

	//改库处理
	UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
	if (userDetail != null) {
		userDetail.CompanyLogoUrl = CurrentUser.getInstance().companyLogoUrl;
		UserDetailDBManager.getManager().insert(userDetail);
	}
	android.os.Message m = HttpPostFormService.handler.obtainMessage(6900);
	m.obj = service.result;
	m.sendToTarget();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.addCertificateUrl)){
	// 修改公司资质
	Logger.info("info","upload==="+HttpPostFormService.fileParams.get("fuImg"));
	// One request is made per image. fileParams is cleared and refilled with one base64 image on
	// each pass, so each post carries exactly one file and service.result ends up holding only the
	// last reply. The field is named "img" when the context is CompanyAccountSetupActivity and
	// "fuImg" otherwise. The log line above reads fuImg before the loop clears the map.
	if(HttpPostFormService.context instanceof CompanyAccountSetupActivity){
		for(String path : HttpPostFormService.imagePaths){
			HttpPostFormService.fileParams.clear();
			String base64 = service.encodeImage(path);
			HttpPostFormService.fileParams.put("img", base64);
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			service.result = httpclient.postMultipartImages(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
		}
	}else{
		for(String path : HttpPostFormService.imagePaths){
			HttpPostFormService.fileParams.clear();
			String base64 = service.encodeImage(path);
			HttpPostFormService.fileParams.put("fuImg", base64);
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			service.result = httpclient.postMultipartImages(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
		}
	}
	
		// With no image paths the loop never posts, so service.result keeps whatever it held
		// before this branch.
		if (StringUtils.isEmpty(service.result)) {
			HttpPostFormService.handler.sendEmptyMessage(HandlerConstant.UPLOAD_COMPANY_ZIZHI_FAILED);
			return;
		}
		if (!"0".equals(service.result)) {
			if (HttpPostFormService.context instanceof CompanyAccountSetupActivity) {
				// Only CompanyAccountSetupActivity updates the qualification count. The stored
				// count grows by the number of paths sent: "2" with three paths becomes "5", and a
				// null count starts from 0.
				int cur = 0;
				if(CurrentUser.getInstance().qualificationCount!=null){
					cur = Integer.parseInt(CurrentUser.getInstance().qualificationCount);
				}
				CurrentUser.getInstance().qualificationCount = String.valueOf(cur + HttpPostFormService.imagePaths.size());
				UserDetail userDetail = UserDetailDBManager.getManager().getCurrentUser();
				if (userDetail != null) {
					userDetail.ZiZhiCount = CurrentUser.getInstance().qualificationCount;
					UserDetailDBManager.getManager().insert(userDetail);
				}
			}

		// Every caller gets MSG_GET_USER_CUSTOMER_UPLOAD_MY_PHOTO_URL_LIST with the last reply
		// whenever that reply is not "0". A "0" reply sends nothing.
		android.os.Message m = HttpPostFormService.handler.obtainMessage(HandlerConstant.MSG_GET_USER_CUSTOMER_UPLOAD_MY_PHOTO_URL_LIST);
		m.obj = service.result;
		m.sendToTarget();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.updateCompanyInfo2Url)){
	// 公司资料更新
	HttpClientUtil hc = HttpClientUtil.getInstance();
	// Company details update. Only notifications are shown, no handler message. An empty reply or
	// "0" shows the failure text, "100" or "1" shows the success text, and any other reply shows
	// nothing.
	service.result = hc.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	
	if (StringUtils.isEmpty(service.result)) {
		CommonUtils.showNotification("公司资料更新失败",HttpPostFormService.context);
		return;
	}
	service.result = service.result.trim();
	if (service.result.equals("100")||service.result.equals("1")) {
		CommonUtils.showNotification("公司资料更新成功",HttpPostFormService.context);
	} else if (service.result.equals("0")) {
		CommonUtils.showNotification("公司资料更新失败",HttpPostFormService.context);
	}

}
else if(HttpPostFormService.url.equals(ApiUrls.addXiangPianQiangPingLunUrl)){
	// Photo-wall comment. An empty reply or "0" sends 4455. Otherwise a one-element list holding a
	// 14-key map is sent as 5544. An exception from the request, or a parse failure, sends
	// nothing.
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	String result;
	try {
		result = httpclient.postMultipartImages(HttpPostFormService.url,
				HttpPostFormService.params, HttpPostFormService.fileParams);
	} catch (Exception e1) {
		e1.printStackTrace();
		return;
	}
	if(StringUtils.isEmpty(result)){
		HttpPostFormService.handler.obtainMessage(4455).sendToTarget();
		return;
	}
try {
	try{
		android.os.Message msg2 = null;
		if(result.equals("0")){
			msg2 = HttpPostFormService.handler.obtainMessage(4455);
		}else{
			if(StringUtils.isEmpty(result)){
				HttpPostFormService.handler.obtainMessage(4455).sendToTarget();
				return;
			}
			JSONArray jsonArray = new JSONArray(result);
			JSONObject jsonobject = (JSONObject) jsonArray.get(0);
			ArrayList<Map<String, String>> nearbyInfos = new ArrayList<Map<String, String>>();
			Map<String, String> hm = new HashMap<String, String>();
			hm.put("XiangPianQiangPingLunID", jsonobject.getString("XiangPianQiangPingLunID"));
			hm.put("XiangPianQiangID", jsonobject.getString("XiangPianQiangID"));
			hm.put("AccountID", jsonobject.getString("AccountID"));
			hm.put("UserCustomerId", jsonobject.getString("UserCustomerId"));
			hm.put("PingLunContent", jsonobject.getString("PingLunContent"));
			hm.put("UpdateTime", jsonobject.getString("UpdateTime"));
			hm.put("HuiFuedUserCustomerId", jsonobject.getString("HuiFuedUserCustomerId"));
			hm.put("HeadImg", jsonobject.getString("HeadImg"));
			hm.put("UserCustomerName", jsonobject.getString("UserCustomerName"));
			hm.put("niName", jsonobject.getString("niName"));
			hm.put("HuiFuedHeadImg", jsonobject.getString("HuiFuedHeadImg"));
			hm.put("HuiFuedUserCustomerName", jsonobject.getString("HuiFuedUserCustomerName"));
			hm.put("HuiFuedniName", jsonobject.getString("HuiFuedniName"));
			hm.put("PingLunCount", jsonobject.getString("PingLunCount"));
			nearbyInfos.add(hm);
			msg2 = HttpPostFormService.handler.obtainMessage(5544);
			msg2.obj = nearbyInfos;
		}
		
		
		msg2.sendToTarget();
	}catch(Exception e){
		e.printStackTrace();
	}
} catch (Exception e) {
	e.printStackTrace();
}
}else if(HttpPostFormService.url.equals(ApiUrls.UPLOAD_INFO)){
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
		// The raw reply is the obj in every outcome: 6801 for an empty reply or "0", and 6800
		// otherwise.
		service.result = httpclient.postFormLogged(HttpPostFormService.url,
				HttpPostFormService.params, HttpPostFormService.fileParams);
		if(StringUtils.isEmpty(service.result)){
			android.os.Message msg2 = HttpPostFormService.handler.obtainMessage(6801);
			msg2.obj = service.result;
			msg2.sendToTarget();
			return;
		}
		android.os.Message msg2 = null;
		if(service.result.equals("0")){
			msg2 = HttpPostFormService.handler.obtainMessage(6801);
		}else
		msg2 = HttpPostFormService.handler.obtainMessage(6800);
		msg2.obj = service.result;
		msg2.sendToTarget();
}else if(HttpPostFormService.url.equals(ApiUrls.smsCodeIsValidUrl)){
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	// fastjson maps the reply onto CommonResponse. Only ReturnCode "1" sends 2105481. Any other
	// code, a parse failure (cr stays null) or an empty reply sends 2105488. The raw reply is
	// always the obj.
	service.result = httpclient.postFormLogged(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {
		android.os.Message m = HttpPostFormService.handler
				.obtainMessage(2105488);
		m.obj = service.result;
		m.sendToTarget();
		return;
	}
	CommonResponse cr = null;
	try{
		cr = JSON.parseObject(service.result,
				CommonResponse.class);
	}catch(Exception e){
		e.printStackTrace();
	}
	if (cr != null && "1".equals(cr.ReturnCode)) {
		android.os.Message m = HttpPostFormService.handler
				.obtainMessage(2105481);
		m.obj = service.result;
		m.sendToTarget();
	} else {
		android.os.Message m = HttpPostFormService.handler
				.obtainMessage(2105488);
		m.obj = service.result;
		m.sendToTarget();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.updateUserHeadImgAndPhoneUrl)){
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	service.result = httpclient.postFormLogged(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {
		android.os.Message m = HttpPostFormService.handler.obtainMessage(2105488);
		m.obj = service.result;
		m.sendToTarget();
		return;
	}
	CommonResponse cr = null;
	try{
		cr = JSON.parseObject(service.result,
				CommonResponse.class);
	}catch(Exception e){
		e.printStackTrace();
	}
	// The codes match the SMS check. A reply that fastjson cannot parse sends nothing here.
	if(cr != null){
		if ("1".equals(cr.ReturnCode)) {
			android.os.Message m = HttpPostFormService.handler
					.obtainMessage(2105481);
			m.obj = service.result;
			m.sendToTarget();
		} else {
			android.os.Message m = HttpPostFormService.handler
					.obtainMessage(2105488);
			m.obj = service.result;
			m.sendToTarget();
		}
	}
}else if(HttpPostFormService.url.equals(ApiUrls.uploadImgUrl)){
	HttpClientUtil hc = HttpClientUtil.getInstance();
	service.result = hc.postFormLogged(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {
		android.os.Message msghead = HttpPostFormService.handler
				.obtainMessage(6900);
		msghead.sendToTarget();
		return;
	}
	// A reply is accepted only if it is longer than five characters. "0" and any other short reply
	// send 6900 with no obj. Longer replies send 6800 with the reply.
	if (service.result.equals("0")
			|| (service.result.length() <= 5)) {
		android.os.Message msghead = HttpPostFormService.handler
				.obtainMessage(6900);
		msghead.sendToTarget();
	}else{
		android.os.Message msghead1 = HttpPostFormService.handler
				.obtainMessage(6800);
		msghead1.obj = service.result;
		msghead1.sendToTarget();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.addResourceUrl)){
	// 资源上传
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	service.result = httpclient.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	Logger.info("Tamsin", "资源上传结果======="+String.valueOf(service.result));
	// Resource upload checks only for null and "0". Otherwise it shows the success notice and
	// sends 6800 after 500 ms. A null or "0" reply sends nothing.
	if (service.result != null && !service.result.equals("0")) {
		HttpPostFormService.showMessage("上传成功", 1);
		android.os.Message m = HttpPostFormService.handler.obtainMessage(6800);
		m.obj = service.result;
		HttpPostFormService.handler.sendMessageDelayed(m, 500L);
	}
}

if(HttpPostFormService.url.equals(ApiUrls.UPLOAD_IMAGES)){
	Logger.info("info","upload==="+HttpPostFormService.fileParams.get("fuImg"));
	// As with qualifications, one request is made per image and only the last reply decides the
	// toast and the MSG_GET_USER_CUSTOMER_UPLOAD_MY_PHOTO_URL_LIST message.
	for(String path : HttpPostFormService.imagePaths){
		HttpPostFormService.fileParams.clear();
		String base64 = service.encodeImage(path);
		HttpPostFormService.fileParams.put("fuImg", base64);
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
		service.result = httpclient.postMultipartImages(HttpPostFormService.url,
				HttpPostFormService.params, HttpPostFormService.fileParams);
	}
	// An empty last reply only shows the failure notice. A "0" shows nothing and sends nothing.
	if (StringUtils.isEmpty(service.result)) {
		HttpPostFormService.showMessage("上传失败", 1);
		return;
	}
	if (!"0".equals(service.result)) {
		HttpPostFormService.showMessage("上传成功", 1);
		android.os.Message m = HttpPostFormService.handler.obtainMessage(HandlerConstant.MSG_GET_USER_CUSTOMER_UPLOAD_MY_PHOTO_URL_LIST);
		m.obj = service.result;
		m.sendToTarget();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.UPLOAD_FILE)){
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	// UPLOAD_FILE is the only branch that uses postFileStream. An empty reply gives the failure
	// notice and 6900, "0" gives nothing, and any other reply gives the success notice and 6800
	// with the reply.
	service.result = httpclient.postFileStream(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	if (StringUtils.isEmpty(service.result)) {
		HttpPostFormService.showMessage("上传失败", 1);
		HttpPostFormService.handler.obtainMessage(6900).sendToTarget();
		return;
	}
	if (!"0".equals(service.result)) {
		HttpPostFormService.showMessage("上传成功", 1);
		android.os.Message m = HttpPostFormService.handler.obtainMessage(6800);
		m.obj = service.result;
		m.sendToTarget();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.validateCodeUrl)){
	// 验证
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	service.result = httpclient.postMultipartImages(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	// "-1", "404" and empty are checked on the untrimmed reply, and all of them send 2001. The
	// remaining replies are compared after trimming: "1" sends 2000, "0" 2001 and "2" 2002. Any
	// other reply sends nothing.
	if (StringUtils.isEmpty(service.result) || "-1".equals(service.result) || "404".equals(service.result)) {
		CommonUtils.showNotification("验证失败",HttpPostFormService.context);
		HttpPostFormService.handler.sendEmptyMessage(2001);
		return;
	}
	if (service.result.trim().equals("1")) {
		CommonUtils.showNotification("验证成功",HttpPostFormService.context);
		HttpPostFormService.handler.sendEmptyMessage(2000);
	}
	if (service.result.trim().equals("0")) {
		CommonUtils.showNotification("验证失败",HttpPostFormService.context);
		HttpPostFormService.handler.sendEmptyMessage(2001);
	}
	if (service.result.trim().equals("2")) {
		CommonUtils.showNotification("手机验证码不对",HttpPostFormService.context);
		HttpPostFormService.handler.sendEmptyMessage(2002);
	}
}else if(HttpPostFormService.url.equals(ApiUrls.PUBLISH_GROUP_MESSAGE)){
		//发布群消息
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
		// Group message. An empty reply sends 2009. After trimming, "0" sends 2006, "-1" 2007 and
		// "404" 2009. Anything else is success and sends 2008 with the untrimmed reply, each case
		// with its own notification.
		service.result = httpclient.postFileForm(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
		if(StringUtils.isEmpty(service.result)){
			CommonUtils.showNotification("发布群消息失败",HttpPostFormService.context);
			HttpPostFormService.handler.sendEmptyMessage(2009);
			return;
		}
		Logger.debug("Ivo", "====发布群消息==="+service.result);
		if (service.result.trim().equals("0")) {
			CommonUtils.showNotification("发布群消息失败",HttpPostFormService.context);
			HttpPostFormService.handler.sendEmptyMessage(2006);
		} 
		else if (service.result.trim().equals("-1")) {
			CommonUtils.showNotification("每天只能发一条群消息",HttpPostFormService.context);
			HttpPostFormService.handler.sendEmptyMessage(2007);
		}else if (service.result.trim().equals("404")) {
			CommonUtils.showNotification("发布群消息失败",HttpPostFormService.context);
			HttpPostFormService.handler.sendEmptyMessage(2009);
		} else{
			CommonUtils.showNotification("发布群消息成功",HttpPostFormService.context);
			android.os.Message msg1 = HttpPostFormService.handler.obtainMessage(2008);
			msg1.obj = service.result;
			msg1.sendToTarget();
		}
}else if(HttpPostFormService.url.equals(ApiUrls.addAppIMGroupInfoPingLunUrl)){
	//评论
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	// Group-info comment keeps its reply local. An exception from the request returns without a
	// message. Both failure routes send 4455 with the reply plus a failure notice. Success sends
	// 5544 with the reply unparsed.
	String result;
	try {
		result = httpclient.postMultipartImages(HttpPostFormService.url,
				HttpPostFormService.params, HttpPostFormService.fileParams);
	} catch (Exception e1) {
		e1.printStackTrace();
		return;
	}
	if(StringUtils.isEmpty(result)){
		android.os.Message msg2 = null;
		msg2 = HttpPostFormService.handler.obtainMessage(4455);
		msg2.obj = result;
		msg2.sendToTarget();
		// The failure notice goes through showMessage, as in the other branches run on this
		// background thread.
		HttpPostFormService.showMessage("评论失败", 1);
		return;
	}
	try{
		android.os.Message msg2 = null;
		if(result.equals("0")){
			msg2 = HttpPostFormService.handler.obtainMessage(4455);
			msg2.obj = result;
			msg2.sendToTarget();
			Toast.makeText(HttpPostFormService.context, "评论失败", Toast.LENGTH_SHORT).show();
		}else{
			msg2 = HttpPostFormService.handler.obtainMessage(5544);
			msg2.obj = result;
			msg2.sendToTarget();
		}
	}catch(Exception e){
		e.printStackTrace();
	}
}else if(HttpPostFormService.url.equals(ApiUrls.INFO_COMMENT)){
		try {
			HttpClientUtil httpclient = HttpClientUtil.getInstance();
			// The reply is classified by substring, tested in order. "1" goes to 2105393. "-1"
			// goes to 2105395 because the first test needs no "-1". "-2" goes to 2105394. An empty
			// reply goes to 2105396.
			String ret = httpclient.postMultipartImages(HttpPostFormService.url,
					HttpPostFormService.params, HttpPostFormService.fileParams);
			android.os.Message msg;
			if(StringUtils.isEmpty(ret)){
				msg = HttpPostFormService.handler.obtainMessage(2105396);
				msg.obj = ret;
			}else if(ret.contains("1") && !ret.contains("-1")){
				msg = HttpPostFormService.handler.obtainMessage(2105393);
				msg.obj = ret;
			}else if(ret.contains("-1")){
				msg = HttpPostFormService.handler.obtainMessage(2105395);
				msg.obj = ret;
			}else if(ret.contains("-2")){
				msg = HttpPostFormService.handler.obtainMessage(2105394);
				msg.obj = ret;
			}else{
				// A reply that matches none of the tests, such as "0", sends nothing.
				return;
			}
			msg.sendToTarget();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
}else if(HttpPostFormService.url.equals(ApiUrls.weixinSetLogoUrl)){
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
		// Same shape as the info upload: 6801 with the raw reply for an empty reply or "0", and
		// RESULT_UPDATE_SHOP_ICON with the reply otherwise.
		service.result = httpclient.postFormLogged(HttpPostFormService.url,
				HttpPostFormService.params, HttpPostFormService.fileParams);
		if(StringUtils.isEmpty(service.result)){
			android.os.Message msg2 = HttpPostFormService.handler.obtainMessage(6801);
			msg2.obj = service.result;
			msg2.sendToTarget();
			return;
		}
		android.os.Message msg2 = null;
		if(service.result.equals("0")){
			msg2 = HttpPostFormService.handler.obtainMessage(6801);
		}else
		msg2 = HttpPostFormService.handler.obtainMessage(HandlerConstant.RESULT_UPDATE_SHOP_ICON);
		msg2.obj = service.result;
		msg2.sendToTarget();
}else if(HttpPostFormService.url.equals(ApiUrls.gylImmediatePurchaseUrl)){
		
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
		service.result = httpclient.postFormLogged(HttpPostFormService.url,
				HttpPostFormService.params, HttpPostFormService.fileParams);
		
		// Two failure forms share 10086: the exact error text that the server returns as a plain
		// string, and a parsed UnitBean with ReturnCode "0". Any exception while parsing or
		// reading the bean also ends in 10086. Otherwise 10087 carries getTypes().getInfo().
		if (service.result.equals("Input string was not in a correct format.")) {//异常返回的字符串
			HttpPostFormService.handler.obtainMessage(10086).sendToTarget();
			return;
		}
		try {
			UnitBean unit = JSON.parseObject(service.result,UnitBean.class);
			if ("0".equals(unit.getReturnCode())) {
				HttpPostFormService.handler.obtainMessage(10086).sendToTarget();
			} else {
				android.os.Message m = HttpPostFormService.handler.obtainMessage(10087);
				m.obj = unit.getTypes().getInfo();
				m.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			HttpPostFormService.handler.obtainMessage(10086).sendToTarget();
		}
}else if(HttpPostFormService.url.equals(ApiUrls.addWoYaoBaoJiaNewUrl) || HttpPostFormService.url.equals(ApiUrls.addWoYaoBaoJiaInsertNewUrl)){
		HttpClientUtil httpclient = HttpClientUtil.getInstance();
	     service.result = httpclient.postFormLogged(HttpPostFormService.url,
	     		HttpPostFormService.params, HttpPostFormService.fileParams);
	     Logger.info("msg", ">>>>>>>>>>result==="+service.result);
	    // ADDOFFER_RESULT is sent in every case. Its obj is "0" for the error text or "404", and
	    // the raw reply otherwise, so the receiver can only tell the outcome from obj.
	    if (service.result.equals("Input string was not in a correct format.") || service.result.equals("404")) {//异常返回的字符串
	    	android.os.Message msg = HttpPostFormService.handler.obtainMessage(HandlerConstant.ADDOFFER_RESULT);
			msg.obj = "0";
			msg.sendToTarget();
			return;
		}
		android.os.Message msg = HttpPostFormService.handler.obtainMessage(HandlerConstant.ADDOFFER_RESULT);
		msg.obj = service.result;
		msg.sendToTarget();
}else if(HttpPostFormService.url.equals(ApiUrls.CERTIFY)){
	HttpClientUtil httpclient = HttpClientUtil.getInstance();
	service.result = httpclient.postFormLogged(HttpPostFormService.url, HttpPostFormService.params, HttpPostFormService.fileParams);
	Logger.info("msg", ">>>>>>>>>>result==="+service.result);
	if (StringUtils.isNotEmpty(service.result)) {
		// Every failure path sends RESULT_GET_AUTHENTICATION with the text "认证失败": the error text,
		// "-1", an empty reply and a parse exception. Only the obj value tells success from
		// failure.
		if(service.result.equals("Input string was not in a correct format.") || service.result.equals("-1")) {
			android.os.Message m = HttpPostFormService.handler.obtainMessage(HandlerConstant.RESULT_GET_AUTHENTICATION);
			m.obj = "认证失败";
			m.sendToTarget();
			return;
		}
		try{
		CommonResponse res = JSON.parseObject(service.result,CommonResponse.class);
		android.os.Message m = null;
		String flag;
		// On success the obj is the ReturnCode. On a parsed failure it is the Message field.
		if(res != null && res.IsSuccess) {
			m = HttpPostFormService.handler.obtainMessage(HandlerConstant.RESULT_GET_AUTHENTICATION);
			flag = res.ReturnCode;
		} else {
			m = HttpPostFormService.handler.obtainMessage(HandlerConstant.RESULT_GET_AUTHENTICATION);
			flag = res.Message;
		}
		m.obj = flag;
		m.sendToTarget();
		}catch(Exception e){
			android.os.Message m = HttpPostFormService.handler.obtainMessage(HandlerConstant.RESULT_GET_AUTHENTICATION);
			m.obj = "认证失败";
			m.sendToTarget();
			return;
		}
		
	}else {
		android.os.Message m = HttpPostFormService.handler.obtainMessage(HandlerConstant.RESULT_GET_AUTHENTICATION);
		m.obj = "认证失败";
		m.sendToTarget();
	}
}
		}
   }
}
