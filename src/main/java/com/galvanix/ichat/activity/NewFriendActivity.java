/*
 * Shows pending verification records and lets the user answer them. The "type" extra picks one of
 * two modes by whether it ends in "8": circle verification messages (Message rows from
 * MessageDBManager) or friend requests (RequestMessage rows from RequestMessageDBManager). Rows
 * are loaded off the UI thread into dataList, with each map holding its record under the key
 * "message", and are shown through NewFriendListViewAdapter, which also gets mHandler and the
 * loading dialog. Result codes posted to mHandler mark a row as agreed, store that, and call
 * sendAllyRequest, which sets the fields getRequestParams reads before requester.execute sends to
 * MESSAGE_SEND_URL. In friend mode the first onSuccess fills message2 and sends a second, greeting
 * message.
 */
package com.galvanix.ichat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.BusinessFragment;
import com.tornerio.ui.ContactActivity;
import com.tornerio.ui.MessageFragment;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.SearchBusinessContactActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.AppState;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.adapter.NewFriendListViewAdapter;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.URLConstant;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.Page;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.network.HttpAPIRequester;
import com.galvanix.ichat.network.HttpAPIResponser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak") 
public class NewFriendActivity extends CommonBaseActivity implements HttpAPIResponser, OnClickListener{

	private ListView MyListView;
	private TextView back_name;
	private ImageView imageButton_back, add_friend;
	/**
	 * One map per list row; the record sits under the key "message", a RequestMessage in friend
	 * mode and a Message in circle mode.
	 */
	private List<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
	private HttpAPIRequester requester;
	private String oldMessageId;
	/**
	 * The friend request being answered; getRequestParams takes the reply's sender from its
	 * receiver and the reply's receiver from its sender.
	 */
	private RequestMessage message=null;
	/**
	 * Reply for the answered request: sendAllyRequest sets its type, receiver and title, and
	 * onSuccess overwrites them for the follow-up greeting.
	 */
	private RequestMessage message2=null;
	private NewFriendListViewAdapter mNewFriendListViewAdapter;
	/**
	 * Outgoing circle message whose fields sendAllyRequest sets and getRequestParams reads in
	 * circle mode.
	 */
	private Message msg = new Message();

