/*
 * Receives push SDK broadcasts and turns them into app actions. onReceive dispatches on the intent
 * action: custom messages are re-broadcast by broadcastMessage, and opened notifications go to
 * handleNotificationOpened, which parses the EXTRA JSON, picks a target screen by its Type and
 * starts it. When the app is in the background, or for some types is not flagged foreground, the
 * target becomes SplanshActivity and the details are stored in the public static pending fields
 * for it to read. These statics are process-wide shared state; this class sets several of them but
 * clears none.
 */
package com.tornerio.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.GroupInfomationActivity;
import com.tornerio.ui.MainActivity;
import com.tornerio.ui.MyPurchaseListActivity;
import com.tornerio.ui.NewPurchaseTimelyActivity;
import com.tornerio.ui.NewsDetailInfoActivity;
import com.tornerio.ui.PurchaseDetailsActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.SplanshActivity;
import com.tornerio.ui.ZhaopianqiangMainActivity;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
	// 群聊推送的消息类型，"0" 打开群聊天界面，其余打开群信息界面
	public static String msgType = "";
	/**
	 * handleNotificationOpened sets this to false once startActivity returns without throwing.
	 */
	public static boolean launching;
	/**
	 * Read by Types 5, 6 and 8 together with CommonUtils.isAppInBackground to choose between the
	 * target screen and SplanshActivity; this class never writes it.
	 */
	public static boolean appForeground;
	// 待启动的Activity，App在后台时暂存，由SplanshActivity消费
	public static boolean pendingMainLaunch;
	/**
	 * Set together with pendingPurchaseId when a Type 1 notification is opened in the background.
	 */
	public static boolean pendingPurchaseLaunch;
	public static boolean pendingHome;
	/**
	 * Set together with pendingType "3" when a Type 3 notification is opened in the background.
	 */
	public static boolean pendingMyBaoJia;
	/**
	 * Set together with pendingNewsId whenever a Type 5 notification is not routed straight to
	 * NewsDetailInfoActivity.
	 */
	public static boolean pendingNewsDetail;
	public static boolean pendingUnused;
	/**
	 * Set together with pendingChatSender, pendingChatNiname and pendingChatHeadImg when a Type 8
	 * group push is routed to the splash screen.
	 */
	public static boolean pendingChatLaunch;
	/**
	 * Set together with pendingPurchaseId for every Type 12 push, although that type always opens
	 * ZhaopianqiangMainActivity directly.
	 */
	public static boolean pendingPhotoGrab;
	/**
	 * Set together with pendingSender, pendingNiname, pendingHeadImg, pendingUserCustomerId and
	 * pendingMessageType when a Type 6 push is routed to the splash screen.
	 */
	public static boolean pendingChat;
	public static boolean pendingPurchaseMessage;
	public static boolean suppressOpen;
	/**
	 * Written by both Type 1 and Type 12, so the later notification overwrites the earlier one.
	 */
	public static String pendingPurchaseId = "";
	public static String pendingType = "";
	public static String pendingNewsId = "";
	public static String pendingSender = "";
	public static String pendingNiname = "";
	public static String pendingHeadImg = "";
	/**
	 * Also read by Type 12 as its UserCustomerID extra, so it carries whatever the last
	 * splash-routed Type 6 push stored, or its initial value if none did.
	 */
	public static String pendingUserCustomerId = "";
	public static String pendingMessageType = "";
	public static String pendingChatSender = "";
	public static String pendingChatNiname = "";
	public static String pendingChatHeadImg = "";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs on every broadcast, before the action is checked.
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		// The registration id is only logged, not stored.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			broadcastMessage(context, bundle);
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			// 收到通知时不做处理
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String userCustom = bundle.getString("cn.jpush.android.EXTRA");
			// Only the EXTRA string decides the target screen; a null or blank value falls back to
			// the purchase timeline.
			handleNotificationOpened(context, userCustom);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			// Any other action is only logged.
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per key, reading each with the getter for its known type: the
		// notification id as int, the connection flag as boolean, other keys as strings.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA logs a note and adds no line for that key.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					// EXTRA is expanded into one line per JSON field, each labelled with the outer
					// key, e.g. EXTRA {"Type":"2"} gives "key:cn.jpush.android.EXTRA, value: [Type
					// - 2]"; a parse error is logged and the key adds nothing.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e("JPush", "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 将自定义消息转发为本地广播
	private void broadcastMessage(final Context context, final Bundle bundle) {
		// When CommonUtils.flagEnabled is false, custom messages are dropped with no broadcast.
		if (!CommonUtils.flagEnabled){
			return;
		}
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Intent intent = null;
		// Listeners must register for exactly this action string to receive the forwarded message.
		intent = new Intent("com.example.ui.MESSAGE_RECEIVED_ACTIONE");
		intent.putExtra("message", message);
		// extras is attached only when it parses as a JSON object with at least one key, e.g. "{}"
		// or malformed text leaves it off, while message is still sent.
		if (!StringUtils.isEmpty(extras)) {
			try {
				JSONObject extraJson = new JSONObject(extras);
				if (extraJson.length() > 0) {
					intent.putExtra("extras", extras);
				}
			} catch (JSONException e) {
				
			}
		}
		context.sendBroadcast(intent);
	}

	/**
	 * Picks the screen for a tapped notification from the Type field of its EXTRA JSON and starts
	 * it; each Type branch is a separate if, but one Type string matches at most one branch, so
	 * they never combine.
	 */
	private void handleNotificationOpened(Context context, String values) {
		if (values == null || values.trim().length() == 0) {
			Intent i = new Intent(context, NewPurchaseTimelyActivity.class);
			// NEW_TASK is needed because the application context is not an Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(i);
			
			return;
		}
		JSONObject obj = null;
		String Type = "";
		try {
			Logger.debug("yyc", "userCustom============"+values);
			obj = new JSONObject(values);
			// If the text is not JSON or has no Type, getString throws, Type stays "" and no
			// branch below matches.
			Type = obj.getString("Type");
			Logger.info("lisa", "Type====push========"+Type);
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
		// A single Intent is filled in by whichever branch matches and started at the end; with no
		// match it has no target component.
		Intent intent = new Intent();
		//判断采购报价等类型
		if (Type != null
				&& Type.trim().equals("2")) {
			// Type 2 always opens PurchaseDetailsActivity directly, with no background check,
			// passing the current user's id, the purchase id and WOYAOBAOJIAID "0".
			try {
				String id = obj.getString("WoYaoCaiGouId");
				
				intent.setClass(context.getApplicationContext(), PurchaseDetailsActivity.class);
				intent.putExtra("USERCUSTOMERID", CurrentUser.getInstance().userCustomerId);
				intent.putExtra("WOYAOCAIGOUID", id);
				intent.putExtra("WOYAOBAOJIAID", "0");
					
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (Type != null
				&& Type.trim().equals("1")) {
			// Type 1 sends the same extras as Type 2, but in the background it goes to
			// SplanshActivity and stores the id in pendingPurchaseId instead.
			try {
				String id = obj.getString("WoYaoCaiGouId");
				
				// 后台时跳转到开屏页
				if (CommonUtils.isAppInBackground(context)) {
					intent.setClass(context.getApplicationContext(), SplanshActivity.class);
					pendingPurchaseId = id;
					pendingPurchaseLaunch = true;
				} else {
					intent.setClass(context.getApplicationContext(), PurchaseDetailsActivity.class);
					intent.putExtra("USERCUSTOMERID", CurrentUser.getInstance().userCustomerId);
					intent.putExtra("WOYAOCAIGOUID", id);
					intent.putExtra("WOYAOBAOJIAID", "0");
				}
					
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (Type != null
				&& Type.trim().equals("0")) {
			// forceUpdate is set whether the target is MainActivity or the splash screen.
			if (CommonUtils.isAppInBackground(context)) {
				intent.setClass(context.getApplicationContext(), SplanshActivity.class);
				pendingMainLaunch = true;
			} else {
				intent.setClass(context.getApplicationContext(), MainActivity.class);
			}
			AppConfig.getInstance().forceUpdate = true;
		}
		
		
		if (Type != null
				&& Type.trim().equals("3")) {
			// In the background it goes to the splash screen with pendingMyBaoJia and pendingType
			// "3"; otherwise MyPurchaseListActivity opens with isFromTimely "MyBaoJia".
			if (CommonUtils.isAppInBackground(context)) {
				intent.setClass(context.getApplicationContext(), SplanshActivity.class);
				pendingMyBaoJia = true;
				pendingType = "3";
			} else {
				intent.setClass(context.getApplicationContext(), MyPurchaseListActivity.class);
				intent.putExtra("isFromTimely", "MyBaoJia");
			}
		}
		
		if (Type != null
				&& Type.trim().equals("5")) {
			
			// Type 5 takes its news id from WoYaoCaiGouId. Only an app that is not in the
			// background and has appForeground true opens NewsDetailInfoActivity directly with the
			// id as TongZhiID; both other cases take the splash path and store pendingNewsId.
			try {
				String id = obj.getString("WoYaoCaiGouId");
				if (CommonUtils.isAppInBackground(context)) {
					intent.setClass(context.getApplicationContext(), SplanshActivity.class);
					pendingNewsDetail = true;
					pendingNewsId = id;
				} else if (appForeground) {
					intent.setClass(context.getApplicationContext(), NewsDetailInfoActivity.class);
					intent.putExtra("TongZhiID", id);
				} else {
					intent.setClass(context.getApplicationContext(), SplanshActivity.class);
					pendingNewsDetail = true;
					pendingNewsId = id;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		if (Type != null
				&& Type.trim().equals("6")) {
			Message msg = null;
			// Fields are copied in order (mid into gid, timestamp into createTime); a missing key
			// throws, leaves the later fields unset, is only printed, and the routing below still
			// runs.
			try {
				msg = new Message();
				msg.content = obj.getString("content");
				msg.file = obj.getString("file");
				msg.title = obj.getString("title");
				msg.fileType = obj.getString("fileType");
				msg.receiver = obj.getString("receiver");
				msg.sender = obj.getString("sender");
				msg.type = obj.getString("type");
				msg.gid = obj.getString("mid");
				msg.createTime = obj.getString("timestamp");
				msg.niname = obj.getString("niname");
				msg.headimg = obj.getString("headimg");
				msg.usercustomerid = obj.getString("usercustomerid");
				msg.receivercustomerid = obj.getString("receivercustomerid");
				msg.receiver_headimg = obj.getString("receiver_headimg");
				msg.receiver_niname = obj.getString("receiver_niname");
				msg.status = "1";
				Logger.debug("yyc", "getManager=========="+MessageDBManager.getManager());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// In the background, or with appForeground true, the chat extras go straight to
			// MainActivity; only an app that is not in the background with appForeground false is
			// sent to the splash screen with the pending copies.
			if (CommonUtils.isAppInBackground(context) || appForeground) {
				intent.setClass(context.getApplicationContext(), MainActivity.class);
				intent.putExtra("othersId", msg.sender);
				intent.putExtra("othersName", msg.niname);
				intent.putExtra("headimg", msg.headimg);
				intent.putExtra("UserCustomerId", msg.usercustomerid);
			} else {
				pendingSender = msg.sender;
				pendingNiname = msg.niname;
				pendingHeadImg = msg.headimg;
				pendingUserCustomerId = msg.usercustomerid;
				pendingMessageType = msg.type;
				pendingChat = true;
				intent.setClass(context.getApplicationContext(), SplanshActivity.class);
			}

		}
		
		//群聊
		if (Type != null
				&& Type.trim().equals("8")) {
			Message msg = null;
			try {
				msg = new Message();
				// msgType is static, so if MsgType is missing, the value from the previous group
				// push stays in effect for the screen choice below.
				msgType = obj.getString("MsgType");
				HashMap hash = new HashMap();
				hash.put("name", obj.getString("name"));
				hash.put("account", obj.getString("account"));
				hash.put("icon",obj.getString("icon"));
				hash.put("online",obj.getString("online"));
				hash.put("UsercustomerId",obj.getString("UsercustomerId"));
				
				// content is a JSON object built by concatenation: infotype and content as
				// strings, infoID fixed at "0", and user as the fastjson serialization of the
				// five-field map, e.g. {"infotype":"a","content":"b","infoID":"0","user":{...}}.
				msg.content = "{\"infotype\":" + "\"" + obj.getString("infotype")
						+ "\",\"content\":" + "\"" + obj.getString("content") + "\",\"infoID\":" + "\"" + 0 
						+ "\",\"user\":" + JSON.toJSONString(hash) + "}";
				msg.file = "";
				msg.title = "";
				msg.fileType = "";
				msg.receiver = "";
				msg.sender = obj.getString("sender");
				Logger.debug("yyc", "sender====="+msg.sender);
				// type "3" and status "1" mark the stored row; gid and createTime each take the
				// current time in milliseconds, from two separate calls.
				msg.type = "3";
				msg.gid = String.valueOf(System.currentTimeMillis());
				msg.createTime = String.valueOf(System.currentTimeMillis());
				msg.niname = obj.getString("niname");
				msg.headimg = obj.getString("headimg");
				// The receiver fields come from the logged-in user's stored profile, not from the
				// payload.
				final UserDetail user= UserDetailDBManager.getManager().getCurrentUser();
				msg.usercustomerid = user.UserCustomerId;
				msg.receivercustomerid = user.UserCustomerId;
				msg.receiver_headimg = user.HeadImg;
				msg.receiver_niname = user.niName;
				msg.receiver = user.userCustomerName;
				msg.status = "1";
				// The group message is saved before routing, so it is stored whichever screen
				// opens, and even if none does.
				MessageDBManager.getManager().saveMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This is the reverse of the Type 6 test: being in the background or having
			// appForeground false both lead to the splash screen; only an app that is not in the
			// background with appForeground true opens a group screen.
			if (CommonUtils.isAppInBackground(context) || !appForeground) {
				pendingChatLaunch = true;
				pendingChatSender = msg.sender;
				pendingChatNiname = msg.niname;
				pendingChatHeadImg = msg.headimg;
				intent.setClass(context.getApplicationContext(), SplanshActivity.class);
			} else {
				if (msgType.equals("0")) {
					intent.setClass(context.getApplicationContext(), GroupMessageActivity.class);
				} else {
					intent.setClass(context.getApplicationContext(), GroupInfomationActivity.class);
				}
				// For group pushes the sender field carries the group, so it is passed as GroupID,
				// with niname and headimg as the group name and image.
				intent.putExtra("GroupID", msg.sender);
				intent.putExtra("GroupName", msg.niname);
				intent.putExtra("GroupImageUrl", msg.headimg);
			}
			
		}
		
		if (Type != null
				&& Type.trim().equals("12")) {
			
			try{
				// Type 12 opens ZhaopianqiangMainActivity directly regardless of background state,
				// and reads the key WoYaoCaiGouID with a capital D, unlike the other types.
				String id=obj.getString("WoYaoCaiGouID");
				pendingPurchaseId = id;
				pendingPhotoGrab = true;
				intent.setClass(context.getApplicationContext(), ZhaopianqiangMainActivity.class);
				intent.putExtra("UserCustomerID", pendingUserCustomerId);
				intent.putExtra("id", id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (Type != null
				&& Type.trim().equals("15")) {
			String MsgUrl = "";
			try {
				// Type 15 opens the MsgUrl page in ShowNetPagesActivity with isActivity true; a
				// missing MsgUrl leaves the intent without a target.
				MsgUrl = obj.getString("MsgUrl");
				intent.setClass(context.getApplicationContext(), ShowNetPagesActivity.class);
				intent.putExtra("isActivity", true);
				intent.putExtra("url", MsgUrl);
				
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		
		// NEW_TASK is applied to every branch's intent because a receiver context is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Any exception from startActivity, including one for an intent left without a target, is
		// caught and printed; launching is reset only when this block does not throw, which
		// includes the case of a null context.
		try {
			if(context != null){
				context.startActivity(intent);
			}
			MyReceiver.launching = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
