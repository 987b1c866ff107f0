/*
 * buildMessageList runs on RecentMessageLoadThread and posts its results to handler instead of
 * touching views from that thread. The loading and reloadAfterLoading flags allow one read at a
 * time and turn requests made during a read into one more read. Taps, long presses and broadcasts
 * are handled by separate listener classes that hold this fragment and use its package fields,
 * such as itemView, extras, selectedName and dialog.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.MessageListAdapter;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MainActivity's message tab: the conversations of the logged-in user, newest first, one row per
 * other party, read from the stored chat messages (MessageDBManager.getRecentMessage); the search
 * tool's conversation (account "admin") has a row of its own above the list. Screens that change
 * the stored messages set needRefresh; the list is read again when MainActivity passes on
 * "notice.send.loadmsg", when a push message arrives, and when the tab resumes after a chat.
 */
public class MessageFragment extends CIMMonitorFragment {

	/** Set where the stored conversations changed; the next refresh request reads them again. */
	public static boolean needRefresh;

	/** Set while a chat screen is open; the list is read again when this tab resumes. */
	public static boolean isChatting;

	/** The search tool's account; its messages show in the row above the list. */
	static final String ADMIN = "admin";

	/** The rows of the list (see MessageListAdapter for their keys). */
	List<Map<String, String>> messageList = new ArrayList<Map<String, String>>();
	/**
	 * Built on messageList itself, so the rows it shows are the contents of that same list object.
	 */
	MessageListAdapter adapter;
	/**
	 * Created with the fragment. The results of buildMessageList and refreshUnreadCount travel
	 * through it as messages 128, 129 and 20000.
	 */
	Handler handler = new MessageFragmentHandler(this);
	/** True while RecentMessageLoadThread reads the conversations. */
	boolean loading;
	/** Set when a refresh is asked for during a read; the handler reads them again after it. */
	boolean reloadAfterLoading;
	/** Unread messages of the user, shown on the tab and in the title. */
	int unreadCount;

	/** The row tapped last, and its conversation. */
	View itemView;
	/**
	 * Set by a tap on the header row, so onResume reads the list again on return from that chat.
	 */
	boolean openedChat;
	Map<String, Object> extras;

	/** Senders of the new-friend conversations (type "8"), opened together in NewFriendActivity. */
	List<String> senderNames = new ArrayList<String>();
	int senderIndex;

	/** The conversation long-pressed for deletion, and its list position (the header is 0). */
	String selectedName;
	int selectedIndex;
	MsgSelectDialog dialog;

	/** The search tool's row: its last message, time and unread count. */
	View adminLayout;
	TextView toolMessageContent;
	TextView messageTimeView;
	TextView kefuDot;
	/** Unread count in the title and on MainActivity's tab. */
	TextView topDot;
	TextView unreadDot;

	private ListView listView;
	/**
	 * Registered in onActivityCreated and unregistered in onDestroyView, for the received-message
	 * and clear-message actions.
	 */
	private BroadcastReceiver receiver = new MessageBroadcastReceiver(this);

	public static MessageFragment newInstance() {
		return new MessageFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, container, false);
		topDot = (TextView) view.findViewById(R.id.message_top_dot);
		// The tab dot is in the host activity's layout, not in this fragment's.
		unreadDot = (TextView) getActivity().findViewById(R.id.message_dot);
		listView = (ListView) view.findViewById(R.id.message_list_view);