	private Toast toast1;
	private boolean isFromChat;
	private CircleLoadingDialog mLoading;
	/**
	 * Custom ids for the reply, swapped from the answered request in addFriendResult; status
	 * becomes "3" once a request is agreed.
	 */
	private String receiverUserCustomId = "", sendUserCustomId = "",status="";
	/**
	 * Ends with "8" for circle verification messages, otherwise friend requests
	 */
	private String typeValuse;
	private MsgSelectDialog mDelMsgSelectDialog;
	/**
	 * Row chosen by the last long press; the 3002 delete case removes this row.
	 */
	private int position = 0;
	private Context context;
	/**
	 * Circle message being agreed; its content JSON supplies the group fields in sendAllyRequest
	 * and is embedded in the request content.
	 */
	private Message messageCircle;
	/**
	 * Set by the first friend-mode onSuccess and never reset, so later callbacks return early and
	 * getRequestParams switches to message2's fields.
	 */
	private boolean fistIsSuccess;
	/**
	 * Dismisses the loading dialog for every message, then acts on msg.what; for the result codes,
	 * arg1 carries the row position.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (mLoading != null && mLoading.isShowing()) {
				mLoading.dismiss();
			}

			switch (msg.what) {
			// Codes -1, 0, -2 and 1 all set status to "3" and go on to the result handlers. Only
			// the toast text differs, and a result toasting the failure text skips the marking and
			// the follow-up send.
			case -1:
				if (typeValuse.endsWith("8")) {
					status = "3";
					addCirceFriendResult(context.getResources().getString(R.string.add_failed), msg.arg1);
				} else {
					status = "3";
					addFriendResult(context.getResources().getString(R.string.add_failed), msg.arg1);
				}
				break;
			case 0:
				if (typeValuse.endsWith("8")) {
					status = "3";
					addCirceFriendResult(context.getResources().getString(R.string.add_failed), msg.arg1);
				} else {
					status = "3";
					addFriendResult(context.getResources().getString(R.string.add_successful), msg.arg1);
				}
				break;
			case -2:
				status = "3";
				addFriendResult(context.getResources().getString(R.string.add_successful), msg.arg1);
				break;
			case 1:
				if (typeValuse.endsWith("8")) {
					status = "3";
					addCirceFriendResult(context.getResources().getString(R.string.add_successful), msg.arg1);
				} else {
					status = "3";
					addFriendResult(context.getResources().getString(R.string.add_successful), msg.arg1);
				}
				break;
			// Limit reached: toasts "已超出上限" (limit exceeded) in friend mode only.
			case 2:
				if(typeValuse.endsWith("8")){
					return;
				}
				toast1 = Toast.makeText(context, "已超出上限", Toast.LENGTH_SHORT);
				toast1.show();

				break;
			// Delete confirmed in the long-press dialog: removes the stored records from that
			// row's sender, then the row itself, at the saved position.
			case 3002:
				if(isFromChat){
					Message message =(Message)dataList.get(position).get("message");
					MessageDBManager.getManager().deleteBySender(message.sender);
				}else{
					RequestMessage requestMessage = (RequestMessage)dataList.get(position).get("message");
					RequestMessageDBManager.getManager().deleteBySender(requestMessage.sender);
				}

				dataList.remove(position);
				mNewFriendListViewAdapter.notifyDataSetChanged();
				mDelMsgSelectDialog.dismiss();
				break;
			// Connection timed out; only a toast is shown.
			case HandlerConstant.CONNECT_TIME_OUT:
				Toast.makeText(context, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
				break;
			}
		}

	};

	/**
	 * Marks the request at position as agreed ("3"), both in memory and in the database. It then
	 * flips the custom ids so the reply goes back to the original sender. Does nothing on an empty
	 * list, and only shows the toast on a failure result.
	 */
	private void addFriendResult(String result, int position) {

		if (dataList != null && dataList.size() > 0) {

			AppState.needReloadRequests = true;
			toast1 = Toast.makeText(context, result, Toast.LENGTH_SHORT);
			toast1.show();
			if (result.endsWith(context.getString(R.string.add_failed))) {
				return;
			}

			RequestMessage message =(RequestMessage)dataList.get(position).get("message");

			message.status=("3");

			mNewFriendListViewAdapter.notifyDataSetChanged();

			RequestMessageDBManager.getManager().readByAgree(message.sender,"3");
			this.message = message;

			message2=new RequestMessage();
			// Swap the ids: the reply's sender id is the request's receiver id, and the reply goes
			// to the request's sender id.
			sendUserCustomId=this.message.receiverUserCustomId;
			receiverUserCustomId=this.message.sendUserCustomId;
			sendAllyRequest();
		}

	}

