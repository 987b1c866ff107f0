/*
 * Builds the chat screen in code and keeps one list, which backs the adapter, in time order.
 * Stored messages come a page at a time from a background thread and are posted back through
 * handler; pushed group messages and text typed here are appended directly. After every change the
 * time-header flags are recomputed over the whole list. Scrolling to the top loads the next older
 * page, and the title-bar menu reports its rows to menuHandler, which opens the group's other
 * screens with this activity's extras.
 */
package com.galvanix.ichat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ui.R;
import com.tornerio.ui.GroupInfomationActivity;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.adapter.GroupChatAdapter;
import com.galvanix.ichat.app.CIMMonitorFragmentActivity;
import com.galvanix.ichat.app.GlobalVoicePlayer;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.component.ChatListView;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.util.ChatRecordTimeAscComparator;
import com.galvanix.ichat.util.MessageUtil;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.popup.GroupMorePopup;

/**
 * 群聊窗口: the messages of one group, newest at the bottom, older pages on scrolling up; text
 * typed below is sent to the group. Extras: GroupID, GroupName, GroupLogo (or GroupImageUrl),
 * UserType. Messages of the group arrive as type "3" with the group as sender; the user's own go
 * out as type "1" with the group as receiver (the list row sends a message of status "-1", as in
 * ChatFriendMessageActivity). The title bar's 更多 opens the group menu (GroupMorePopup, mode "12"):
 * 设置 opens the group's information (members, settings), 空间 its space.
 */
