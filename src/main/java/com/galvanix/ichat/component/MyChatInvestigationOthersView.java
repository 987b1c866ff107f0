/*
 * Renders one investigation (survey) message received from another user, and resends it when its
 * status is "-1". initMessage clones the message into backupMessage and unwraps the inner JSON
 * content into message.content. It then fills the sender's avatar, display name and up to six
 * answer rows. sendMessage, callbackFor and onMessageSend form the send cycle: the row is marked
 * "-2", its gid is kept in oldMessageId, and the outcome replaces that row in MessageDBManager. A
 * long press on the row opens an OptionsDialog, while a long press on the avatar inserts an
 * @mention into the chat input passed to initMessage.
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
import com.example.ui.R;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChatInvestigationOthersView extends RelativeLayout implements
		SendMessageRequester.OnMessageSendCallBack, View.OnLongClickListener,
		OptionsDialog.OnOperationListener, View.OnClickListener {
	/**
	 * 接收对方调查消息的view
	 */

	private TextView investigation_title;

	public Context _context;
	private TextView Answer1;
	private TextView Answer2;
	private TextView Answer3;
	private TextView Answer4;
	private TextView Answer5;
	private TextView Answer6;
	private TextView investigation_content_tv;
	private View erroricon;
	public Message message = null;
	private ImageView sendProgressbar;
	private ImageView my_headImageView;
	private SendMessageRequester requester;
	private String oldMessageId;// 旧的message的ID
	private OptionsDialog optionsDialog;
	/**
	 * msgCollectListener may be null and is checked before use; the delete listener is called
	 * directly, so its setter must run first.
	 */
	private ChatListView.OnMessageCollectListener msgCollectListener;
	private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
	private ChatWebImageView my_image_layout;
	private TextView othersName;
	public Message backupMessage = null;// 备份的消息对象

	/**
	 * Both are set in initMessage and read by the avatar long-press handler; the EditText is the
	 * chat input that the mention is appended to.
	 */
	private Friend friend;
	private EditText mEditText;
	/**
	 * Paired with Answer3 to Answer6 and shown or hidden together with them.
	 */
	private TextView textView3;
	private TextView textView4;
	private TextView textView5;
	private TextView textView6;

	/**
	 * Each constructor keeps the context in _context, which the click handlers, the dialog and the
	 * keyboard call use.
	 */
	public MyChatInvestigationOthersView(Context context) {
		super(context);
		_context = context;
	}

	public MyChatInvestigationOthersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
	}

	public MyChatInvestigationOthersView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
	}

	/**
	 * Same cycle as a sent row: save, animate the progress, mark "-2" in memory and database, keep
	 * gid as oldMessageId, then send unless infoID is "-1". Content org.json cannot parse is still
	 * sent. Because initMessage has already replaced message.content with the inner content,
	 * infoID is read from that inner object, and the saved row carries the unwrapped content.
	 */
	private void sendMessage() {
		MessageDBManager.getManager().saveMessage(message);
		sendProgressbar.setVisibility(View.VISIBLE);
		sendProgressbar.setImageResource(R.drawable.progress_point);
		((AnimationDrawable) sendProgressbar.getDrawable()).start();
		erroricon.setVisibility(View.GONE);
		message.status = "-2";
		MessageDBManager.getManager().updateStatus(message.gid, "-2");
		oldMessageId = message.gid;
		try {
			if (!"-1".equals(new JSONObject(message.content)
					.optString("infoID"))) {
				requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
				requester.execute();
			}
		} catch (JSONException e) {
			requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
			requester.execute();
		}
	}

	/**
	 * backupMessage is cloned before message.content is overwritten with the inner "content"
	 * string, so collecting passes the original envelope while the other paths use the unwrapped
	 * message.
	 */
	public void initMessage(Message initmessage, User vCard, Friend user,
			EditText et) {
		// Everything up to the answer rows sits inside this try. If clone throws, none of the
		// views are filled, and only the avatar listeners and the resend check below run.
		try {
			backupMessage = (Message) initmessage.clone();
			message = initmessage;
			String innerContent = JSON.parseObject(initmessage.content).getString(
					"content");
			// Content without an inner "content" field is kept as it is, so the lookups below then
			// read the envelope itself.
			if (innerContent != null) {
				message.content = innerContent;
			}
			friend = user;
			mEditText = et;
			// An icon string must be longer than two characters after trimming to be loaded;
			// otherwise the default head image is used.
			if (user.icon != null && user.icon.trim().length() > 2) {
				ImageLoader.loadIcon(user.icon, my_headImageView);
			} else {
				my_headImageView.setImageResource(R.drawable.icon_048);
			}
			// The whole friend list is read and mapped from UsercustomerId to motto on every bind;
			// a later friend with the same id overwrites an earlier one. A non-empty motto for
			// this sender is shown as the name, otherwise user.name. For example, a blank motto
			// shows user.name.
			HashMap<String,String> map=new HashMap<>();
			List<Friend> list=FriendDBManager.getManager().queryFriendList();
			for(int i=0;i<list.size();i++){
				map.put(list.get(i).UsercustomerId,list.get(i).motto);
			}
			if(StringUtils.isNotEmpty(map.get(user.UsercustomerId))){
				othersName.setText(map.get(user.UsercustomerId));
			}else{
				othersName.setText(user.name);
			}
			investigation_title.setOnClickListener(this);

			// The content is parsed again for each key read below. Each AnswerN key must be
			// present, because fastjson returns null for a missing key and trim() would then
			// throw. A blank answer hides its row.
			investigation_content_tv.setText("[调查] :"
					+ JSON.parseObject(message.content).getString(
							"InvestigationTitle"));
			//判断答案的个数
			if(JSON.parseObject(message.content).getString("Answer1").trim().length()>0){
				Answer1.setText(JSON.parseObject(message.content).getString(
						"Answer1").trim());
			}else {
				Answer1.setVisibility(View.GONE);
			}
			if(JSON.parseObject(message.content).getString("Answer2").trim().length()>0){
				Answer2.setText(JSON.parseObject(message.content).getString(
						"Answer2").trim());
			}else{
				Answer2.setVisibility(View.GONE);
			}
			// From here on each answer also switches its textViewN label. For example, a blank
			// Answer3 hides both investigation_select3 and textView3, and a non-blank one shows
			// both.
			if(JSON.parseObject(message.content).getString("Answer3").trim().length()>0){
				Answer3.setText(JSON.parseObject(message.content).getString(
						"Answer3").trim());
				Answer3.setVisibility(View.VISIBLE);
				textView3.setVisibility(View.VISIBLE);
			}else{
				Answer3.setVisibility(View.GONE);
				textView3.setVisibility(View.GONE);
			}
			if(JSON.parseObject(message.content).getString("Answer4").trim().length()>0){
				Answer4.setText(JSON.parseObject(message.content).getString(
						"Answer4").trim());
				Answer4.setVisibility(View.VISIBLE);
				textView4.setVisibility(View.VISIBLE);
			}else{
				Answer4.setVisibility(View.GONE);
				textView4.setVisibility(View.GONE);
			}
			if(JSON.parseObject(message.content).getString("Answer5").trim().length()>0){
				Answer5.setText(JSON.parseObject(message.content).getString(
						"Answer5").trim());
				Answer5.setVisibility(View.VISIBLE);
				textView5.setVisibility(View.VISIBLE);
			}else{
				Answer5.setVisibility(View.GONE);
				textView5.setVisibility(View.GONE);
			}
			if(JSON.parseObject(message.content).getString("Answer6").trim().length()>0){
				Answer6.setText(JSON.parseObject(message.content).getString(
						"Answer6").trim());
				Answer6.setVisibility(View.VISIBLE);
				textView6.setVisibility(View.VISIBLE);
			}else{
				Answer6.setVisibility(View.GONE);
				textView6.setVisibility(View.GONE);
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// Opens the sender's profile with UsercustomerId and a name that prefers niName and falls
		// back to UserCustomerName, or the login screen when not logged in.
		my_headImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				if (MChatApplication.getInstance().isLogin) {
					it.setClass(_context, PersonanInformationActivity.class);
					it.putExtra("UserCustomerId", user.UsercustomerId);
					String name;
					if(StringUtils.isNotEmpty(user.niName)){
						name=user.niName;
					}else {
						name=user.UserCustomerName;
					}
					it.putExtra("othersName", name);
				} else {
					it.setClass(_context, LoginNewActivity.class);
				}
				_context.startActivity(it);
			}
		});

		// Returning true marks the long press as handled. friend and mEditText come from the
		// latest initMessage call.
		my_headImageView
				.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						String nameAt;
						// The mention uses the friend's name, or the account when the name is
						// empty. The cursor goes to the end of the text.
						if (friend.name != null && friend.name.length() > 0) {
							nameAt = "@" + friend.name;
						} else {
							nameAt = "@" + friend.account;
						}
						mEditText.append(nameAt);
						mEditText.requestFocus();
						CommonUtils.showKeyboard(_context,mEditText);
						mEditText.setSelection(mEditText.getText().length());
						return true;
					}
				});

		// Status "-1" marks a failed send: the error icon becomes a retry button and a resend
		// starts as soon as the row is bound.
		if ("-1".equals(message.status)) {
			erroricon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					sendMessage();
				}
			});
			sendMessage();
		}
	}

	@Override
	public void onFinishInflate() {
		erroricon = findViewById(R.id.erricon);
		sendProgressbar = (ImageView) findViewById(R.id.sendinProgressbar);
		my_headImageView = (ImageView) findViewById(R.id.group_head_img);
		investigation_title = (TextView) findViewById(R.id.investigation_title);
		investigation_content_tv = (TextView) findViewById(R.id.investigation_content_tv);
		othersName=(TextView) findViewById(R.id.othersName);
		Answer1 = (TextView) findViewById(R.id.investigation_select1);
		Answer2 = (TextView) findViewById(R.id.investigation_select2);
		Answer3 = (TextView) findViewById(R.id.investigation_select3);
		Answer4 = (TextView) findViewById(R.id.investigation_select4);
		Answer5 = (TextView) findViewById(R.id.investigation_select5);
		Answer6 = (TextView) findViewById(R.id.investigation_select6);
		textView3=(TextView) findViewById(R.id.textView3);
		textView4=(TextView) findViewById(R.id.textView4);
		textView5=(TextView) findViewById(R.id.textView5);
		textView6=(TextView) findViewById(R.id.textView6);
		super.onFinishInflate();
		optionsDialog = new OptionsDialog(_context);
		optionsDialog.setOperationListener(this);
		setOnClickListener(this);
		setOnLongClickListener(this);
	}

	/**
	 * Reference equality tells whether the view still shows the sent message. If it does,
	 * oldMessageId is restored and the UI path runs. Otherwise MessageDBManager.replaceSent gets
	 * the old id, the sent message and the result, and no view is changed.
	 */
	private SendMessageRequester.OnMessageSendCallBack callbackFor(final Message sent, final String sentId) {
		return new SendMessageRequester.OnMessageSendCallBack() {
			@Override
			public void onMessageSend(Message result) {
				if (sent == message) {
					oldMessageId = sentId;
					MyChatInvestigationOthersView.this.onMessageSend(result);
				} else {
					MessageDBManager.getManager().replaceSent(sentId, sent, result);
				}
			}
		};
	}

	@Override
	public void onMessageSend(Message result) {
		MessageDBManager.getManager().deleteById(oldMessageId);

		if (result == null) {
			message.status = "-1";
			erroricon.setVisibility(View.VISIBLE);
			MessageDBManager.getManager().saveMessage(message);
		} else {
			MessageDBManager.getManager().saveMessage(result);
			erroricon.setVisibility(View.GONE);
			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
		}
		sendProgressbar.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(View v) {
		optionsDialog.dismiss();
		switch (v.getId()) {
		case R.id.copy:
			break;
		case R.id.delete:
			OnMessageDeleteListenter.onDelete(message);
			break;
		case R.id.collection:
			if (msgCollectListener != null) {
				msgCollectListener.onCollect(backupMessage);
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

	public void setOnMessageCollectListener(
			ChatListView.OnMessageCollectListener l) {
		msgCollectListener = l;
	}

	@Override
	public boolean onLongClick(View v) {
		optionsDialog.hide(R.id.copy);
		optionsDialog.hide(R.id.sendother);
		optionsDialog.show();
		return false;
	}

	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter l) {
		OnMessageDeleteListenter=l;
	}

	/**
	 * Row and title clicks land here and do nothing.
	 */
	@Override
	public void onClick(View v) {
	}
}
