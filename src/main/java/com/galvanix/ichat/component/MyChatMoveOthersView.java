/*
 * Renders a chat row for a post message sent by another member and routes taps on it. The row
 * shows the sender's avatar and display name, the post text, and either one large image or a grid
 * of thumbnails, three per row, taken from the netmap JSON inside the message content.
 * onFinishInflate must run first to look up the child views and build the options dialog.
 * initMessage then binds a Message, the sending Friend and the chat input box, and the click
 * handlers read the fields it sets. Title taps open the group's post list, other row taps open the
 * single post, an avatar long press inserts an @mention into the input box, and a row long press
 * opens the options dialog.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChatMoveOthersView extends RelativeLayout
		implements View.OnLongClickListener, OptionsDialog.OnOperationListener, View.OnClickListener {
	
	/**
	 * Message currently bound by initMessage; the click and option handlers read its gid and JSON
	 * content, so they expect initMessage to have run first.
	 */
	public Message message;

	private ImageView sendProgressbar;
	private ImageView my_headImageView;

	private GroupChatMoveImageView_temp singleImageView;

	private EmoticonsTextView group_move_content_tv;
	private TextView group_move_single_img_content_tv;
	private TextView move_title;
	private TextView others_name;
	/**
	 * Sender of the bound message; the avatar click and long-press handlers read its id, names and
	 * account.
	 */
	private Friend others;
	private RelativeLayout singleImageView_layout;
	private LinearLayout rootImageViewPanel;
	private EditText mEditText;
	/**
	 * Context given to the constructor, used to start activities and build the options dialog; the
	 * group-list jump casts it to GroupMessageActivity only after an instanceof check.
	 */
	public Context _context;
	private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
	private ChatListView.OnMessageCollectListener msgCollectListener;

	private View erroricon;
	private OptionsDialog optionsDialog;

	/**
	 * Parses netMap as a JSON object and returns its values, one per key, with the keys dropped.
	 * Null or blank input returns null without parsing, and malformed JSON is printed and also
	 * yields null, because the list is only created after the object parses. For example
	 * {"a":"x/s_1.jpg","b":"x/s_2.jpg"} gives a list holding those two strings.
	 */
	private List<Object> getList(String netMap) {
		List<Object> mlist = null;
		try {
			if (null == netMap || netMap.trim().length() == 0) {
			} else {
				JSONObject obj = new JSONObject(netMap);
				Iterator iterator = obj.keys();
				mlist = new ArrayList<Object>();
				while (iterator.hasNext()) {
					mlist.add(obj.get((String) iterator.next()));
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return mlist;
	}

	public void initMessage(Message message, User user, Friend mfriend, EditText mEditText) {
		others = mfriend;
		this.message = message;
		this.mEditText = mEditText;
		// An icon string of three or more non-space characters is treated as a loadable image;
		// anything shorter, or null, falls back to the bundled default drawable.
		if (mfriend.icon != null && mfriend.icon.trim().length() > 2) {
			ImageLoader.displayImage(mfriend.icon, my_headImageView);
		} else {
			my_headImageView.setImageResource(R.drawable.icon_048);
		}
		// 从数据库取得所有好友的别名
		HashMap<String, String> friends = new HashMap<String, String>();
		// Every initMessage call reads the whole friend table; if two rows share a UsercustomerId,
		// the later row's value wins in the map.
		List<Friend> friendList = FriendDBManager.getManager().queryFriendList();
		for (int i = 0; i < friendList.size(); i++) {
			friends.put(friendList.get(i).UsercustomerId, friendList.get(i).motto);
		}
		// Display name rule: a non-empty motto stored under the sender's id wins, then the
		// sender's name; a null or blank name goes straight to the account without consulting the
		// map.
		if (mfriend.name != null && mfriend.name.trim().length() > 0) {
			if (StringUtils.isNotEmpty(friends.get(mfriend.UsercustomerId))) {
				others_name.setText(friends.get(mfriend.UsercustomerId));
			} else {
				if (mfriend.name == null) {
					others_name.setText(mfriend.account);
				} else {
					others_name.setText(mfriend.name);
				}
			}
		} else {
			others_name.setText(mfriend.account);
		}
		// netmap is read as text, so a nested object comes back as its JSON string and is
		// re-parsed by getList; content with no netmap key gives null and so the text-only layout.
		String type = JSON.parseObject(message.content).getString("netmap");
		List<Object> mlist = getList(type);
		int mlistSize = mlist == null ? 0 : mlist.size();
		// No images: both image layouts are hidden and only the post text shows.
		if (mlist == null || mlistSize <= 0) {

			singleImageView_layout.setVisibility(View.GONE);
			rootImageViewPanel.setVisibility(View.GONE);
			group_move_content_tv.setVisibility(View.VISIBLE);
			group_move_content_tv.setText(JSON.parseObject(message.content).getString("content"));
		} else {
			JSON.parseObject(message.content);
			// 图片为1张或多张时,判断显示内容
			if (mlistSize == 1 && !"".equals(mlist.get(0))) {
				// Exactly one non-empty entry uses the large single-image layout with its own
				// caption view, and the shared text view is hidden.
				singleImageView_layout.setVisibility(View.VISIBLE);
				// Each "s_" in the address is replaced by "b_" before loading, so "img/s_42.jpg"
				// is requested as "img/b_42.jpg".
				singleImageView.display_img(mlist.get(0).toString().replace("s_", "b_"));
				rootImageViewPanel.setVisibility(View.GONE);

				String content = JSON.parseObject(message.content).getString("content");
				group_move_single_img_content_tv.setText(content);
				group_move_content_tv.setVisibility(View.GONE);

			} else {
				// Two or more entries, or a single empty one, use the grid panel instead.
				singleImageView_layout.setVisibility(View.GONE);
				rootImageViewPanel.setVisibility(View.VISIBLE);
				// Reset pass: rows 0 and 1 of the panel are hidden and each of their three cells
				// set INVISIBLE, so rows or cells shown by an earlier call do not keep stale
				// images; INVISIBLE keeps each empty cell's space in its row.
				for (int i = 0; i < 2; i++) {
					rootImageViewPanel.getChildAt(i).setVisibility(View.GONE);

					for (int j = i * 3; j < (i + 1) * 3; j++) {
						((LinearLayout) rootImageViewPanel.getChildAt(i)).getChildAt(j - i * 3).setVisibility(
								View.INVISIBLE);
					}
				}

				// Row count is (size - 1) / 3 + 1, so 2 or 3 images need one row and 4 to 6 need
				// two. With 4 images, row 0 shows cells 0 to 2 and row 1 shows only its cell 0,
				// leaving its other two cells invisible. Entry j goes to row k at column j - k *
				// 3.
				for (int k = 0; k < (mlistSize - 1) / 3 + 1; k++) {
					rootImageViewPanel.getChildAt(k).setVisibility(View.VISIBLE);

					for (int j = k * 3; j < mlistSize && j < (k + 1) * 3; j++) {
						((LinearLayout) rootImageViewPanel.getChildAt(k)).getChildAt(j - k * 3).setVisibility(
								View.VISIBLE);

						((GroupChatMoveImageView_temp) ((LinearLayout) rootImageViewPanel.getChildAt(k)).getChildAt(j
								- k * 3)).display_img(mlist.get(j).toString().replace("s_", "b_"));
					}

				}

				// In grid mode the post text shows in the shared text view alongside the panel.
				group_move_content_tv.setVisibility(View.VISIBLE);

				group_move_content_tv.setText(JSON.parseObject(message.content).getString("content"));

			}

		}

		// The title click goes to onClick, which routes by the move_title id.
		move_title.setOnClickListener(this);
		my_headImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 点击某个item，实现页面跳转，跳转到公共个人主页
				Intent intent = new Intent();
				// Logged-in users open the sender's profile; anyone else is sent to the login
				// screen instead.
				if (MChatApplication.getInstance().isLogin) {
					intent.setClass(_context, PersonanInformationActivity.class);
					intent.putExtra("UserCustomerId", others.UsercustomerId);
					// 有备注名优先显示备注名，否则显示昵称
					intent.putExtra("othersName", StringUtils.isNotEmpty(others.niName) ? others.niName
							: others.UserCustomerName);

				} else {

					intent.setClass(_context, LoginNewActivity.class);
				}
				_context.startActivity(intent);
			}
		});
		// Replaces the long-press listener set in onFinishInflate. A long press appends "@" plus
		// the sender's name, or the account when the name is null or empty, to the input box,
		// focuses it, shows the keyboard and puts the cursor at the end.
		my_headImageView.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				String selectedName = "@";
				if (others.name != null && others.name.length() > 0) {
					selectedName += others.name;
				} else {
					selectedName += others.account;
				}
				mEditText.append(selectedName);
				mEditText.requestFocus();
				CommonUtils.showKeyboard(_context, mEditText);
				mEditText.setSelection(mEditText.getText().length());
				// Returning true marks the long press as handled, so lifting the finger does not
				// also fire the avatar click listener above and open a profile.
				return true;
			}
		});

	}

	/**
	 * Runs once the layout is inflated: looks up the child views, then creates the options dialog
	 * and makes this view its own click and long-click listener. initMessage reads these fields,
	 * so this must complete before binding.
	 */
	public void onFinishInflate() {
		erroricon = this.findViewById(R.id.erricon);

		sendProgressbar = (ImageView) findViewById(R.id.sendinProgressbar);
		my_headImageView = (ImageView) findViewById(R.id.group_head_img);
		// Interim avatar long press used until initMessage replaces it; it toggles the soft
		// keyboard through InputMethodManager and returns false, so the avatar click can still
		// follow on release.
		my_headImageView.setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				String selectedName = "@";
				if (others.name != null && others.name.length() > 0) {
					selectedName += others.name;
				} else {
					selectedName += others.account;
				}
				mEditText.append(selectedName);
				mEditText.requestFocus();
				InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				mEditText.setSelection(mEditText.getText().length());
				return false;
			}
		});
		singleImageView_layout = (RelativeLayout) findViewById(R.id.singleImageView_layout);
		singleImageView = (GroupChatMoveImageView_temp) findViewById(R.id.singleImageView);
		rootImageViewPanel = (LinearLayout) findViewById(R.id.rootImageViewPanel);
		move_title = (TextView) findViewById(R.id.move_title);
		others_name = (TextView) findViewById(R.id.othersName);
		group_move_content_tv = (EmoticonsTextView) findViewById(R.id.group_move_content_tv);
		group_move_content_tv.setVisibility(View.VISIBLE);

		group_move_single_img_content_tv = (TextView) findViewById(R.id.group_move_single_img_content_tv);
		super.onFinishInflate();

		// _context was stored by the constructor, which runs before inflation finishes, so the
		// dialog can be built here.
		optionsDialog = new OptionsDialog(_context);
		optionsDialog.setOperationListener(this);
		// Taps on the row itself reach onClick's default branch and open the post.
		this.setOnClickListener(this);
		this.setOnLongClickListener(this);

	}

	@Override
	public boolean onLongClick(View v) {
		// Copy, forward and collect are hidden before every show, so the dialog opens with only
		// its remaining entries.
		optionsDialog.hide(R.id.copy);
		optionsDialog.hide(R.id.sendother);
		optionsDialog.hide(R.id.collection);
		optionsDialog.show();
		return true;
	}

	@Override
	public void onItemClick(View v) {
		// The dialog is dismissed before the chosen entry's id is handled; the copy case does
		// nothing.
		optionsDialog.dismiss();
		switch (v.getId()) {
		case R.id.copy:

			break;
		case R.id.sendother:
			// Forwarding opens the friend picker with type "2" and the message gid as extras.
			Intent intent = new Intent(_context, MyFridendListOfShareActivity.class);
			intent.putExtra("type", "2");
			intent.putExtra("gid", message.gid);
			_context.startActivity(intent);
			break;
		case R.id.delete:
			// Deletion is handed to the listener set through setOnMessageDeleteListenter, with the
			// bound message.
			OnMessageDeleteListenter.onDelete(message);
			break;
		case R.id.collection:
			// The collect listener is optional; without one the choice is ignored.
			if (msgCollectListener != null) {
				msgCollectListener.onCollect(message);
			}
			break;
		}
	}

	/**
	 * Each constructor keeps the context for the dialog and for activity launches.
	 */
	public MyChatMoveOthersView(Context context) {
		super(context);
		_context = context;
	}

	public MyChatMoveOthersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;

	}

	public MyChatMoveOthersView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
	}

	@Override
	public void onClick(View v) {
		// The move_title branch always returns, opening the group post list only when hosted
		// directly in a GroupMessageActivity, whose group id, user type, name and logo are copied
		// as extras. Any other id falls through to open the single post.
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
		// An infoID of "-1" only shows a publishing toast and stops; any other value, including
		// null when the key is absent, is passed to the post screen.
		String infoId = JSON.parseObject(message.content).getString("infoID");
		if ("-1".equals(infoId)) {
			Toast.makeText(_context, "正在发布...", Toast.LENGTH_SHORT).show();
			return;
		}
		intent.putExtra("infoID", infoId);
		_context.startActivity(intent);
	}

	public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener listener) {
		msgCollectListener = listener;
	}

	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter listenter) {
		OnMessageDeleteListenter = listenter;
	}
}
