/*
 * A chat row that shows a group notice posted by another member: avatar, sender name and notice
 * text. onFinishInflate binds the children and creates an OptionsDialog, wiring this view as its
 * click, long-click and dialog listener. initMessage then fills the row and attaches the avatar's
 * tap and long-press handlers. A long press on the row opens the dialog, and onItemClick
 * dispatches the chosen item to the delete, forward or collect actions, using callbacks set by the
 * owning list.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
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
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.StringUtils;

public class OthersChatNoticeItemView extends RelativeLayout implements View.OnLongClickListener, OptionsDialog.OnOperationListener, View.OnClickListener {

	public Message message;
	public Context _context;
	public Friend others;

	private SendMessageRequester requester;
	private ImageView my_headImageView;
	private ChatWebImageView my_image_layout;
	private TextView group_notice_content;
	private TextView othersName;
	private EditText mEditText;
	private String oldMessageId;
	private View erroricon;
	private ImageView sendProgressbar;

	private TextView notice_title;

	public OthersChatNoticeItemView(Context context) {
		super(context);
		_context = context;
	}

	public OthersChatNoticeItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
	}

	public OthersChatNoticeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
	}

	// 接收
	public void initMessage(Message message, User user,Friend others,EditText mEditText) {
		this.message = message;
		this.others = others;
		this.mEditText = mEditText;
		
		String       	icon = others.icon;
		// A trimmed icon must exceed two characters to be loaded; "ab" or null falls back to the
		// bundled default avatar.
		if(icon!=null&&icon.trim().length()>2)
		    ImageLoader.displayAvatar(others.icon, my_headImageView);
		else
			my_headImageView.setImageResource(R.drawable.icon_048);
		String       	name = others.name;
		// A blank or null display name falls back to the account.
		if(name!=null&&name.trim().length()>0)
			othersName.setText(others.name);
		else
			othersName.setText(others.account);
			
		// The notice text is the "content" field of the message's JSON, so non-JSON content fails
		// here before the avatar handlers are attached.
		group_notice_content.setText(JSON.parseObject(message.content).getString("content"));


		my_headImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Signed-out users are sent to the login screen instead of the profile.
				if (MChatApplication.getInstance().isLogin) {
					intent.setClass(_context, PersonanInformationActivity.class);
					intent.putExtra("UserCustomerId", others.UsercustomerId);
					intent.putExtra("othersName",StringUtils.isNotEmpty(others.niName)?others.niName:others.UserCustomerName);
				} else {
					intent.setClass(_context, LoginNewActivity.class);
				}

				_context.startActivity(intent);
			}
		});
		my_headImageView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				String atText =null;
				// The @mention uses the name whenever it is non-empty, otherwise the account.
				if (others.name != null
	                    && others.name.length() > 0)
					atText="@" + others.name;
				else
					atText="@" + others.account;
                    	
				mEditText.append(atText);//给edittext追加字符串
				mEditText.requestFocus();
				CommonUtils.showKeyboard(_context, mEditText);
				// The cursor is placed at the end of the text.
				mEditText.setSelection(mEditText.getText().length());
				// Returning true consumes the long press, so the avatar's click handler does not
				// also fire.
				return true;
			}
		});

	}

	// 定义回调函数
	private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;

	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter) {
		this.OnMessageDeleteListenter = OnMessageDeleteListenter;
	}

	private OptionsDialog optionsDialog;

	@Override
	public void onFinishInflate() {

		erroricon = findViewById(R.id.erricon);
		sendProgressbar = (ImageView) findViewById(R.id.sendinProgressbar);
		my_headImageView = (ImageView) findViewById(R.id.group_head_img);

		group_notice_content = (TextView) findViewById(R.id.group_notice_content);
		othersName = (TextView) findViewById(R.id.othersName);

		notice_title = (TextView) findViewById(R.id.notice_title);
		notice_title.setOnClickListener(this);

		super.onFinishInflate();
		// The dialog is built once per view and reused on every long press.
		optionsDialog = new OptionsDialog(_context);
		optionsDialog.setOperationListener(this);
		setOnClickListener(this);
		setOnLongClickListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(View view) {
		// The dialog is dismissed first, so it closes whichever item was chosen.
		optionsDialog.dismiss();
		switch (view.getId()) {
		case R.id.delete:
			OnMessageDeleteListenter.onDelete(message);
			break;
		case R.id.sendother:
			Intent intent = new Intent(_context, MyFridendListOfShareActivity.class);
			intent.putExtra("type", "2");//发送给好友
			intent.putExtra("gid", message.gid);//群id
			_context.startActivity(intent);
			break;
			case R.id.collection:
				if (msgCollectListener != null) {
					msgCollectListener.onCollect(message);
				}
				break;
		default:
			break;
		}

	}

	@Override
	public boolean onLongClick(View v) {

		// Copy and forward are hidden before showing, so only the remaining items such as delete
		// and collection are offered for a notice.
		optionsDialog.hide(R.id.copy);
		optionsDialog.hide(R.id.sendother);
		optionsDialog.show();

		// Returning false leaves the press unconsumed; the row's own onClick is empty.
		return false;
	}
	ChatListView.OnMessageCollectListener  msgCollectListener ;
	/**
	 * Optional: onItemClick checks it for null before calling it.
	 */
	public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener l) {
		msgCollectListener = l;
	}
}