public class GroupMessageActivity extends CIMMonitorFragmentActivity implements ChatListView.OnPreviouListener,
		View.OnClickListener {

	/** A time header is shown above a message sent this long after the last header. */
	private static final long TIME_HEADER_GAP = 5 * 60 * 1000;

	/**
	 * Rows a full page of queryChamberMessage holds; a shorter page marks the history as loaded.
	 */
	private static final int PAGE_SIZE = 10;

	public String GroupID;

	public String GroupName;

	public String GroupLogo;

	public String UserType;

	/**
	 * Backs the adapter directly, so change it only on the main thread and follow each change with
	 * notifyDataSetChanged.
	 */
	private final List<Message> list = new ArrayList<Message>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Null when no current user is stored; typed text is then not sent.
	 */
	private User self;

	/**
	 * Page of history to load next; 1 is the newest page, and onPreviou increments it.
	 */
	private int currentPage = 1;

	private ChatListView chatListView;

	private EditText messageEditText;

	private GroupChatAdapter adapter;

	private GroupMorePopup menu;

	/** The menu's rows: 12 (设置) and 13 (空间); the rows this mode hides send nothing here. */
	private final Handler menuHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(android.os.Message msg) {
			if (msg.what == 12) {
				openGroupScreen(GroupInfomationActivity.class);
			} else if (msg.what == 13) {
				openGroupScreen(GroupSpaceMainActivity.class);
			}
			return true;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GroupID = getIntent().getStringExtra("GroupID");
		GroupName = getIntent().getStringExtra("GroupName");
		GroupLogo = getIntent().getStringExtra("GroupLogo");
		// Callers may pass the logo under either extra name; GroupLogo wins when both are set.
		if (GroupLogo == null) {
			GroupLogo = getIntent().getStringExtra("GroupImageUrl");
		}
		UserType = getIntent().getStringExtra("UserType");
		self = UserDBManager.getManager().getCurrentUser();

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout titleBar = new LinearLayout(this);
		ImageView back = new ImageView(this);
		back.setId(R.id.business_imageButton_back);
		back.setOnClickListener(this);
		titleBar.addView(back);
		TextView title = new TextView(this);
		title.setId(R.id.TITLE_TEXT);
		title.setText(GroupName);
		titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		TextView more = new TextView(this);
		more.setId(R.id.group_public_more);
		more.setText(R.string.group_chat_more);
		more.setOnClickListener(this);
		titleBar.addView(more);
		layout.addView(titleBar);
		chatListView = new ChatListView(this);
		layout.addView(chatListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout inputBar = new LinearLayout(this);
		messageEditText = new EditText(this);
		messageEditText.setId(R.id.messageEditText);
		inputBar.addView(messageEditText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button sendButton = new Button(this);
		sendButton.setText("发送");
		sendButton.setId(R.id.sendMessageButton);
		sendButton.setOnClickListener(this);
		inputBar.addView(sendButton);
		layout.addView(inputBar);
		setContentView(layout);

		// The adapter gets the value currentPage has now (1), not a live reference to it.
		adapter = new GroupChatAdapter(this, list, messageEditText, currentPage);
		chatListView.setAdapter(adapter);
		chatListView.setOnPreviouListener(this);

		MessageDBManager.getManager().readBySenderChamber(GroupID);
		loadChatRecord();
	}

	/**
	 * Reads page currentPage of the group's messages off the main thread.
	 */
	private void loadChatRecord() {
		// The page is captured before the thread starts, so a later increment in onPreviou changes
		// neither the page this load fetches nor how updateList places the selection.
		final int page = currentPage;
		new Thread() {
			@Override
			public void run() {
				final List<Message> items = MessageDBManager.getManager().queryChamberMessage(GroupID, page);
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateList(items, page);
					}
				});
			}
		}.start();
	}

	private void updateList(List<Message> items, int page) {
		// Called before the early returns, so the list view's previous-load state is ended on
		// every outcome.
		chatListView.previousComplete();
		// With PAGE_SIZE 10, a page of 7 rows sets load-over and is still added; a page of exactly
		// 10 does not, so the next scroll up may fetch an empty page.
		if (items == null || items.size() < PAGE_SIZE) {
			chatListView.setIsLoadOver(true);
		}
		if (items == null || items.isEmpty()) {
			return;
		}
		list.addAll(items);
		// The comparator sorts the appended older page into place before the headers are
		// recomputed over the whole list.
		Collections.sort(list, new ChatRecordTimeAscComparator());
		markTimeHeaders();
		adapter.notifyDataSetChanged();
		// The first page jumps to the bottom; an older page selects index items.size(), the first
		// row that was already shown, so the view stays put. E.g. 10 rows loaded above 25 shown
		// selects row 10.
		chatListView.setSelection(page == 1 ? list.size() : items.size());
	}

	private void markTimeHeaders() {
		// MIN_VALUE means no header has been shown yet, so the first message always gets one.
		long lastShown = Long.MIN_VALUE;
		for (Message message : list) {
			long time = Long.parseLong(message.createTime);
			// The gap is measured from the last header, not the previous message, and must exceed
			// five minutes: messages at 0, 4, 8 and 10 minutes get headers at 0 and 8 only.
			message.setShowTime(lastShown == Long.MIN_VALUE || time - lastShown > TIME_HEADER_GAP);
			if (message.isShowTime()) {
				lastShown = time;
			}
		}
	}

	@Override
	public void onPreviou() {
		// Incremented before loading so loadChatRecord captures the new page number.
		currentPage++;
		loadChatRecord();
	}

	/**
	 * The group's information screen or its space, with the extras they read.
	 */
	private void openGroupScreen(Class<?> screen) {
		Intent intent = new Intent(this, screen);
		intent.putExtra("GroupID", GroupID);
		intent.putExtra("GroupName", GroupName);
		intent.putExtra("GroupLogo", GroupLogo);
		// Both logo extras, GroupType and isfrome are forwarded as this activity received them,
		// even when null.
		intent.putExtra("GroupImageUrl", getIntent().getStringExtra("GroupImageUrl"));
		intent.putExtra("UserType", UserType);
		intent.putExtra("GroupType", getIntent().getStringExtra("GroupType"));
		intent.putExtra("isfrome", getIntent().getStringExtra("isfrome"));
		startActivity(intent);
	}

	/**
	 * Back closes the chat, 更多 opens the group menu, the send button sends the typed text to
	 * the group.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.business_imageButton_back) {
			finish();
			return;
		}
		if (v.getId() == R.id.group_public_more) {
			// A new popup is built on every tap with mode "12", and it reports its rows to
			// menuHandler.
			menu = new GroupMorePopup(this, 0, menuHandler, "12");
			menu.showAsDropDown(v);
			return;
		}
		// Trimmed, so text of only spaces sends nothing.
		String text = messageEditText.getText().toString().trim();
		if (StringUtils.isEmpty(text) || self == null) {
			return;
		}
		Message message = new Message();
		// The current time in milliseconds serves as the new row's local id.
		message.gid = String.valueOf(System.currentTimeMillis());
		// The content is the parser's encoding of the text together with the sending user, not the
		// raw text.
		message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(text, self, "0", "", "");
		message.sender = self.account;
		message.receiver = GroupID;
		message.niname = GroupName;
		message.headimg = GroupLogo;
		message.receiver_headimg = GroupLogo;
		message.receiver_niname = GroupName;
		message.fileType = "";
		message.file = "";
		message.title = "b";
		message.type = "1";
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		message.createTime = String.valueOf(System.currentTimeMillis());
		message.status = Message.STATUS_SEND_FAILED;
		messageEditText.setText(null);
		addMessage(message);
	}

	/**
	 * A message of this group pushed by the server.
	 */
	@Override
	public void onMessageReceived(com.galvanix.cim.nio.mutual.Message pushed) {
		// Only type "3" pushes whose sender is this group are shown; all others, and any that
		// arrive while the activity is finishing, are ignored here.
		if (isFinishing() || !"3".equals(pushed.getType()) || GroupID == null || !GroupID.equals(pushed.getSender())) {
			return;
		}
		Message message = MessageUtil.transform(pushed);
		// The pushed message is on screen, so the status stored under its gid is set to read.
		MessageDBManager.getManager().updateStatus(message.gid, Message.STATUS_READ);
		addMessage(message);
	}

	private void addMessage(Message message) {
		// Appended at the end without re-sorting, then the view scrolls to the bottom.
		list.add(message);
		markTimeHeaders();
		adapter.notifyDataSetChanged();
		chatListView.setSelection(list.size());
	}

	@Override
	protected void onDestroy() {
		// Stops GlobalVoicePlayer so that playback started from this chat does not outlive the
		// screen.
		GlobalVoicePlayer.getPlayer().stop();
		super.onDestroy();
	}
}