	/**
	 * Circle-mode counterpart of addFriendResult. It toasts the result and, unless the text ends
	 * with the failure text, marks the Message at position as "3" in memory and by gid in the
	 * database. It then keeps that Message in messageCircle for sendAllyRequest. Does nothing on
	 * an empty list.
	 */
	private void addCirceFriendResult(String result, int position) {
		
		if (dataList != null && dataList.size() > 0) {
			
			AppState.needReloadRequests = true;
			toast1 = Toast.makeText(context, result, Toast.LENGTH_SHORT);
			toast1.show();
			if(!result.endsWith(context.getString(R.string.add_failed))){
			Message mes = (Message) dataList.get(position).get("message");
			mes.status=("3");
			mNewFriendListViewAdapter.notifyDataSetChanged();
			MessageDBManager.getManager().updateStatus(mes.gid, "3");
			Logger.debug("msg", ">>>>>>>>>>=23==");
			this.messageCircle = mes;
			sendAllyRequest();
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_friend_layout);
		context = this;
		this.initview();
	}

	/**
	 * Reads the intent extras before anything uses typeValuse and wires the adapter to dataList
	 * and mHandler. It then loads the rows for the chosen mode and sets the title, replacing the
	 * one set from new_friend.
	 */
	private void initview() {
		mLoading = new CircleLoadingDialog(this);
		typeValuse = getIntent().getStringExtra("type");
		findViewById(R.id.add_left_layout).setOnClickListener(this);
		isFromChat = getIntent().getBooleanExtra("isFromChat", false);
		this.MyListView = (ListView) findViewById(R.id.list_view_group);

		this.requester = new HttpAPIRequester(this);
		back_name = (TextView) findViewById(R.id.title_mid_tv);
		back_name.setText(getResources().getString(R.string.new_friend));
		imageButton_back = (ImageView) findViewById(R.id.title_left_iv);
		add_friend = (ImageView) findViewById(R.id.title_right_iv0);
		mNewFriendListViewAdapter = new NewFriendListViewAdapter(
				NewFriendActivity.this, dataList, typeValuse, mHandler,mLoading);
		MyListView.setAdapter(mNewFriendListViewAdapter);
		if (typeValuse.endsWith("8")) {
			back_name.setText("验证消息");
			add_friend.setVisibility(View.GONE);
			// Raises MessageFragment's refresh flag; friend mode raises BusinessFragment's
			// instead.
			MessageFragment.needRefresh = true;
			loadMessageCircle();
		} else {
			BusinessFragment.needsRefresh = true;
			loadMessage();
			back_name.setText("新的朋友");
			add_friend.setVisibility(View.VISIBLE);
			add_friend.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(NewFriendActivity.this, SearchBusinessContactActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});
		}
		
		this.imageButton_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {// 返回键
				finish();
			}
		});
		MyListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (!typeValuse.endsWith("8")) {
					RequestMessage message =(RequestMessage)dataList.get(position).get("message");

					Intent intent = new Intent(NewFriendActivity.this,PersonanInformationActivity.class);

					intent.putExtra("othersId",message.sendUserCustomId);
					intent.putExtra("othersName",message.sendname);
					intent.putExtra("niName", "");
					// Statuses "0" and "1" open the profile as coming from a friend; any other
					// status, such as "3", does not.
					if(message.status.equals("0")||message.status.equals("1")){
						intent.putExtra("isFromFriend", true);
					}else{
						intent.putExtra("isFromFriend", false);
					}
					Bundle mBundle = new Bundle(); 
					mBundle.putSerializable("msg",message);
					intent.putExtras(mBundle);
					intent.putExtra("HeadImg", message.sendheadimg);
					startActivity(intent);

				}
			}
		});
		
		MyListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int pos, long arg3) {
				position = pos;
				mDelMsgSelectDialog = new MsgSelectDialog(NewFriendActivity.this, "删除验证记录？",mHandler);
				mDelMsgSelectDialog.show();
				// Returning true consumes the long press, so no item click follows.
				return true;
			}
		});
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Friend mode only: reload when an add result has raised needReloadRequests; the flag is
		// not cleared here.
		if (!typeValuse.endsWith("8")) {
			if (AppState.needReloadRequests) {
				loadMessage();
			}
		} 
		
	}
	@Override
	public void onRequest() {
		
	}

	/**
	 * Circle mode ignores the response. In friend mode the first success builds the greeting in
	 * message2 and sends it unless status is "4". Because fistIsSuccess is set first, the
	 * greeting's own success returns at the check.
	 */
	@Override
	public void onSuccess(Object o, List<?> list, Page page, String statusCode, String message) {
		if (!typeValuse.endsWith("8")) {
			
			if (fistIsSuccess) {
				return;
			}
			fistIsSuccess=true;
			if (status.equals("4")) {

				// With status "4" the content stays empty and the send below is skipped.
				message2.content = "";
			} else {
				message2.content = "我通过了你的好友验证请求，现在我们可以开始聊天了";
			}
			message2.receiver=CurrentUser.getInstance().userCustomerName;
			message2.title=this.message.title;
			message2.type="0";
			message2.receiverUserCustomId=this.receiverUserCustomId;
			message2.sendname=CurrentUser.getInstance().niName;
			message2.sendheadimg=CurrentUser.getInstance().headImg;
			message2.sendUserCustomId=this.sendUserCustomId;

			if (!status.equals("4")) {
				try {
					Type classtype = new TypeReference<JSONObject>(){}.getType();
					requester.execute(classtype, null, URLConstant.MESSAGE_SEND_URL);
				} catch (Exception resultError) {
					resultError.printStackTrace();
				}
			}
		} 
	}

	@Override
	public void onFailed(Exception e) {
		
	}

	/**
	 * Fills the inherited apiParams from fields set before requester.execute: msg and
	 * messageCircle in circle mode, message and message2 in friend mode.
	 */
	@Override
	public Map<String, Object> getRequestParams() {
		if (typeValuse.endsWith("8")) {
			Map<String,String> map =new HashMap<String, String>();
			map.put("account",msg.sender);
			map.put("icon",CurrentUser.getInstance().headImg);
			map.put("online","0");
			map.put("name", CurrentUser.getInstance().niName);
			
			StringBuilder stringBuilder=new StringBuilder();
			// messageCircle.content is appended raw, so stored JSON text becomes a nested object:
			// content {"groupId":"g1"} gives
			// {"infotype":"30","content":{"groupId":"g1"},"user":{...}}.
			stringBuilder.append("{\"infotype\":\"30\",");
			stringBuilder.append("\"content\":"+messageCircle.content);
			stringBuilder.append(",\"user\":"+ JSON.toJSONString(map));
			stringBuilder.append('}');
			
			
			this.apiParams.put("content", stringBuilder.toString());
			this.apiParams.put("title", msg.title);
			this.apiParams.put("sender", msg.sender);
			this.apiParams.put("receiver", msg.receiver);
			// A new timestamp on each call, separate from the msg.gid set in sendAllyRequest.
			this.apiParams.put("gid", String.valueOf(System.currentTimeMillis()));
			this.apiParams.put("type", "1");
			this.apiParams.put("fileType", msg.fileType);
			this.apiParams.put("file", msg.file);
			this.apiParams.put("niname", msg.niname);
			this.apiParams.put("headimg", msg.headimg);
			this.apiParams.put("usercustomerid", CurrentUser.getInstance().userCustomerId);
		}else {
			this.apiParams.put("content", message2.content);
			this.apiParams.put("title", message2.title);
			this.apiParams.put("sender",this.message.receiver);
			this.apiParams.put("receiver", this.message.sender);
			// Before the first success the reply carries the answered request's type; after it,
			// the greeting's type "0" and the swapped ids.
			if (!fistIsSuccess) {
				this.apiParams.put("type", message.type);
			} else {
				this.apiParams.put("type", message2.type);
				this.apiParams.put("receiverUserCustomId", message2.receiverUserCustomId);
				this.apiParams.put("niname", message2.sendname);
				this.apiParams.put("headimg", message2.sendheadimg);
				this.apiParams.put("usercustomerid",message2.sendUserCustomId);
			}
		}
		
		return this.apiParams;
	}
	/**
	 * Reads recent requests for the current user off the UI thread. onPostExecute then calls
	 * readBySendAll on the UI thread and replaces the contents of dataList.
	 */
	public void loadMessage() {
		new AsyncTask(){

			@Override
			protected Object doInBackground(Object... params) {
				return RequestMessageDBManager.getManager().getRecentMessage(CurrentUser.getInstance().userCustomerName,1);
			}
			
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				RequestMessageDBManager.getManager().readBySendAll();
				dataList.clear();
				
				dataList.addAll((List<HashMap<String, Object>>)result);
				mNewFriendListViewAdapter.notifyDataSetChanged();
			}
			
		}.execute();
	}
	/**
	 * Loads circle notices off the UI thread and keeps a row only when its groupId differs from
	 * the last one kept for the same usercustomername. For example, groupIds g1, g1, g2, g1 under
	 * one name keep the first, third and fourth rows.
	 */
	public void loadMessageCircle() {
		new AsyncTask<Object, Object, List<HashMap<String, Object>>>() {

			@Override
			protected List<HashMap<String, Object>> doInBackground(Object... params) {
				return MessageDBManager.getManager().getCircleNoticeMessage();
			}

			@Override
			protected void onPostExecute(List<HashMap<String, Object>> result) {
				super.onPostExecute(result);
				dataList.clear();
				HashMap<String, Object> checkMap = new HashMap<String, Object>();
				for (HashMap<String, Object> item : result) {
					Message circleMsg = (Message) item.get("message");
					JSONObject json;
					try {
						json = new JSONObject(circleMsg.content);
						String circleName = json.optString("usercustomername");
						String groupId = json.optString("groupId");

						if (!groupId.equals(checkMap.get(circleName))) {

							checkMap.put(circleName, groupId);
							dataList.add(item);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				mNewFriendListViewAdapter.notifyDataSetChanged();
			}

		}.execute();
	}
	
	/**
	 * Prepares and sends the reply for the agreed record. Circle mode copies the group name, id
	 * and head image from messageCircle's content JSON into msg, with a timestamp gid. Friend mode
	 * puts the current user, a status text, the swapped ids and message2 (type "100") into a map,
	 * has the type "100" parser encode it, and then sends.
	 */
	public void sendAllyRequest() {
		User user=UserDBManager.getManager().getCurrentUser();
		
		if (typeValuse.endsWith("8")) {
			this.msg.gid = String.valueOf(System.currentTimeMillis());
			this.msg.sender = user.account;
			JSONObject json;
			try {
				json = new JSONObject(this.messageCircle.content);
			} catch (JSONException e1) {
				e1.printStackTrace();
				json=null;
			}
			this.msg.title = json.optString("groupName");
			this.msg.receiver =json.optString("groupId");
			this.msg.headimg=json.optString("headimg");
			this.msg.niname=this.msg.title;

			try {
				Type classtype = new TypeReference<JSONObject>(){}.getType();
				requester.execute(classtype, null, URLConstant.MESSAGE_SEND_URL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			HashMap<String,Object> map=new HashMap<String, Object>();
			map.put("user", user);
			// Status text: "3" gives "已通过好友验证" (verification passed) and "4" gives "已拒绝好友验证"
			// (declined); other statuses add none.
			if (status.equals("3")) {
				map.put("requestMsg", "已通过好友验证");
			} else if (status.equals("4")) {
				map.put("requestMsg", "已拒绝好友验证");
			}
			map.put("receiverUserCustomId",this.receiverUserCustomId);
			map.put("sendUserCustomId", this.sendUserCustomId);
			map.put("sendname", CurrentUser.getInstance().niName);
			map.put("sendheadimg", CurrentUser.getInstance().headImg);
			map.put("status", this.status);
			Friend friend=new Friend();
			friend.account=CurrentUser.getInstance().userCustomerName;
			message2.type = "100";
			message2.receiver = friend.account;
			message2.title=message.title;
			map.put("message",message2);
			try {
				MessageParserFactory.getFactory().getMessageParser(message2.type).encodeContentToJson(map);
				Type classtype = new TypeReference<JSONObject>(){}.getType();
				requester.execute(classtype, null, URLConstant.MESSAGE_SEND_URL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	/**
	 * Handles the add_left_layout click registered in initview by opening ContactActivity.
	 */
	@Override
	public void onClick(View mView) {
		switch (mView.getId()) {
			case R.id.add_left_layout:
				Intent intent = new Intent(this, ContactActivity.class);
				startActivity(intent);
				break;
		}
	}
}
