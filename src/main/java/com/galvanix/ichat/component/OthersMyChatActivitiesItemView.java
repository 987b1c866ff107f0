/*
 * Renders one chat row for an activity notice sent by another user. onFinishInflate binds the
 * child views and builds the options dialog, so it must run before initMessage or a long press.
 * initMessage reads the message content as JSON whose "content" field is itself a JSON string
 * holding the activity fields. It fills the title, time, place and optional image, and wires the
 * avatar for profile or login on tap and an "@name" mention on long press. A resend saves the
 * message, marks it "-2" and sends it, and callbackFor routes the result to onMessageSend, which
 * swaps the stored record for the result or marks the message "-1".
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他人发送的活动消息条目
 *
 */
public class OthersMyChatActivitiesItemView extends RelativeLayout implements SendMessageRequester.OnMessageSendCallBack,View.OnLongClickListener,OptionsDialog.OnOperationListener, View.OnClickListener{
	public Context _context;
	
	 public Message  message;
 
	 /**
	  * Must be set through setOnMessageDeleteListenter before the delete option is picked, since
	  * onItemClick calls it without a null check.
	  */
	 private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
	 private OptionsDialog optionsDialog;
	 private String huodongDateString, jieshuDateString;
	    private Friend others;
	    private EditText mEditText;
	    private ChatWebImageView my_image_layout;
		private GroupChatWebImageView activity_img;
	    private ImageView sendProgressbar,my_headImageView;
	    private View erroricon;
 	private TextView activities_enddata,activities_title,notice_place_content,acvities_content_tv,othersName;
 	
    /**
     * Gid of the stored record before a resend; onMessageSend deletes the row with this id before
     * saving the outcome.
     */
    private  String oldMessageId;
    private SendMessageRequester requester;
    
    ChatListView.OnMessageCollectListener msgCollectListener;
	
	public OthersMyChatActivitiesItemView(Context context) {
		super(context);
		_context=context;
	}

	public OthersMyChatActivitiesItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context=context;
	}

	public OthersMyChatActivitiesItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context=context;
	}
	
	 

	/**
     * 重发
     */
    private void sendMessage(){

    	// The current message is saved first, then the animated progress indicator replaces the
    	// error icon while the send runs.
    	MessageDBManager.getManager().saveMessage(this.message);
        sendProgressbar.setVisibility(VISIBLE);
        sendProgressbar.setImageResource(R.drawable.progress_point);
        ((AnimationDrawable) sendProgressbar.getDrawable()).start();
        erroricon.setVisibility(View.GONE);
        
        // Set in memory and in the database before sending; onMessageSend later saves the result,
        // or the original message with "-1" on failure.
        this.message.status = "-2";
        MessageDBManager.getManager().updateStatus(this.message.gid, "-2");
    	this.oldMessageId = this.message.gid;
    	
		try {
			// optString gives an empty string when "infoID" is absent, so only an explicit "-1"
			// skips the request, and the progress indicator then stays visible.
			String infoID = new JSONObject(this.message.content).optString("infoID");
			if(!"-1".equals(infoID)){ //是服务器上的信息
		    	requester = new SendMessageRequester(this.message, callbackFor(this.message, this.oldMessageId));
		    	requester.execute(); 
			}
		} catch (JSONException e) {//说明是一条只有文本的消息
	    	requester = new SendMessageRequester(this.message, callbackFor(this.message, this.oldMessageId));
	    	requester.execute();
		}
    }
    
	/**
	 * othersInfo and mEdit must be non-null, and mMsg.content must parse as described above, or
	 * the fastjson calls below fail.
	 */
	public void initMessage(Message mMsg,  User myInfo, Friend othersInfo, EditText mEdit) {
		message=mMsg;
		others=othersInfo;
		mEditText = mEdit;
		
		//others.icon!=null,不一定就是网络头像，所以先判断后，再采用本地图片
		  if (others.icon != null && others.icon.trim().length() > 2)
			  ImageLoader.displayImage(others.icon,my_headImageView);
		  else  my_headImageView.setImageResource(R.drawable.icon_048);
		 
		// Falls back to the account when the name is null or blank.
		if(others.name!= null && others.name.trim().length() > 0) othersName.setText(others.name);
		  else   othersName.setText(others.account);
        
		String content = JSON.parseObject(mMsg.content).getString("content");
		Logger.log("yyc", "content===========" + content);
		com.alibaba.fastjson.JSONObject activitiesObj = JSON.parseObject(content);
		acvities_content_tv.setText(activitiesObj.getString("InfoTitle"));
		huodongDateString = activitiesObj.getString("HuoDongData");
		// "HuoDongTime" is the value shown after the "时间：" label.
		jieshuDateString = activitiesObj.getString("HuoDongTime");
		activities_enddata.setText("时间：" + jieshuDateString);
		activities_title.setOnClickListener(this);
		notice_place_content.setText("地点：" + activitiesObj.getString("HuoDongAddress"));

		// The image row is shown only when "imgurl" is longer than six characters after trimming;
		// load receives the whole message, not the URL.
		if (activitiesObj.getString("imgurl") != null && activitiesObj.getString("imgurl").trim().length() > 6) {
			activity_img.load(mMsg);
			activity_img.setVisibility(View.VISIBLE);
		}else{
			activity_img.setVisibility(View.GONE);
		}
		
		 my_headImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					//判断是否已经登录过了
					if (MChatApplication.getInstance().isLogin) {//已经登录，进入个人信息页面
					    intent.setClass(_context, PersonanInformationActivity.class);
						intent.putExtra("UserCustomerId", others.UsercustomerId);
						// The profile page gets the nickname when it is non-empty, otherwise
						// UserCustomerName.
						intent.putExtra("othersName", StringUtils.isNotEmpty(others.niName)?others.niName:others.UserCustomerName);
					}else {//未登录,进入登录页面
						intent.setClass(_context, LoginNewActivity.class);
					}					 
					_context.startActivity(intent);
				}
			});
 

		my_headImageView.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// For a user named "Li" this appends "@Li" to the input; an empty name uses the
				// account instead.
				String nameString = others.name != null && others.name.length() > 0 ? "@" + others.name : "@" + others.account;
				mEditText.append(nameString);
				mEditText.requestFocus();
				CommonUtils.showKeyboard(_context, mEditText);
				// The caret goes to the end of the text.
				mEditText.setSelection(mEditText.getText().length());
				// Returning true consumes the long press, so the avatar's tap handler does not
				// also fire.
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}
	
	@Override
    public void onFinishInflate() {
		// All views are found here, so initMessage before inflation would hit null fields.
		erroricon = findViewById(R.id.erricon);
        sendProgressbar = (ImageView)findViewById(R.id.sendinProgressbar);
		my_headImageView = (ImageView) findViewById(R.id.group_head_img);
		activities_enddata = (TextView)findViewById(R.id.activities_enddata);
		activities_title = (TextView)findViewById(R.id.activities_title);
		acvities_content_tv = (TextView)findViewById(R.id.acvities_content_tv);
		notice_place_content = (TextView)findViewById(R.id.notice_place_content);
		activity_img = (GroupChatWebImageView)findViewById(R.id.my_image_layout);
		 othersName = (TextView) findViewById(R.id.othersName);
         super.onFinishInflate(); 
        setOnClickListener(this);

        setOnLongClickListener(this);  
        
        optionsDialog=new OptionsDialog(_context);
        optionsDialog.setOperationListener(this);
   
    }

	@Override
	public void onItemClick(View view) {
	    // The dialog is dismissed before any action, so it closes even when the id matches no
	    // case.
	    this.optionsDialog.dismiss();
	    switch (view.getId()){
	    case R.id.delete ://删除；	      
			this.OnMessageDeleteListenter.onDelete(this.message);
	    	break;
	    case R.id.sendother ://转发到其他朋友		
			Intent intent;
			intent=new Intent(_context, MyFridendListOfShareActivity.class);
			// Forwarding passes type "2" and the message gid, which the share screen uses to
			// identify the message.
			intent.putExtra("type", "2");
			intent.putExtra("gid", this.message.gid);//传递的唯一标示
			_context.startActivity(intent);
	    	break;
	    
	    case R.id.collection ://收藏
			if (this.msgCollectListener != null)
				this.msgCollectListener.onCollect(this.message);
	    	break;
	    }
	}

	
	@Override
	public boolean onLongClick(View view) {
	      // Copy and forward are hidden on every long press before the dialog is shown. Returning
	      // false does not consume the long press, so the row's click handler can also run.
	      this.optionsDialog.hide(R.id.copy );
	      this.optionsDialog.hide(R.id.sendother );
	      this.optionsDialog.show();	      
		  return false;
	}

	/**
	 * Captures the message and its gid at send time. If the view still shows that same message
	 * when the result arrives, the UI path runs. If initMessage has since bound another message,
	 * only the database record is replaced, so the new message is left untouched.
	 */
	private SendMessageRequester.OnMessageSendCallBack callbackFor(final Message sent, final String sentId) {
		return new SendMessageRequester.OnMessageSendCallBack() {
			@Override
			public void onMessageSend(Message result) {
				if (sent == message) {
					oldMessageId = sentId;
					OthersMyChatActivitiesItemView.this.onMessageSend(result);
				} else {
					MessageDBManager.getManager().replaceSent(sentId, sent, result);
				}
			}
		};
	}

	@Override
	public void onMessageSend(Message message) {

    	//先删除原先的记录，再存入发送结果
    	  MessageDBManager.getManager().deleteById(this.oldMessageId);
 	     if (message == null){   
	        this.message.status = "-1";
	        erroricon.setVisibility(View.VISIBLE);
	        MessageDBManager.getManager().saveMessage(this.message);
	    }
		else{
			MessageDBManager.getManager().saveMessage(message);
			erroricon.setVisibility(View.GONE);
			// The sent sound plays only on success.
			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
 		}
	     sendProgressbar.setVisibility(View.GONE); 		
	}
	 
	
	public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener listener) {
		this.msgCollectListener = listener;
    }

	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter listenter)
	{
	    this.OnMessageDeleteListenter = listenter;
	}
}
