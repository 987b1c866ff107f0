/*
 * Renders one activity (event) chat message sent by the signed-in user and drives its resend
 * cycle. initMessage takes the message and unwraps the JSON string held in its "content" field. It
 * fills the time, title, place and optional image, and when the status is "-1" it sends the
 * message again at once and lets the error icon retry. sendMessage marks the row "-2" in memory
 * and in MessageDBManager, remembers its gid in oldMessageId and starts a SendMessageRequester
 * whose result comes back through callbackFor to onMessageSend. A long press opens an
 * OptionsDialog whose delete and collect choices go to listeners set through the two setters.
 */
package com.galvanix.ichat.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChatActivitiesItemView extends RelativeLayout implements OptionsDialog.OnOperationListener, 
		SendMessageRequester.OnMessageSendCallBack, View.OnLongClickListener, View.OnClickListener {
	private TextView notice_place_content;
	public Context _context;
	private TextView activities_enddata;
	private TextView activities_title;
	private TextView acvities_content_tv;
	private View erroricon;
	public Message message;
	private ImageView sendProgressbar;
	private ImageView my_headImageView;
	private SendMessageRequester requester;
	/**
	 * Set by sendMessage, and again by the callback just before onMessageSend runs; onMessageSend
	 * deletes the database row with this id before saving the outcome.
	 */
	private String oldMessageId;// 旧的message的ID
	private OptionsDialog optionsDialog;
	/**
	 * May stay null; onItemClick checks it before use.
	 */
	private ChatListView.OnMessageCollectListener messageCollectListener;
	private ChatWebImageView my_image_layout;
	private GroupChatWebImageView activity_img;
	private TextView othersName;
	/**
	 * Copied from HuoDongData and HuoDongTime in initMessage; only endData is put on screen.
	 */
	private String startData;
	private String endData;
	/**
	 * Each constructor keeps the context in _context, which initMessage casts to Activity and
	 * which every click handler uses to start activities.
	 */
	public MyChatActivitiesItemView(Context context) {
		super(context);
		_context=context;
	}
	public MyChatActivitiesItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context=context;
	}
	public MyChatActivitiesItemView(Context context, AttributeSet attrs,
								   int defStyle) {
		super(context, attrs, defStyle);
		_context=context;
	}
	/**
	 * The message is saved first so a row exists under its gid, then marked "-2" and its gid kept
	 * as oldMessageId. The callback is bound to this message and id, so a reply that arrives after
	 * the view shows another message still reaches the right row.
	 */
	private void sendMessage(){
		MessageDBManager.getManager().saveMessage(message);
		sendProgressbar.setVisibility(View.VISIBLE);
		// The drawable set here must be an AnimationDrawable for the cast on the next line to
		// succeed.
		sendProgressbar.setImageResource(R.drawable.progress_point);
		((AnimationDrawable)sendProgressbar.getDrawable()).start();
		erroricon.setVisibility(View.GONE);
		message.status="-2";
		MessageDBManager.getManager().updateStatus(message.gid, "-2");
		oldMessageId=message.gid;
		try {
			// org.json is used only to read infoID. A request is made unless infoID equals "-1";
			// optString returns an empty string when the key is absent, so a missing infoID still
			// sends.
			if(!"-1".equals(new JSONObject(message.content).optString("infoID"))){
				requester=new SendMessageRequester(message,callbackFor(message, oldMessageId));
				requester.execute();
			}
		} catch (JSONException e) {
			// Content that org.json cannot parse as an object is still sent.
			requester=new SendMessageRequester(message,callbackFor(message, oldMessageId));
			requester.execute();
		}
	}

	/**
	 * vCard and user are not read here. The content is double-wrapped: the envelope's "content"
	 * field holds a JSON string that is parsed a second time to reach the HuoDong* and Info* keys.
	 */
	public void initMessage(final Message initmessage,final User vCard,Friend user){
		message=initmessage;
		// The cast needs _context to be an Activity; any other Context type throws
		// ClassCastException here.
		ImageLoader.loadImage(CurrentUser.getInstance().headImg, my_headImageView, CommonUtils.getScreenWidth((Activity) _context));
		String content=JSON.parseObject(initmessage.content).getString("content");
		Logger.log("tester", "==活动=content=>>" + content);
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(content);
		String Huodongdata = jsonObject.getString("HuoDongData");
		startData = Huodongdata;
        endData = jsonObject.getString("HuoDongTime");
		// The end-date view shows HuoDongTime, not HuoDongData.
		activities_enddata.setText("时间："+this.endData);

		String InfoContent = jsonObject.getString("InfoContent");
		Logger.log("tester", "==活动==>>" + InfoContent);
		activities_title.setOnClickListener(this);
		acvities_content_tv.setText(jsonObject.getString("InfoTitle"));
		notice_place_content.setText("地点："+jsonObject.getString("HuoDongAddress"));
		// The image is shown only when localimg is non-null and not blank after trimming;
		// activity_img.load receives the whole message, not the path.
		if (jsonObject.getString("localimg") != null&& jsonObject.getString("localimg").trim().length() > 0) {
			activity_img.load(initmessage);
			activity_img.setVisibility(View.VISIBLE);
		} else {
			activity_img.setVisibility(View.GONE);
		}


		// Opens the signed-in user's own profile, with the CurrentUser fields as extras, or the
		// login screen when the app is not logged in.
		my_headImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				if(MChatApplication.getInstance().isLogin){
					it.setClass(_context,PersonanInformationActivity.class);
					it.putExtra("othersId", CurrentUser.getInstance().userCustomerId);
					it.putExtra("othersName", CurrentUser.getInstance().niName);
					it.putExtra("BgImgUrl", CurrentUser.getInstance().backgroundImg);
					it.putExtra("HeadImg", CurrentUser.getInstance().headImg);
					it.putExtra("AccountName", CurrentUser.getInstance().accountName);
					it.putExtra("AccountID", CurrentUser.getInstance().accountId);
					it.putExtra("Company", CurrentUser.getInstance().company);
					it.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
					it.putExtra("UserCustomerName", CurrentUser.getInstance().userCustomerName);
					it.putExtra("CompanyLogoUrl", CurrentUser.getInstance().companyLogoUrl);
					it.putExtra("ProductCount", CurrentUser.getInstance().productCount);
					it.putExtra("CaiGouCount", CurrentUser.getInstance().purchaseCount);
					it.putExtra("JobCount", CurrentUser.getInstance().jobCount);
					it.putExtra("ZiZhiCount", CurrentUser.getInstance().qualificationCount);
					it.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
				}else{
					it.setClass(_context, LoginNewActivity.class);
				}
				_context.startActivity(it);
			}
		});

		// Status "-1" marks a failed send: the error icon becomes a retry button and a resend
		// starts as soon as the row is bound.
		if("-1".equals(initmessage.status)){
			erroricon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					sendMessage();
				}
			});
			sendMessage();
		}
	}
	/**
	 * Child views are looked up once here, so initMessage must run after inflation. The dialog is
	 * built after super.onFinishInflate, with this view as its listener.
	 */
	@Override
	public void onFinishInflate() {
		erroricon=findViewById(R.id.erricon);
		sendProgressbar=(ImageView) findViewById(R.id.sendinProgressbar);
		my_headImageView=(ImageView) findViewById(R.id.group_head_img);
		activities_enddata=(TextView) findViewById(R.id.activities_enddata);
		activities_title=(TextView) findViewById(R.id.activities_title);
		acvities_content_tv=(TextView) findViewById(R.id.acvities_content_tv);
		notice_place_content=(TextView) findViewById(R.id.notice_place_content);
		activity_img = (GroupChatWebImageView) findViewById(R.id.my_image_layout);
		othersName=(TextView) findViewById(R.id.othersName);
		setOnClickListener(this);
		setOnLongClickListener(this);
		super.onFinishInflate();
		optionsDialog=new OptionsDialog(_context);
		optionsDialog.setOperationListener(this);
	}
	/**
	 * Captures the message and gid as they were when sent. If the view still holds that same
	 * object (reference equality), oldMessageId is restored and onMessageSend updates the UI.
	 * Otherwise MessageDBManager.replaceSent gets the old id, the sent message and the result, and
	 * no view is changed.
	 */
	private SendMessageRequester.OnMessageSendCallBack callbackFor(final Message sent, final String sentId) {
		return new SendMessageRequester.OnMessageSendCallBack() {
			@Override
			public void onMessageSend(Message result) {
				if (sent == message) {
					oldMessageId = sentId;
					MyChatActivitiesItemView.this.onMessageSend(result);
				} else {
					MessageDBManager.getManager().replaceSent(sentId, sent, result);
				}
			}
		};
	}

	@Override
	public void onMessageSend(Message result) {
		MessageDBManager.getManager().deleteById(oldMessageId);
		
		if(result == null){
			message.status="-1";
			erroricon.setVisibility(View.VISIBLE);
			MessageDBManager.getManager().saveMessage(message);
		}else{
			MessageDBManager.getManager().saveMessage(result);
			erroricon.setVisibility(View.GONE);

			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
		}
		sendProgressbar.setVisibility(View.GONE);
	}
	@Override
	public void onItemClick(View v) {
		optionsDialog.dismiss();
		switch(v.getId()){
		case R.id.copy:
			break;
		case R.id.delete:
			OnMessageDeleteListenter.onDelete(message);
			break;
		case R.id.collection:
			if(messageCollectListener!=null){
					messageCollectListener.onCollect(message);
			}
			break;
			case R.id.sendother:
				Intent it = new Intent(_context, MyFridendListOfShareActivity.class);
				it.putExtra("type", "2");
				it.putExtra("gid", message.gid);
				_context.startActivity(it);
				break;
		}
	}
	@Override
	public boolean onLongClick(View v) {
		optionsDialog.hide(R.id.copy);
		optionsDialog.hide(R.id.sendother);
		optionsDialog.show();
		return false;
	}
	/**
	 * Row and title clicks land here and do nothing.
	 */
	@Override
	public void onClick(View v) {
	}
	private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
	
	public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener messageCollectListener) {
		this.messageCollectListener = messageCollectListener;
	}
	
	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter l) {
		OnMessageDeleteListenter=l;
	}
}