		// Inflated against the list for its layout params but not attached. addHeaderView attaches
		// it.
		adminLayout = inflater.inflate(R.layout.message_admin_header, listView, false);
		toolMessageContent = (TextView) adminLayout.findViewById(R.id.message_admin_content);
		messageTimeView = (TextView) adminLayout.findViewById(R.id.message_admin_time);
		kefuDot = (TextView) adminLayout.findViewById(R.id.message_admin_dot);
		adminLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openedChat = true;
				Intent intent = new Intent(getActivity(), ChatFriendMessageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("othersId", ADMIN);
				intent.putExtra("othersName", getString(R.string.somai_tool));
				intent.putExtra("type", "2");
				startActivity(intent);
			}
		});
		adminLayout.setOnLongClickListener(new MessageClearLongClickListener(this));
		// Added as a non-selectable header at position 0, so positions reported to the item
		// listeners are one more than the index in messageList.
		listView.addHeaderView(adminLayout, null, false);

		adapter = new MessageListAdapter(getActivity(), messageList, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		listView.setOnItemLongClickListener(new MessageLongClickListener(this));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.ui.MESSAGE_RECEIVED_ACTIONE");
		filter.addAction("com.ui.MyInfosetuoActivity.clear_message");
		// Registered on the activity, which is why onDestroyView unregisters it from that same
		// activity.
		getActivity().registerReceiver(receiver, filter);
		// First read of the list, once the activity exists.
		refreshMessages();
	}

	@Override
	public void onResume() {
		super.onResume();
		// All three flags are cleared before the read, so the next resume reads again only if one
		// of them is set anew.
		if (needRefresh || isChatting || openedChat) {
			needRefresh = false;
			isChatting = false;
			openedChat = false;
			refreshMessages();
		}
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public void getMessageRequestRefresh(Intent intent) {
		// Acts only when some screen has set needRefresh. Clearing the flag first keeps a repeated
		// request from reading again.
		if (needRefresh) {
			needRefresh = false;
			refreshMessages();
		}
	}

	@Override
	public void onMessageReceived(com.galvanix.cim.nio.mutual.Message message) {
		// Every push message asks for a read. refreshMessages turns overlapping requests into one
		// extra read.
		refreshMessages();
	}

	/**
	 * Reads the conversations again off the main thread (nothing while logged out; asked for while
	 * a read is under way, once more when that read ends, as it may have missed what changed).
	 */
	void refreshMessages() {
		if (!MChatApplication.getInstance().isLogin) {
			return;
		}
		if (loading) {
			reloadAfterLoading = true;
			return;
		}
		// Set before the thread starts, so a call arriving meanwhile sees it.
		loading = true;
		new RecentMessageLoadThread(this).start();
	}

	/**
	 * Turns the stored conversations (each map holds its last "message") into the list's rows and
	 * hands them to the handler: the search tool's newest message as 129, the rows as 128 (arg1 0
	 * when the search tool has none). Runs on RecentMessageLoadThread.
	 */
	void buildMessageList(List<HashMap<String, Object>> messages) {
		// A message counts as sent by the user when its sender equals this name. The other party
		// is then the receiver.
		String me = CurrentUser.getInstance().userCustomerName;
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Message adminMessage = null;
		for (HashMap<String, Object> item : messages) {
			Message message = (Message) item.get("message");
			// Entries without a message are skipped.
			if (message == null) {
				continue;
			}
			boolean mine = message.sender != null && message.sender.equals(me);
			// A null party name becomes empty text, so it never matches ADMIN and still gets a
			// row.
			String other = CommonUtils.nullToEmpty(mine ? message.receiver : message.sender);
			if (ADMIN.equals(other)) {
				// Only the first search tool message is kept. Later ones add no row.
				if (adminMessage == null) {
					adminMessage = message;
				}
				continue;
			}
			// MessageListAdapter reads type, status and noreadnum without a null check.
			Map<String, String> row = new HashMap<String, String>();
			row.put("sendername", other);
			// Name and head image come from the receiver fields when the user sent the message,
			// and from the sender fields otherwise.
			row.put("name", mine ? message.receiver_niname : message.niname);
			// Picasso takes no empty address (null shows the placeholder).
			String headImg = mine ? message.receiver_headimg : message.headimg;
			row.put("headimg", StringUtils.isEmpty(headImg) ? null : headImg);
			row.put("type", CommonUtils.nullToEmpty(message.type));
			row.put("fileType", message.fileType);
			row.put("content", message.content);
			row.put("status", CommonUtils.nullToEmpty(message.status));
			row.put("title", message.title);
			// title is stored under both keys.
			row.put("CompanyName", message.title);
			row.put("usercustomerid", message.usercustomerid);
			row.put("receivercustomerid", message.receivercustomerid);
			row.put("time", formatTime(message.createTime));
			// A missing count shows as "0" unread.
			row.put("noreadnum", StringUtils.isEmpty(message.count) ? "0" : message.count);
			rows.add(row);
			// New-friend senders not yet in senderNames are posted to handler as a
			// MessageAddRunnable rather than added to the list here.
			if ("8".equals(message.type) && !senderNames.contains(other)) {
				handler.post(new MessageAddRunnable(this, other));
			}
		}
		if (adminMessage != null) {
			// The count text is trimmed before parsing, so " 3" gives 3.
			int count = StringUtils.isEmpty(adminMessage.count) ? 0 : Integer.parseInt(adminMessage.count.trim());
			// arg1 carries the unread count and obj the message.
			handler.obtainMessage(129, count, 0, adminMessage).sendToTarget();
		}
		// Sent after 129 to the same handler, so the header is updated before these rows are
		// handled.
		handler.obtainMessage(128, adminMessage == null ? 0 : 1, 0, rows).sendToTarget();
	}

	/**
	 * Shows the search tool's last message in its row, with its unread count when there is one.
	 */
	void updateNoticeView(Message message, int count, String content) {
		// Returns while the header views do not exist yet, that is, before onCreateView.
		if (toolMessageContent == null) {
			return;
		}
		toolMessageContent.setText(content);
		toolMessageContent.setVisibility(View.VISIBLE);
		messageTimeView.setText(formatTime(message.createTime));
		messageTimeView.setVisibility(View.VISIBLE);
		if (count > 0) {
			// The badge is set through a posted runnable that carries the count. A count of zero
			// or less hides it.
			kefuDot.post(new MessageBadgeRunnable(this, count));
		} else {
			kefuDot.setVisibility(View.GONE);
		}
		adminLayout.invalidate();
	}

	/**
	 * Counts the unread messages of the logged-in user and shows the count (handler message
	 * 20000).
	 */
	void refreshUnreadCount() {
		// Zero while logged out, without reading the database.
		unreadCount = MChatApplication.getInstance().isLogin ? MessageDBManager.getManager().queryNewCount() : 0;
		handler.sendEmptyMessage(20000);
	}

	/**
	 * createTime holds milliseconds as text; anything else is shown as it is.
	 */
	private static String formatTime(String createTime) {
		if (StringUtils.isEmpty(createTime)) {
			return "";
		}
		try {
			// Surrounding spaces are trimmed before parsing. Text such as "昨天" fails to parse and
			// is returned unchanged.
			return AppTools.getMessageDataTime(Long.parseLong(createTime.trim()));
		} catch (NumberFormatException e) {
			return createTime;
		}
	}
}
