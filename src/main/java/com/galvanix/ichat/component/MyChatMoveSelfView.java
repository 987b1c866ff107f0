package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.GroupDongTaiActivity;
import com.tornerio.ui.GroupDongTanListAvtivity;
import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChatMoveSelfView extends RelativeLayout implements View.OnLongClickListener, OptionsDialog.OnOperationListener,
		SendMessageRequester.OnMessageSendCallBack, View.OnClickListener {

	/**
	 * Message currently bound; callbackFor compares against this reference to decide whether a
	 * send reply still belongs to this row.
	 */
	public Message message;

	/**
	 * The gid the message had when the latest send started; onMessageSend deletes the database row
	 * under this id before saving the outcome, so the saved copy replaces the pending row.
	 */
	private String oldMessageId;

	private ImageView sendProgressbar;
	private ImageView my_headImageView;

	private GroupChatMoveImageView_temp singleImageView;

	private EmoticonsTextView group_move_content_tv;
	private TextView group_move_single_img_content_tv;
	private TextView move_title;
	public Context _context;
	private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
	private ChatListView.OnMessageCollectListener messageCollectListener;

	/**
	 * Requester for the latest send; each send creates a new one.
	 */
	private SendMessageRequester requester;
	private View erroricon;
	private OptionsDialog optionsDialog;
	private RelativeLayout singleImageView_layout;
	private LinearLayout rootImageViewPanel;
	/**
	 * Each constructor stores the context used for activity launches and the options dialog.
	 */
	public MyChatMoveSelfView(Context context) {
		super(context);
		_context = context;
	}

	public MyChatMoveSelfView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;

	}

	public MyChatMoveSelfView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
	}

	/**
	 * A null netMap gives null. Otherwise the JSONObject constructor parses it; JSONException is
	 * caught and gives null.
	 */
	private List<Object> getList(String netMap) {
		List<Object> mlist = null;
		if (netMap == null) {
			return mlist;
		}
		try {
			JSONObject obj = new JSONObject(netMap);
			Iterator iterator = obj.keys();
			// The list is created only after the object parses, so a non-null result always comes
			// from parsed JSON.
			mlist = new ArrayList<Object>();

			while (iterator.hasNext()) {
				mlist.add(obj.get((String) iterator.next()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mlist;
	}

	/**
	 * Saves the message, marks it as sending and starts the request. Status "-2" is written both
	 * to the object and to the row keyed by gid. The gid is remembered before the send so the
	 * reply can remove that row.
	 */
	private void sendMessage() {

		/**
		 * 执行消息的发送任务
		 */
		MessageDBManager.getManager().saveMessage(message);

		sendProgressbar.setVisibility(View.VISIBLE);
		sendProgressbar.setImageResource(R.drawable.progress_point);
		((AnimationDrawable) sendProgressbar.getDrawable()).start();
		erroricon.setVisibility(View.GONE);
		message.status = "-2";
		MessageDBManager.getManager().updateStatus(message.gid, "-2");

		oldMessageId = message.gid;
		try {
			// The request is skipped only when the content parses and its infoID is "-1"; a
			// missing infoID gives "" from optString and is sent. Content that does not parse as a
			// JSON object throws, and the catch sends it anyway.
			if (!"-1".equals(new JSONObject(message.content).optString("infoID"))) {
				requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
				requester.execute();
			}
		} catch (JSONException e) {
			requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
			requester.execute();
		}
	}

	/**
	 * Binds message to the row; the user and others arguments are not read here. The view fields
	 * must already be set by onFinishInflate.
	 */
	public void initMessage(Message message, User user, Friend others) {
		this.message = message;

		// The avatar is the logged-in user's own head image; values of three or fewer trimmed
		// characters use the default drawable.
		if (CurrentUser.getInstance().headImg != null && CurrentUser.getInstance().headImg.trim().length() > 2) {
			ImageLoader.displayImage(CurrentUser.getInstance().headImg, my_headImageView);

		} else {
			my_headImageView.setImageResource(R.drawable.icon_048);
		}

		// The netmap value is read as text for getList; a missing key yields null and so the
		// text-only layout.
		String type = JSON.parseObject(message.content).getString("netmap");

		List<Object> mlist = getList(type);
		int mlistSize = mlist==null?0:mlist.size();
		if (null == mlist || mlistSize <= 0) {

			singleImageView_layout.setVisibility(View.GONE);
			rootImageViewPanel.setVisibility(View.GONE);
			group_move_content_tv.setVisibility(View.VISIBLE);
			group_move_content_tv.setText(JSON.parseObject(message.content).getString("content"));
		} else {
			Logger.debug("msg", ">>>>>>>>>mlist==" + mlist);
			// 图片为1张或多张时,判断显示内容
			if (mlistSize == 1 && !"".equals(mlist.get(0))) {
				singleImageView_layout.setVisibility(View.VISIBLE);

				if (mlist.get(0).toString().contains("http://")) {

					singleImageView.display_img(mlist.get(0).toString());

				} else {

					singleImageView.display_local(message, "file://" + mlist.get(0).toString());
				}

				rootImageViewPanel.setVisibility(View.GONE);

				String content = JSON.parseObject(message.content).getString("content");
				group_move_single_img_content_tv.setText(content);
				group_move_content_tv.setVisibility(View.GONE);

			} else {
				singleImageView_layout.setVisibility(View.GONE);
				rootImageViewPanel.setVisibility(View.VISIBLE);
				// Clears both grid rows and their three cells each, so nothing from a previous
				// binding stays visible.
				for (int i = 0; i < 2; i++) {
					rootImageViewPanel.getChildAt(i).setVisibility(View.GONE);

					for (int j = i * 3; j < (i + 1) * 3; j++) {
						((LinearLayout) rootImageViewPanel.getChildAt(i)).getChildAt(j - i * 3).setVisibility(
								View.INVISIBLE);
					}
				}

				// One row per three entries: (size - 1) / 3 + 1 rows. For example, 5 entries give
				// 2 rows, with row 1 filling cells 0 and 1 from entries 3 and 4.
				for (int k = 0; k < (mlistSize - 1) / 3 + 1; k++) {
					rootImageViewPanel.getChildAt(k).setVisibility(View.VISIBLE);

					for (int j = k * 3; j < mlistSize && j < (k + 1) * 3; j++) {
						((LinearLayout) rootImageViewPanel.getChildAt(k)).getChildAt(j - k * 3).setVisibility(
								View.VISIBLE);

						if (mlist.get(j).toString().contains("http://")) {

							((GroupChatMoveImageView_temp) ((LinearLayout) rootImageViewPanel.getChildAt(k)).getChildAt(j
									- k * 3)).display_img(mlist.get(j).toString());

						} else {

							((GroupChatMoveImageView_temp) ((LinearLayout) rootImageViewPanel.getChildAt(k)).getChildAt(j
									- k * 3)).display_local(message, "file://" + mlist.get(j).toString());
						}

					}

				}

				group_move_content_tv.setVisibility(View.VISIBLE);

				group_move_content_tv.setText(JSON.parseObject(message.content).getString("content"));

			}

		}

		move_title.setOnClickListener(this);
		// Logged-in users open their own post page with their id, nickname, avatar and background
		// image as extras; otherwise the login screen opens.
		my_headImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 点击某个item，实现页面跳转，跳转到公共个人主页
				Intent intent = new Intent();
				if (MChatApplication.getInstance().isLogin) {
					intent.setClass(_context, PersonDongTanActivity2.class);
					intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
					intent.putExtra("othersName", CurrentUser.getInstance().niName);
					intent.putExtra("headimg", CurrentUser.getInstance().headImg);
					intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
				} else {

					intent.setClass(_context, LoginNewActivity.class);
				}
				_context.startActivity(intent);
			}
		});

		// 发送失败的消息点击错误图标重发
		if ("-1".equals(message.status)) {
			// Binding a message whose status is "-1" both arms the error icon as a resend button
			// and resends immediately, so each rebind of a failed message starts another send.
			erroricon.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					sendMessage();
				}
			});
			sendMessage();
		}
	}

	/**
	 * Runs after inflation to look up the child views and create the options dialog; initMessage
	 * and sendMessage rely on these fields.
	 */
	public void onFinishInflate() {
		erroricon = this.findViewById(R.id.erricon);

		sendProgressbar = (ImageView) findViewById(R.id.sendinProgressbar);
		my_headImageView = (ImageView) findViewById(R.id.group_head_img);
		singleImageView = (GroupChatMoveImageView_temp) findViewById(R.id.singleImageView);
		singleImageView_layout = (RelativeLayout) findViewById(R.id.singleImageView_layout);
		rootImageViewPanel = (LinearLayout) findViewById(R.id.rootImageViewPanel);
		move_title = (TextView) findViewById(R.id.move_title);
		group_move_content_tv = (EmoticonsTextView) findViewById(R.id.group_move_content_tv);
		group_move_content_tv.setVisibility(View.VISIBLE);

		group_move_single_img_content_tv = (TextView) findViewById(R.id.group_move_single_img_content_tv);
		super.onFinishInflate();
		optionsDialog = new OptionsDialog(_context);
		optionsDialog.setOperationListener(this);
		this.setOnClickListener(this);
		this.setOnLongClickListener(this);

	}

	@Override
	public boolean onLongClick(View v) {
		// Copy, forward and collect are hidden before every show.
		optionsDialog.hide(R.id.copy);
		optionsDialog.hide(R.id.sendother);
		optionsDialog.hide(R.id.collection);
		optionsDialog.show();
		return true;
	}

	@Override
	public void onItemClick(View v) {
		// The dialog is dismissed first, then the chosen entry is handled; copy does nothing and
		// collect needs a listener.
		optionsDialog.dismiss();
		switch (v.getId()) {
		case R.id.copy:

			break;
		case R.id.sendother:
			Intent intent = new Intent(_context, MyFridendListOfShareActivity.class);
			intent.putExtra("type", "2");
			intent.putExtra("gid", message.gid);
			_context.startActivity(intent);
			break;
		case R.id.delete:
			OnMessageDeleteListenter.onDelete(message);
			break;
		case R.id.collection:
			if (messageCollectListener != null) {
				messageCollectListener.onCollect(message);
			}
			break;
		}
	}

	/**
	 * Wraps a send reply with the message object and id captured when that send began. If the row
	 * still shows that same object, oldMessageId is reset to the captured id, since a later send
	 * may have overwritten it, and onMessageSend updates the views. Otherwise the row has been
	 * rebound to another message, so only the database changes. On failure the old row is replaced
	 * by the message marked "-1". On success it is replaced by the returned message, whose gid is
	 * also stored on the application.
	 */
	private SendMessageRequester.OnMessageSendCallBack callbackFor(final Message sent, final String sentId) {
		return new SendMessageRequester.OnMessageSendCallBack() {
			@Override
			public void onMessageSend(Message result) {
				if (sent == message) {
					oldMessageId = sentId;
					MyChatMoveSelfView.this.onMessageSend(result);
				} else if (result == null) {
					sent.status = "-1";
					MessageDBManager.getManager().deleteById(sentId);
					MessageDBManager.getManager().saveMessage(sent);
				} else {
					MChatApplication.getInstance().gid = result.gid;
					MessageDBManager.getManager().deleteById(sentId);
					MessageDBManager.getManager().saveMessage(result);
				}
			}
		};
	}

	@Override
	public void onMessageSend(Message msg) {
		// The pending row is deleted first whatever the outcome. Failure re-saves the message with
		// status "-1" and shows the error icon. Success saves the returned message, records its
		// gid on the application and plays the sent sound.
		MessageDBManager.getManager().deleteById(oldMessageId);
		if (msg == null) {
			message.status = "-1";
			erroricon.setVisibility(View.VISIBLE);
			MessageDBManager.getManager().saveMessage(message);
		} else {
			MChatApplication.getInstance().gid = msg.gid;
			MessageDBManager.getManager().saveMessage(msg);
			erroricon.setVisibility(View.GONE);
			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
		}
		// The progress indicator is hidden in both cases.
		sendProgressbar.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// move_title opens the group post list only when hosted in a GroupMessageActivity, and
		// returns either way; other ids, such as the row itself, fall through to open the post.
		switch (v.getId()) {
		case R.id.move_title:
			// 跳转到群的动态列表
			Intent intent1 = new Intent(_context, GroupDongTanListAvtivity.class);
			if (_context instanceof GroupMessageActivity) {
				// 从群聊跳转
				intent1.putExtra("GroupID", ((GroupMessageActivity) _context).GroupID);
				intent1.putExtra("UserType", ((GroupMessageActivity) _context).UserType);
				intent1.putExtra("GroupName", ((GroupMessageActivity) _context).GroupName);
				intent1.putExtra("GroupLogo", ((GroupMessageActivity) _context).GroupLogo);
				((GroupMessageActivity) _context).startActivity(intent1);
			}
			return;

		default:
			break;
		}

		Intent intent = new Intent(_context, GroupDongTaiActivity.class);
		// infoID 为 -10 时不打开动态详情
		if (!JSON.parseObject(message.content).getString("infoID").equals("-10")) {
			// An infoID of "-10" skips this block entirely. Otherwise "-1" shows the publishing
			// toast and returns, and any other infoID opens the post detail.
			String infoId = JSON.parseObject(message.content).getString("infoID");
			if ("-1".equals(infoId)) {
				Toast.makeText(_context, "正在发布...", Toast.LENGTH_SHORT).show();
				return;
			}
			intent.putExtra("infoID", infoId);
			_context.startActivity(intent);
		}

	}

	public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener listener) {
		messageCollectListener = listener;
	}

	/**
	 * The delete option in the dialog calls this listener with the bound message.
	 */
	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter listenter) {
		OnMessageDeleteListenter = listenter;
	}
}
