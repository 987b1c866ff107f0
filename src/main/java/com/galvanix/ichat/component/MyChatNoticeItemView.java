/*
 * Shows one outgoing group notice sent by the current user in the chat list, and drives its send
 * and its long-press menu. initMessage binds a Message, shows the current user's avatar and the
 * "content" field of the message's JSON, and starts a send when the status is "-1". sendMessage
 * saves the message, shows an animated progress image, marks status "-2" in memory and in the
 * database, and runs a SendMessageRequester whose callback comes from callbackFor. When the send
 * returns for the message still bound here, onMessageSend deletes the row under oldMessageId and
 * saves either the returned message or the original set back to "-1" with the error icon shown.
 * onFinishInflate must run before initMessage, because it looks up every child view that
 * initMessage and the send steps use.
 */
package com.galvanix.ichat.component;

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
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;

public class MyChatNoticeItemView extends RelativeLayout implements SendMessageRequester.OnMessageSendCallBack,View.OnLongClickListener, OptionsDialog.OnOperationListener, View.OnClickListener
{
	
	
	public Context _context;
	private ImageView my_headImageView;
	private ChatWebImageView my_image_layout;
	private View erroricon;
	private ImageView sendProgressbar;
	private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
	/**
	 * gid the bound message had when its send started; onMessageSend deletes the database row with
	 * this id before saving the outcome, so a resend replaces the earlier row.
	 */
	private String oldMessageId;
	public Message message;
	private OptionsDialog optionsDialog;
	private SendMessageRequester requester;
	private TextView notice_title,group_notice_content;
	
	ChatListView.OnMessageCollectListener msgCollectListener;
	
