/*
 * Contacts tab that shows a friend-request header row above a friend list indexed by letter.
 * loadFriendList reads friends from the local friend database, turns them into SortModel entries
 * keyed by the first pinyin letter, sorts them and hands them to the adapter.
 * refreshRecentMessages reads recent request rows from the request database and uses them to drive
 * the header row and the unread badge. Incoming messages, onResume flags and the first visible
 * hint start these reloads, some of them by posting message 0 to BusinessHandler. The views and
 * adapters exist only after onActivityCreated, and the logged-out state swaps the content for an
 * empty view with a login link.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.adapter.ContactListAdapter;
import com.tornerio.adapter.MessageHeaderAdapter;
import com.tornerio.bean.Business;
import com.tornerio.bean.SortModel;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CharacterParser;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.SortModelComparator;
import com.tornerio.view.MyLetterListView;
import com.tornerio.view.MyListView;
import com.tornerio.view.PinnedHeaderListView;
import com.tornerio.ui.login.LoginNewActivity;
import com.example.ui.R;
import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.ichat.activity.NewFriendActivity;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressLint({ "ValidFragment", "DefaultLocale", "NewApi" })
public class BusinessFragment extends CIMMonitorFragment {

	// Static flag; when onResume finds it true, it refreshes the request messages once and clears
	// it.
	public static boolean needsRefresh;

	// 好友列表
	PinnedHeaderListView contactsListView;
	private MyLetterListView letterListView;
	private MyListView groupListView;
	private FrameLayout contentLayout;
	MessageHeaderAdapter groupAdapter;
	ContactListAdapter contactsAdapter;

	private View emptyView;
	FragmentActivity activity;
	private View rootView;
	private TextView dotView;
	private TextView unLoginEmptyText;
	// Only dismissed in loadFriendInfo, and only when it is showing.
	private MsgSelectDialog dialog;
	// 为true且未登录时不加载好友数据
	private boolean hideLoginPrompt;
	// Set to the tapped contact's id and sent as UserCustomerId2 in loadFriendInfo.
	private String friendUserId = "";

	Group group;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.lay_business_main, container,
				false);
		// Marks a fresh view so the next visible hint posts message 0 to the handler once.
		viewCreated = true;
		return rootView;
	}

	// Copies the list into a new ArrayList stored as the "list" parcelable argument, so each
	// Business must be Parcelable.
	public static BusinessFragment newInstance(List<Business> business) {
		BusinessFragment f = new BusinessFragment();
		Bundle b = new Bundle();
		ArrayList list = new ArrayList<Business>();
		list.addAll(business);

		b.putParcelableArrayList("list", list);

		f.setArguments(b);
		return f;
	}

	private String[] names;
	private String[] headImgs;
	private String[] contents;

	public BusinessFragment() {
	}

	// BusinessHandler holds this fragment; onResume, setUserVisibleHint and onMessageReceived all
	// post message 0 to it.
	private Handler handler = new BusinessHandler(this);
	private CharacterParser characterParser;
	private List<Friend> friends;
	private SortModelComparator pinyinComparator;
	private boolean viewCreated;

	/**
	 * 转换成sortModel的集合
	 */
	private List<SortModel> toSortModels(List<Friend> friends) {
		// Each friend maps to one SortModel in the same order; sorting happens later, in
		// loadFriendList.
		List<SortModel> sortModels = new ArrayList<SortModel>();
		for (int i = 0; i < friends.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setNiName(friends.get(i).name);
			sortModel.setUserCustomerName(friends.get(i).account);
			sortModel.setHeadImg(friends.get(i).icon);
			sortModel.setUserCustomerId(friends.get(i).UsercustomerId);
			sortModel.setBackName(friends.get(i).motto);
			String pinyin;
			// The text used for sorting is the motto if it is non-empty, otherwise a non-blank
			// name, otherwise the account.
			if (StringUtils.isNotEmpty(sortModel.getBackName())) {
				pinyin = characterParser.toPinyin(sortModel.getBackName());
			} else if (sortModel.getNiName() != null
					&& sortModel.getNiName().trim().length() > 0) {
				pinyin = characterParser.toPinyin(sortModel.getNiName());

			} else {
				pinyin = characterParser
						.toPinyin(sortModel.getUserCustomerName());

			}
			// The first pinyin character, uppercased, becomes the section letter when it is A–Z.
			// For example, a pinyin of "zhang" gives "Z", and one starting with "3" gives "#". An
			// empty pinyin string throws on this substring call.
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			sortModels.add(sortModel);
		}
		return sortModels;

	}

	// Shared by the contacts adapter and the item click listener, which indexes into it;
	// loadFriendList replaces it as a whole.
	List<SortModel> sortedFriends = new ArrayList<SortModel>();

	final void loadFriendInfo() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		// The current user id is both appended to the base URL and sent as UserCustomerId;
		// BusinessDeleteFriendCallback receives the reply.
		HttpRequestManager.getInstance().getText(
				ApiUrls.friendInfoUrl
						+ CurrentUser.getInstance().userCustomerId
						+ "&UserCustomerId2=" + friendUserId
						+ "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId
						+ "&UserKey=" + MChatApplication.getInstance().UserKey,
				new BusinessDeleteFriendCallback(this));
	}

	private void updateRequestBadge(List<HashMap<String, Object>> messageMaps) {
		// These placeholder values match the initial header arrays from onActivityCreated and stay
		// in place when there is no request message.
		String remark = "1";
		String name = "新的朋友";
		String headImg = "123";
		// Only the first map's "message" entry, a RequestMessage, supplies the sender name, head
		// image and content for the header row.
		if (messageMaps != null && messageMaps.size() > 0 && messageMaps.get(0).get("message") != null) {
			RequestMessage message = (RequestMessage) messageMaps.get(0).get(
					"message");
			name = message.sendname;
			headImg = message.sendheadimg;
			remark = message.content;
		}

		// 消息条数
		dotView = (TextView) getActivity().findViewById(R.id.business_dot);
		if (messageCount > 0) {
			// Counts above 99 are capped, so 150 shows "99" while 5 shows "5".
			dotView.setText(messageCount > 99 ? "99" : String
					.valueOf(messageCount));
			dotView.setVisibility(View.VISIBLE);
		} else {
			dotView.setVisibility(View.GONE);
		}

		// Row 0 of the header list is the friend-request row.
		groupAdapter.updateItem(0, messageCount, headImg, name, remark);

	}

	private int messageCount = 0;

	final void loadFriendList() {

		 // Reads friends from the local database only. A null result becomes an empty list, so the
		 // adapter is cleared rather than failing.
		 friends = FriendDBManager.getManager().queryFriendList();
		if (friends == null) {
			friends = new ArrayList<Friend>();
		}
		sortedFriends = toSortModels(friends);

		// Relies on characterParser and pinyinComparator, which onActivityCreated creates.
		Collections.sort(sortedFriends, pinyinComparator);

		contactsAdapter.setSortModels(sortedFriends);
		contactsAdapter.notifyDataSetChanged();

	}

	String filterText = "";
	int selectedPosition = 0;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BusinessFragment");
		// The flag makes message 0 post after 300 ms and is then cleared, so the post happens once
		// each time the flag is set.
		if (AppState.needReloadRequests) {
			handler.sendEmptyMessageDelayed(0, 300L);
			AppState.needReloadRequests = false;
		}
		if (needsRefresh) {
			refreshRecentMessages();
			needsRefresh = false;
		}
		// Reapplies the empty or content view from the current isLogin value on every resume.
		updateEmptyState();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BusinessFragment");
	}

	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		contentLayout = (FrameLayout) rootView
				.findViewById(R.id.business_content_layout);
		((TextView) rootView.findViewById(R.id.mtv_app_top_title))
				.setText(R.string.tab_3);
		ImageView addBtn = (ImageView) rootView
				.findViewById(R.id.iv_add_friend);
		addBtn.setVisibility(View.VISIBLE);
		addBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				getActivity().startActivity(
						new Intent(getActivity(), SearchBusinessContactActivity.class));
			}
		});

		emptyView = rootView.findViewById(R.id.business_empty_view);
		emptyView.setVisibility(View.GONE);
		unLoginEmptyText = (TextView) rootView
				.findViewById(R.id.un_login_empty_tv);
		unLoginEmptyText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().startActivity(
						new Intent(getActivity(), LoginNewActivity.class));
			}
		});

		UserDetail currentUser = UserDetailDBManager.getManager().getCurrentUser();
		// A missing "guanbi" setting counts as "0", so hideLoginPrompt is true by default. It is
		// also true when a stored user has an empty UserKey. Nothing in this class sets it back to
		// false.
		if (getActivity()
				.getSharedPreferences("settings", Context.MODE_PRIVATE)
				.getString("guanbi", "0").equals("0")
				|| (currentUser != null && StringUtils
						.isEmpty(currentUser.UserKey))) {
			hideLoginPrompt = true;
		}
		contactsListView = (PinnedHeaderListView) rootView.findViewById(R.id.contacts_list_view);
		letterListView = (MyLetterListView) rootView.findViewById(R.id.mLetterListView);
		// This header layout is inflated without a parent and added as the contacts list header,
		// which shifts every contact row's position by the header count.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.contact_listview_addgroup, null);
		groupListView = (MyListView) layout.findViewById(R.id.list_view_group);

		groupListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				if (!MChatApplication.getInstance().isLogin){
				  CommonUtils.showLoginDialog(getActivity());
				}else{
					// Position 0 opens NewFriendActivity with type "business"; any other position
					// opens GroupBusiness.
					if (position ==0) {
						startActivity(new Intent(MChatApplication.getInstance(),
								NewFriendActivity.class).putExtra("type", "business"));
					} else {
						startActivity(new Intent(MChatApplication.getInstance(),
								GroupBusiness.class));
					}
				}
				}
		});



		contactsListView.addHeaderView(layout);

		letterListView
				.setOnItemClickListener(new com.tornerio.view.MyLetterListView.OnLetterChangedListener() {

					@Override
					public void onLetterChanged(String s) {

						// 该字母首次出现的位置
						int position = contactsAdapter.getPositionForSection(s
								.charAt(0));
						if (position != -1) {
							contactsListView.setSelection(position);

						}
					}
				});

		contactsListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {

				if (MChatApplication.getInstance().isLogin) {
					// Offset by the list view's header views (the group layout added above).
					final SortModel sortModel = sortedFriends.get(position - contactsListView.getHeaderViewsCount());

					// Kept for loadFriendInfo.
					friendUserId = sortModel.getUserCustomerId();

					Intent intent = new Intent();
					intent.putExtra("UserCustomerId", sortModel.getUserCustomerId());

					intent.setClass(MChatApplication.getInstance(), PersonanInformationActivity.class);
					startActivity(intent);

				} else {
					CommonUtils.showLoginDialog(getActivity());
				}
			}

		});

	}

	private void updateEmptyState() {
		if (MChatApplication.getInstance().isLogin) {
			emptyView.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			// dotView stays null until updateRequestBadge first runs, hence the check.
			if (dotView != null) {
				dotView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// activity must be set before initViews, which inflates the header layout with it.
		// initViews must run before the adapters are attached to the list views it finds.
		activity = getActivity();
		initViews();
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new SortModelComparator();

		names = new String[] { "新的朋友" };

		headImgs = new String[] { "123" };

		contents = new String[] { "1" };

		groupAdapter = new MessageHeaderAdapter(getActivity(), headImgs, names,
				contents);

		groupListView.setAdapter(groupAdapter);

		// Starts with the current sortedFriends, which stays empty until loadFriendList replaces
		// it.
		contactsAdapter = new ContactListAdapter(activity, this.sortedFriends);
		contactsListView.setAdapter(contactsAdapter);
	}

	@Override
	public void onMessageReceived(Message message) {
		super.onMessageReceived(message);

		// Only type "100" messages are handled; their content is JSON whose "status" picks the
		// action.
		if (message.getType().trim().equals("100")) {
			GlobalMediaPlayer.getPlayer().playMessageSound();
			JSONObject json = (JSONObject) JSON.parse(message.getContent());
			// Status "3" posts message 0 and broadcasts receiver_friend_send_successed with the
			// sender id as "userid". Status "0" rereads the request messages, and any other status
			// only plays the sound.
			if (json.getString("status").trim().equals("3")) {// 同意添加
				handler.sendEmptyMessage(0);
				Intent intent = new Intent();
				intent.setAction("receiver_friend_send_successed");
				intent.putExtra("userid",json.getString("sendUserCustomId"));
				getActivity().sendBroadcast(intent);
			} else if (json.getString("status").trim().equals("0")) {// 添加好友
				refreshRecentMessages();
			}
		}
	}

	/**
	 * 从服务端获取联系人列表，
	 */
	final void loadContacts() {
		// Runs when the user is logged in, or when hideLoginPrompt is false even while logged out;
		// BusinessFragmentFriendCallback receives the reply.
		if (MChatApplication.getInstance().isLogin || !hideLoginPrompt) {
			HttpRequestManager.getInstance().getText(ApiUrls.friendListUrl
							+ CurrentUser.getInstance().userCustomerId,
					new BusinessFragmentFriendCallback(this));

		}
	}

	/**
	 * 从数据库中加载最近的好友请求消息
	 */
	public void refreshRecentMessages() {
		// Uses the same guard as loadContacts. With no user row in the database nothing changes,
		// not even messageCount.
		if (MChatApplication.getInstance().isLogin || !hideLoginPrompt) {
			List<HashMap<String, Object>> messages = null;

			UserDetail user = UserDetailDBManager.getManager().getCurrentUser();
			if (user == null) {
				return;
			}
			messages = RequestMessageDBManager.getManager().getRecentMessage(CurrentUser.getInstance().userCustomerName, 0);

			// 未读消息
			if (messages != null && messages.size() > 0) {
				// The unread count is the number of recent request rows returned, so 3 rows give a
				// badge of 3.
				messageCount = messages.size();
			} else {
				messageCount = 0;
			}

			// Skips the UI update when the fragment is detached, because updateRequestBadge calls
			// getActivity.
			if (isAdded()) {
				updateRequestBadge(messages);
			}
		}
	}

	@Override
	public void getMessageRequestRefresh(Intent intent) {
		// Clears the flag because the refresh runs right away, so the next onResume does not
		// repeat it.
		needsRefresh = false;
		refreshRecentMessages();
	}

	@Override
	public void onDestroy() {
		// Releases the shared ImageLoader instance before the fragment is destroyed.
		ImageLoader.getInstance().release();
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// emptyView and contentLayout are only set in onActivityCreated, so a visible hint that
		// comes earlier leaves them to updateEmptyState in onResume.
		if (isVisibleToUser) {
			// viewCreated is reset so that message 0 is posted only on the first visible hint
			// after each onCreateView.
			if (viewCreated) {
				handler.sendEmptyMessage(0);
				viewCreated = false;
			}
			if (!MChatApplication.getInstance().isLogin && emptyView != null
					&& contentLayout != null) {
				emptyView.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
			}
		}
	}
}