	public MyChatNoticeItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		_context=context;
	}

	public MyChatNoticeItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		_context=context;
	}

	public MyChatNoticeItemView(Context context) 
	{
		super(context);
		_context=context;
	}

	/**
	 * The save comes first so that a row with this gid exists when updateStatus marks it "-2". The
	 * cast below needs progress_point to be an AnimationDrawable (an animation-list), or it throws
	 * ClassCastException.
	 */
	private void sendMessage() {
		
		MessageDBManager.getManager().saveMessage(message);
		
		//设置消息为发送中状态				
		sendProgressbar.setVisibility(View.VISIBLE);
		sendProgressbar.setImageResource(R.drawable.progress_point);
		AnimationDrawable ad = (AnimationDrawable) sendProgressbar.getDrawable();
		ad.start();

		//设置消息为正常发送状态
		erroricon.setVisibility(View.GONE);
		message.status="-2";
		MessageDBManager.getManager().updateStatus(message.gid, "-2");
		// Recorded before the request starts, so the callback still knows which row to delete even
		// if this view is later bound to another message.
		oldMessageId = message.gid;

		
		// A notice is sent whatever its infoID: no later step sends one held back.
		requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
		// callbackFor captures this message and its gid now, so a result that arrives after the
		// row has been rebound goes to the database and not into another message's views.
		requester.execute();
	}

	public void initMessage(Message _message, User myinfo, Friend otherinfo){
		
		message = _message;
		
		//当前用户头像
		if(null != CurrentUser.getInstance().headImg && CurrentUser.getInstance().headImg.trim().length()>2){			
			ImageLoader.displayImage(CurrentUser.getInstance().headImg, my_headImageView);
		}else{
			my_headImageView.setImageResource(R.drawable.icon_048);
		}
		notice_title.setOnClickListener(this);
		//通知内容
		group_notice_content.setText(JSON.parseObject(message.content).getString("content"));
		
		my_headImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				// When no one is logged in, tapping the avatar opens the login screen. Otherwise
				// the profile screen gets every field from the CurrentUser singleton.
				if(MChatApplication.getInstance().isLogin){
					intent.setClass(_context, PersonanInformationActivity.class);
					intent.putExtra("othersId", CurrentUser.getInstance().userCustomerId);
					intent.putExtra("othersName", CurrentUser.getInstance().niName);
					intent.putExtra("BgImgUrl", CurrentUser.getInstance().backgroundImg);
					intent.putExtra("HeadImg", CurrentUser.getInstance().headImg);
					intent.putExtra("AccountName", CurrentUser.getInstance().accountName);
					intent.putExtra("AccountID", CurrentUser.getInstance().accountId);
					intent.putExtra("Company", CurrentUser.getInstance().company);
					intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
					intent.putExtra("UserCustomerName", CurrentUser.getInstance().userCustomerName);
					intent.putExtra("CompanyLogoUrl", CurrentUser.getInstance().companyLogoUrl);
					intent.putExtra("ProductCount", CurrentUser.getInstance().productCount);
					intent.putExtra("CaiGouCount", CurrentUser.getInstance().purchaseCount);
					intent.putExtra("JobCount", CurrentUser.getInstance().jobCount);
					intent.putExtra("ZiZhiCount", CurrentUser.getInstance().qualificationCount);
					intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
				}else{
					intent.setClass(_context, LoginNewActivity.class);
				}
				_context.startActivity(intent);
				
			}
		});	
		
		// Only status "-1" starts a send on bind, and the error icon then also acts as a retry
		// button. Any other status is displayed as it is.
		if("-1".equals(message.status))
		{  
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
	 * Children are looked up before super.onFinishInflate(). The whole row then becomes the click
	 * and long-click target, and one dialog is created per view and reused for every long press.
	 */
	@Override
	public void onFinishInflate() {
		
		erroricon = findViewById(R.id.erricon);
		sendProgressbar = (ImageView) findViewById(R.id.sendinProgressbar);
		my_headImageView = (ImageView) findViewById(R.id.group_head_img);
		notice_title= (TextView)findViewById(R.id.notice_title);
		group_notice_content=(TextView)findViewById(R.id.group_notice_content);
		super.onFinishInflate();
		
		optionsDialog = new OptionsDialog(_context);
		optionsDialog.setOperationListener(this);
		setOnClickListener(this);
		setOnLongClickListener(this);
	}
	
	public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener listener) {
		this.msgCollectListener = listener;
	}
	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter listener)
	{
		this.OnMessageDeleteListenter = listener;
			
	}

	@Override
	public boolean onLongClick(View v) {
		// copy and sendother are hidden before every show, and this view never shows them again,
		// so only collection and delete stay visible.
		optionsDialog.hide(R.id.copy);
		optionsDialog.hide(R.id.sendother);
		optionsDialog.show();
		// Returning false leaves the long press unconsumed, so a click may also be delivered on
		// release; onClick below does nothing with it.
		return false;
	}
	
	@Override
	public void onItemClick(View v) {
		
		// The dialog is dismissed first, so it closes whichever entry was chosen.
		optionsDialog.dismiss();

		switch (v.getId()) {
			case R.id.collection:
				if(msgCollectListener != null) {
					msgCollectListener.onCollect(message);
				}
				break;
			case R.id.delete:
				OnMessageDeleteListenter.onDelete(message);
			break;
			case R.id.sendother:
				Intent intent = new Intent(_context, MyFridendListOfShareActivity.class);
				intent.putExtra("type", "2");
			    intent.putExtra("gid", message.gid);
				_context.startActivity(intent);
		}
	}

	/**
	 * Example: the row is bound to message A and is rebound to B before A's send returns. Then
	 * sent (A) is not message (B), so the result is stored through replaceSent and B's views are
	 * left alone. If A is still bound, oldMessageId is reset to sentId, because a later
	 * sendMessage may have overwritten it.
	 */
	private SendMessageRequester.OnMessageSendCallBack callbackFor(final Message sent, final String sentId) {
		return new SendMessageRequester.OnMessageSendCallBack() {
			@Override
			public void onMessageSend(Message result) {
				if (sent == message) {
					oldMessageId = sentId;
					MyChatNoticeItemView.this.onMessageSend(result);
				} else {
					MessageDBManager.getManager().replaceSent(sentId, sent, result);
				}
			}
		};
	}

	/**
	 * A null msg means the send failed. The message is set back to "-1", so a later initMessage
	 * sends it again. In both outcomes the old row is deleted first, so the saved row holds the
	 * outcome.
	 */
	@Override
	public void onMessageSend(Message msg) {

		
		//无论发送成功与否都要删除之前发送的消息
		MessageDBManager.getManager().deleteById(oldMessageId);
		//重新发送的消息发送不成功，将原来的错误消息换成新的
		if(msg == null)
		{
			//将消息设置为错误状态
			message.status="-1";
			erroricon.setVisibility(View.VISIBLE);
			//保存到数据库
			MessageDBManager.getManager().saveMessage(message);
		}
		else
		{
			
			//保存到数据库						
			MessageDBManager.getManager().saveMessage(msg);
			erroricon.setVisibility(View.GONE);
			//声音小提示
			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
		}
		
		//去除状态转动的progressbar，
		sendProgressbar.setVisibility(View.GONE);
		

		
	}

	@Override
	public void onClick(View v) {
		
		
	}
	
	
	
}
