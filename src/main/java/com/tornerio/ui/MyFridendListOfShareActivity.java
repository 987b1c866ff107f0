/*
 * Lets the user pick a friend or group as the recipient of shared content, then sends that content
 * as a chat message. onCreate reads a share type and its payload from the launching intent into
 * fields. initView then builds an optional group header and the friend list, sorted by the pinyin
 * initial of each friend's remark, name or account. Each send method fills the shared message
 * field for the chosen recipient, wrapping the content in group mode, and saves it locally with
 * status "-1" before starting a SendMessageRequester. onMessageSend then replaces the saved copy,
 * found through messageGid, with the server's version.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.adapter.ContactListAdapter;
import com.tornerio.adapter.GroupListAdapter;
import com.tornerio.bean.CollectionWshop;
import com.tornerio.bean.PublicColectionItem;
import com.tornerio.bean.SortModel;
import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CharacterParser;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseParser;
import com.tornerio.utils.SortModelComparator;
import com.tornerio.view.MyLetterListView;
import com.tornerio.view.MyListView;
import com.tornerio.view.PinnedHeaderListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.SendMessageRequester;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own send callback: every SendMessageRequester started here reports back to
 * onMessageSend on this activity.
 */
public class MyFridendListOfShareActivity extends CommonBaseActivity implements
		SendMessageRequester.OnMessageSendCallBack {
	private MyListView groupListView;

	/**
	 * Static flag shared by all instances; onResume sets it back to false whenever it is true.
	 */
	public static boolean shareEnabled;

	/**
	 * One parsed info map per group, in the same order as groups; groupAdapter reads this list
	 * directly.
	 */
	ArrayList<Map<String, String>> groupItems = new ArrayList<Map<String, String>>();
	private List<Friend> friends;
	/**
	 * Appended as the UserCustomerId2 query value in loadOtherCollectInfo; starts empty.
	 */
	String userCustomerId2 = "";
	String groupText = "";
	int sharePosition = 0;
	/**
	 * Filled from the "imageList" extra for share types "4" and "8"; sendFavoriteShare uses only
	 * its first entry.
	 */
	private ArrayList<String> imageList = new ArrayList<String>();

	/**
	 * The message being built or sent, shared by every send method and onMessageSend; for type "2"
	 * onCreate preloads it from the database.
	 */
	Message message;
	private MyLetterListView letterListView;
	private SortModelComparator sortComparator;
	PinnedHeaderListView contactsListView;
	private CharacterParser characterParser;
	ContactListAdapter friendAdapter;
	GroupListAdapter groupAdapter;
	Intent intent;

	private RelativeLayout titleLayout;
	private ImageView backImageView;
	private Map<String, String> extrasMap = null;
	/**
	 * When true the recipient is a group: messages get type "1", take the group's nickname and
	 * avatar as display fields, and have their content encoded by GroupMessageParser.
	 */
	public boolean isGroupMode = false;
	private List<Group> groups = new ArrayList<Group>();
	List<SortModel> sortModels = new ArrayList<SortModel>();
	/**
	 * Selects which payload onCreate reads and stays "0" when the intent has no "type" extra;
	 * sendProductShare branches on "3" and "5".
	 */
	String shareType = "0";
	/**
	 * Payload for type "3", for type "5" and for type "6" respectively, each cast from the
	 * "object" extra in onCreate.
	 */
	private PublicColectionItem.TypesEntity.FavoriteListEntity favoriteItem = null;
	private CollectionWshop.TypesEntity.StoreListEntity storeItem = null;
	private OtherCollectResponse collectResponse = null;
	/**
	 * Id of the conversation the activity was opened from; sendForwardedMessage compares it with
	 * the chosen recipient to choose between a broadcast and a direct send.
	 */
	private String userCustomerIdExtra;
	private String shareTitle;
	private String shareInfoId;
	private String shareUserCustomerId;
	/**
	 * Gid of the last locally saved message, kept so onMessageSend can delete that row once the
	 * server returns its own copy.
	 */
	private String messageGid;
	Intent resultIntent = new Intent();

	/**
	 * 填充好友列表内容
	 */
	private List<SortModel> convertFriendsToSortModels(List<Friend> friends) {
		// Builds one SortModel per friend, in list order, storing the friend's motto as the back
		// name. As a side effect each sort letter is added to sortLetters for the letter index.
		// characterParser must already be set; initView assigns it before initData calls this.
		List<SortModel> mFriendList = new ArrayList<SortModel>();
		int contractCount = friends.size();
		for (int i = 0; i < contractCount; i++) {
			SortModel sortModel = new SortModel();
			sortModel.setNiName(friends.get(i).name);
			sortModel.setBackName(friends.get(i).motto);
			sortModel.setUserCustomerName(friends.get(i).account);
			sortModel.setHeadImg(friends.get(i).icon);
			sortModel.setUserCustomerId(friends.get(i).UsercustomerId);
			sortModel.setCompanyName(friends.get(i).CompanyName);
			sortModel.setDeptName(friends.get(i).DeptName);
			sortModel.setProfession(friends.get(i).Profession);

			// Pinyin comes from the first non-blank value of back name and nickname, falling back
			// to the account name without a blank check.
			String pinyin = "";

			if (sortModel.getBackName() != null
					&& sortModel.getBackName().trim().length() > 0) {
				pinyin = characterParser.toPinyin(sortModel
						.getBackName());
			} else if (sortModel.getNiName() != null
					&& sortModel.getNiName().trim().length() > 0) {
				pinyin = characterParser.toPinyin(sortModel
						.getNiName());
			} else {
				pinyin = characterParser.toPinyin(sortModel
						.getUserCustomerName());
			}
			// Only the first pinyin character counts: pinyin "zhang" gives "Z", while a first
			// character like "1" fails the letter test and becomes "#".
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
				this.sortLetters.add(sortString.toUpperCase());
			} else {
				// "#" collects every non-letter initial; because sortLetters is a HashSet, each
				// letter is stored once however many friends share it.
				this.sortLetters.add("#");
				sortModel.setSortLetters("#");

			}

			mFriendList.add(sortModel);
		}
		return mFriendList;
	}

	/**
	 * Builds a product share for type "3" or a store share for type "5", then addresses, saves and
	 * sends it. Only these two types create a new message here; for any other type the steps below
	 * work on whatever this.message already holds.
	 */
	final void sendProductShare(String receiver, String receiver_headimg, String toUserNiName, String receiver_customerId) {
		if (shareType.equals("3")) {
			this.message = new Message();

			Map<String, String> map = new HashMap<String, String>();
			map.put("shangqing_title", favoriteItem.getProductName());
			map.put("shangqing_img", favoriteItem.getProductImage());
			map.put("shangqing_infoid", favoriteItem.getShangQingID() + "");

			// The URL is productDetailUrl followed by the product id and a MyUserCustomerId
			// parameter holding the current user's id.
			map.put("shangqing_url",
					ApiUrls.productDetailUrl + favoriteItem.getShangQingID()
							+ "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);

			map.put("shangqing_flag", "123");
			this.message.content = JSON.toJSONString(map);
			this.message.fileType = "8";
			this.message.file = null;

		} else if(shareType.equals("5")){
			this.message = new Message();

			Map<String, String> map = new HashMap<String, String>();
			map.put("storeName", storeItem.getStoreName());
			map.put("storeLogo", storeItem.getStoreLogo());
			map.put("providerID", storeItem.getProviderID() + "");
			map.put("userCustomerId",storeItem.getUserCustomerId()+"");

			this.message.content = JSON.toJSONString(map);
			this.message.fileType = "17";
			this.message.file = null;

		}
		// The gid is the current epoch time in milliseconds. messageGid keeps it because
		// onMessageSend deletes the local row by this gid when the server answers.
		this.message.gid = String.valueOf(System.currentTimeMillis());
		messageGid = message.gid;
		this.message.sender = CurrentUser.getInstance().userCustomerName;
		this.message.receiver = receiver;
		this.message.receiver_headimg = receiver_headimg;
		// In group mode the display fields carry the group's nickname and avatar, and the content
		// is wrapped together with the current user and file type. In one-to-one mode they carry
		// the current user's own profile.
		if (isGroupMode) {
			this.message.niname = toUserNiName;
			this.message.headimg = receiver_headimg;
			this.message.type = "1";
			message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
							message.content,UserDBManager.getManager().getCurrentUser(), "0",
							"", message.fileType);
		} else {
			this.message.niname = CurrentUser.getInstance().niName;
			this.message.headimg = CurrentUser.getInstance().headImg;
			this.message.type = "0";
		}
		this.message.receiver_niname = toUserNiName;
		this.message.receivercustomerid = receiver_customerId;
		this.message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		this.message.createTime = String.valueOf(System.currentTimeMillis());
		// A title of "b" is rewritten to "0" before saving; any other title is kept as is.
		if (this.message.title != null && this.message.title.equals("b")) {
			this.message.title = "0";
		}
		// Status "-1" is stored before the request starts; onMessageSend keeps it on failure and
		// replaces the row on success.
		message.status = "-1";
		MessageDBManager.getManager().saveMessage(message);
		new SendMessageRequester(message, this).execute();
		// finish is called right after the request is started, without waiting for onMessageSend.
		finish();
	}

	/**
	 * Builds the message from collectResponse by its info type. Types "7", "9" and "1" share
	 * title, image, id and URL keys; "11" carries the collected owner's id instead of a URL; "2"
	 * uses net_ keys; "6" and "8" restore a stored Message; "12" sends the raw info content; "13"
	 * builds an image map. For any other type this.message keeps its previous value.
	 */
	final void sendInfoShare(String receiver, String receiver_headimg, String toUserNiName, String receiver_customerId) {
		if (collectResponse.getInfoType().equals("7")) {
			this.message = new Message();

			Map<String, String> map = new HashMap<String, String>();
			// The publisher text is sent under the title key, here and in the branches that
			// follow.
			map.put("shangqing_title", collectResponse.getInfoPublisher());
			map.put("shangqing_img", collectResponse.getInfoImgUrl());
			map.put("shangqing_infoid", collectResponse.getInfoID());

			map.put("shangqing_url", collectResponse.getSourceUrl());

			map.put("shangqing_flag", "123");
			this.message.content = JSON.toJSONString(map);
			this.message.fileType = "9";
			this.message.file = null;

		} else if (collectResponse.getInfoType().equals("9")) {
			this.message = new Message();

			Map<String, String> map = new HashMap<String, String>();
			map.put("shangqing_title", collectResponse.getInfoPublisher());
			map.put("shangqing_img", collectResponse.getInfoImgUrl());
			map.put("shangqing_infoid", collectResponse.getInfoID());

			map.put("shangqing_url", collectResponse.getSourceUrl());

			map.put("shangqing_flag", "123");
			this.message.content = JSON.toJSONString(map);
			this.message.fileType = "10";
			this.message.file = null;

		} else if (collectResponse.getInfoType().equals("11")) {
			this.message = new Message();

			Map<String, String> map = new HashMap<String, String>();
			map.put("shangqing_title", collectResponse.getInfoPublisher());
			map.put("shangqing_img", collectResponse.getInfoImgUrl());
			map.put("shangqing_infoid", collectResponse.getInfoID());

			map.put("ShouCangedUserCustomerId",
					collectResponse.getShouCangedUserCustomerId());
			this.message.content = JSON.toJSONString(map);
			this.message.fileType = "11";
			this.message.file = null;

		}else if (collectResponse.getInfoType().equals("2")) {
			this.message = new Message();

			Map<String, String> map = new HashMap<String, String>();
			map.put("net_title", collectResponse.getWebSiteName());
			map.put("net_img", collectResponse.getInfoImgUrl());
			map.put("net_content", collectResponse.getInfoPublisher());
			map.put("net_url", collectResponse.getSourceUrl());
			map.put("net_shangyezixunID", collectResponse.getInfoID());

			this.message.content = JSON.toJSONString(map);
			this.message.fileType = "7";
			this.message.file = null;

		} else if (collectResponse.getInfoType().equals("1")) {
			this.message = new Message();

			Map<String, String> map = new HashMap<String, String>();
			map.put("shangqing_title", collectResponse.getInfoPublisher());
			map.put("shangqing_img", collectResponse.getInfoImgUrl());
			map.put("shangqing_infoid", collectResponse.getInfoID());

			map.put("shangqing_url", collectResponse.getSourceUrl());

			// Same keys as types "7" and "9", but with flag "o2oBulk" and file type "8".
			map.put("shangqing_flag", "o2oBulk");
			this.message.content = JSON.toJSONString(map);
			this.message.fileType = "8";
			this.message.file = null;

		} else if (collectResponse.getInfoType().equals("6")) {
			// The info content holds a whole Message as JSON, so its file type and the remaining
			// fields come from that stored message.
			this.message = JSON.parseObject(collectResponse.getInfoContent(), Message.class);
			// This is a plain substring test. Content containing both "user" and "infotype" is
			// parsed as JSON and replaced by its "content" value; the title is then "" for group
			// type "1" and "1" otherwise. For plain content the title is "" only when the stored
			// sender is the current user.
			if (message.content.contains("user")
					&& message.content.contains("infotype")) {
				JSONObject json = JSON.parseObject(message.content);
				message.content = json.getString("content");
				if (message.type.equals("1")) {
					message.title = "";
				} else {
					message.title = "1";
				}
			} else {
				if (message.sender
						.equals(CurrentUser.getInstance().userCustomerName)) {
					message.title = "";
				} else {
					message.title = "1";
				}
			}

		} else if (collectResponse.getInfoType().equals("8")) {
			// Handled exactly like type "6".
			this.message = JSON.parseObject(collectResponse.getInfoContent(), Message.class);

			if (message.content.contains("user")
					&& message.content.contains("infotype")) {
				JSONObject json = JSON.parseObject(message.content);
				message.content = json.getString("content");
				if (message.type.equals("1")) {
					message.title = "";
				} else {
					message.title = "1";
				}
			} else {
				if (message.sender
						.equals(CurrentUser.getInstance().userCustomerName)) {
					message.title = "";
				} else {
					message.title = "1";
				}
			}
		} else if (collectResponse.getInfoType().equals("12")) {
			// Sends the info content unchanged with no file type set.
			this.message = new Message();
			this.message.content = collectResponse.getInfoContent();
		} else if (collectResponse.getInfoType().equals("13")) {
			// Rebuilds an image message: ow/oh hold the big image size, tw/th the small one, and
			// the same URL fills both image and thumbnail.
			this.message = new Message();
			message.fileType = "1";
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("ow", collectResponse.getBimgWidth());
			map.put("oh", collectResponse.getBimgHeight());
			map.put("image", collectResponse.getInfoImgUrl());
			map.put("tw", collectResponse.getSimgWidth());
			map.put("th", collectResponse.getSimgHeight());
			map.put("thumbnail", collectResponse.getInfoImgUrl());

			message.content = JSON.toJSONString(map);
			message.file = null;
		}

		this.message.gid = String.valueOf(System.currentTimeMillis());
		messageGid = message.gid;
		this.message.sender = CurrentUser.getInstance().userCustomerName;
		this.message.receiver = receiver;
		this.message.receiver_headimg = receiver_headimg;
		if (isGroupMode) {
			this.message.niname = toUserNiName;
			this.message.headimg = receiver_headimg;
			this.message.type = "1";
			message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
							message.content,UserDBManager.getManager().getCurrentUser(), "0",
							"", message.fileType);
		} else {
			this.message.niname = CurrentUser.getInstance().niName;
			this.message.headimg = CurrentUser.getInstance().headImg;
			this.message.type = "0";
		}
		this.message.receiver_niname = toUserNiName;
		this.message.receivercustomerid = receiver_customerId;
		this.message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		this.message.createTime = String.valueOf(System.currentTimeMillis());
		if (this.message.title != null && this.message.title.equals("b")) {
			this.message.title = "0";
		}
		message.status = "-1";
		MessageDBManager.getManager().saveMessage(message);
		new SendMessageRequester(message, this).execute();
		finish();
	}

	/**
	 * Text queued to follow a successful send. onMessageSend passes it to sendMessage1, which
	 * clears it first so the text goes out only once.
	 */
	String pendingContent;

	/**
	 * Re-addresses the message already held in this.message, which onCreate loads by gid for type
	 * "2", to the chosen recipient with a fresh gid and create time.
	 */
	final void sendForwardedMessage(String uerCustomerName, String userCustomerHeadImg,String toUserNicName,String toUserCustomerId ) {
		message.gid = String.valueOf(System.currentTimeMillis());
		messageGid = message.gid;
		message.sender = CurrentUser.getInstance().userCustomerName;
		message.receiver = uerCustomerName;
		message.receiver_headimg = userCustomerHeadImg;
		if (isGroupMode) {
			message.niname = toUserNicName;
			message.headimg = userCustomerHeadImg;
			message.type = "1";
			// If the content contains both "content" and "infotype", it is replaced by its inner
			// "content" value, and the result is then group-encoded.
			if (message.content.contains("content")
					&& message.content.contains("infotype")) {
				JSONObject json = JSON.parseObject(message.content);
				message.content = json.getString("content");
			}
			message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
							message.content, UserDBManager.getManager().getCurrentUser(), "0", "",
							message.fileType);
		} else {
			message.niname = CurrentUser.getInstance().niName;
			message.headimg = CurrentUser.getInstance().headImg;
			message.type = "0";
			// The same unwrapping is done for one-to-one sends, but no group encoding follows.
			if (message.content.contains("content")
					&& message.content.contains("infotype")) {
				JSONObject json = JSON.parseObject(message.content);
				message.content = json.getString("content");
			}
		}
		message.receiver_niname = toUserNicName;
		message.receivercustomerid = toUserCustomerId;
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		message.createTime = String.valueOf(System.currentTimeMillis());
		message.status = "-1";
		if ("b".equals(message.title)) {
			message.title = "0";
		}
		MessageDBManager.getManager().saveMessage(message);

		// 转发给当前会话对象时交由聊天界面处理，否则直接发送
		if(!TextUtils.isEmpty(userCustomerIdExtra) && userCustomerIdExtra.equals(toUserCustomerId)){
			forwardToChatBroadcast();
		}else{
			new SendMessageRequester(message, this).execute();
		}
		finish();
	}

	/**
	 * Broadcasts the saved message with action "msgTranspond". The target id goes under "groupId"
	 * in group mode and under "UsercustomerId" otherwise, and it comes from the receiverCustomerId
	 * field, not from the arguments of sendForwardedMessage.
	 */
	private void forwardToChatBroadcast(){
		Intent intent = new Intent("msgTranspond");
		if (isGroupMode) {
			intent.putExtra("groupId", receiverCustomerId);
		} else {
			intent.putExtra("UsercustomerId", receiverCustomerId);
		}
		intent.putExtra("msg", message);
		MyFridendListOfShareActivity.this.sendBroadcast(intent);
	}

	/**
	 * Sends the fields read in onCreate for types "4" and "8" as file type "11": title, first
	 * image if any, info id and the collected user's id. The recipient comes from the receiver
	 * fields rather than from arguments, so those fields must be set first. The method also raises
	 * the static MessageFragment.needRefresh flag.
	 */
	final void sendFavoriteShare() {
		MessageFragment.needRefresh = true;
		this.message = new Message();

		this.message.gid = String.valueOf(System.currentTimeMillis());
		messageGid = message.gid;
		Map<String, String> map = new HashMap<String, String>();
		map.put("shangqing_title", shareTitle);
		// With no images the shangqing_img key is simply left out of the content.
		if (this.imageList != null && imageList.size() != 0) {

			map.put("shangqing_img", imageList.get(0));
		}

		map.put("shangqing_infoid", shareInfoId);

		map.put("ShouCangedUserCustomerId", shareUserCustomerId);
		this.message.content = JSON.toJSONString(map);
		this.message.sender = CurrentUser.getInstance().userCustomerName;
		this.message.receiver = receiver;
		this.message.receiver_headimg = receiverHeadImg;
		this.message.fileType = "11";
		this.message.file = null;
		if (isGroupMode) {
			this.message.niname = receiverNiName;
			this.message.headimg = receiverHeadImg;
			this.message.type = "1";
			message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
							message.content,
							UserDBManager.getManager().getCurrentUser(), "0",
							"", message.fileType);
		} else {

			this.message.niname = CurrentUser.getInstance().niName;
			this.message.headimg = CurrentUser.getInstance().headImg;
			this.message.type = "0";
		}

		this.message.receiver_niname = receiverNiName;
		this.message.receivercustomerid = receiverCustomerId;
		this.message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		this.message.createTime = String.valueOf(System.currentTimeMillis());
		message.status = "-1";
		if ("b".equals(this.message.title)) {
			this.message.title = "0";
		}
		MessageDBManager.getManager().saveMessage(message);

		new SendMessageRequester(message, this).execute();

		finish();
	}

	/**
	 * 初始化数据
	 */
	final void initData() {

		// 获取本地保存的好友列表
		friends = FriendDBManager.getManager().queryFriendList();

		// Conversion needs characterParser and sorting needs sortComparator; initView sets both
		// before calling this method.
		sortModels = convertFriendsToSortModels(friends);
		// Sorts in place with SortModelComparator; initView hands this same sorted list to the
		// contact adapter.
		Collections.sort(sortModels, sortComparator);
	}

	/**
	 * Distinct index letters, "#" included, shown as available in the letter list. Only
	 * convertFriendsToSortModels adds to it, and nothing here clears it.
	 */
	private HashSet<String> sortLetters = new HashSet<String>();

	/**
	 * Runs in a fixed order: parser and comparator first because initData depends on them, then
	 * the optional group header, the listeners, the data and the adapters.
	 */
	private void initView() {
		characterParser = CharacterParser.getInstance();
		sortComparator = new SortModelComparator();
		contactsListView = (PinnedHeaderListView) findViewById(R.id.contacts_list_view);
		letterListView = (MyLetterListView) findViewById(R.id.mLetterListView);

		backImageView = (ImageView) findViewById(R.id.imageView_back);
		TextView backName = (TextView) findViewById(R.id.back_name);
		backName.setText("选择生意圈或朋友");

		// 群列表适配
		LayoutInflater mInflater = LayoutInflater.from(this);
		LinearLayout linearLayout = (LinearLayout) mInflater.inflate(
				R.layout.my_group_layout, null);

		// The group header is built only when the intent has no "from" extra; otherwise groups
		// stays empty and only friends are listed.
		if (getIntent().getStringExtra("from")==null){
		 // Queries the current user's groups with flag "1", then parses each group's groupcontent
		 // into a map for the adapter.
		 groups = GroupDBManager.getManager().queryGroupList(
				 CurrentUser.getInstance().userCustomerId, "1");
		 int groupCount = groups.size();
		 for (int i = 0; i < groupCount; i++) {
			 groupItems
					 .add(ResponseParser.parseGroupInfo(groups.get(i).groupcontent));
		 }
		 groupAdapter = new GroupListAdapter(this, groupItems, true);
		 groupListView = (MyListView) linearLayout
				 .findViewById(R.id.list_view_group);
		 groupListView.setAdapter(groupAdapter);

		 // addHeaderView runs before setAdapter below; on Android versions before 4.4, ListView
		 // rejects header views added after an adapter is set.
		 contactsListView.addHeaderView(linearLayout);
		 handler.sendEmptyMessage(1012);
		 groupListView
				 .setOnItemClickListener(new ShareFriendItemClickListener(this));
		 }
		letterListView.setOnItemClickListener(new LetterSelectListener(this));
		contactsListView.setOnItemClickListener(new ShareItemClickListener(this));
		backImageView.setOnClickListener(new ShareFinishClickListener(this));
		initData();

		// The adapter uses the same sortModels list that initData just filled and sorted.
		friendAdapter = new ContactListAdapter(this, sortModels);
		contactsListView.setAdapter(friendAdapter);
		friendAdapter.notifyDataSetChanged();

		// Limits the letter index to initials that actually occur among the friends.
		letterListView.setAvailableLetters(sortLetters);
	}
    /**
     * Recipient account name, avatar, nickname and customer id, read by sendFavoriteShare,
     * sendMessage1 and forwardToChatBroadcast. No method here assigns them, so they must be set
     * before those calls.
     */
    String receiver ,receiverHeadImg ,receiverNiName,receiverCustomerId;

	/**
	 * Requests another user's collected info. The current user's id goes right after the base URL
	 * and again as UserCustomerId, and userCustomerId2 and the app's UserKey are also concatenated
	 * into the query without encoding. FriendShareCallback receives the reply.
	 */
	final void loadOtherCollectInfo() {
		HttpRequestManager
				.getInstance()
				.getText(
						ApiUrls.otherCollectInfoUrl
								+ CurrentUser.getInstance().userCustomerId
								+ "&UserCustomerId2="
								+ userCustomerId2
								+ "&UserCustomerId="
								+ CurrentUser.getInstance().userCustomerId
								+ "&UserKey="
								+ MChatApplication.getInstance().UserKey,new FriendShareCallback(this));
	}

	/**
	 * Fetches the friend list from the server, with the current user's id appended;
	 * FriendListCallback receives the reply.
	 */
	private void loadStoreFriendList() {
		HttpRequestManager
				.getInstance()
				.getText(
						ApiUrls.friendListUrl
								+ CurrentUser.getInstance().userCustomerId,new FriendListCallback(this));
	}

	/**
	 * 发送文字内容
	 *
	 * @param content
	 */
	private void sendMessage1(String content) {
		// Sends plain text to the receiver fields with an empty file type, and in group mode wraps
		// the text with GroupMessageParser. Unlike the share methods, it does not finish the
		// activity.
		this.message = new Message();
		message.gid = String.valueOf(System.currentTimeMillis());
		messageGid = message.gid;
		message.sender = CurrentUser.getInstance().userCustomerName;
		message.receiver = receiver;
		message.receiver_headimg = receiverHeadImg;
		message.fileType = "";
		message.file = null;
		if (isGroupMode) {
			message.type = "1";
			message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
							content, UserDBManager.getManager()
									.getCurrentUser(), "0", "",
							message.fileType);
			message.niname = receiverNiName;
			message.headimg = receiverHeadImg;
		} else {
			message.content = content;
			message.type = "0";
			message.niname = CurrentUser.getInstance().niName;
			message.headimg = CurrentUser.getInstance().headImg;
		}
		message.receiver_niname = receiverNiName;
		message.receivercustomerid = receiverCustomerId;
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		message.createTime = String.valueOf(System.currentTimeMillis());
		message.status = "-1";
		// Clearing pendingContent before the send stops onMessageSend from sending the same text
		// again on success.
		pendingContent = null;
		MessageDBManager.getManager().saveMessage(message);
		new SendMessageRequester(message, this).execute();
	}

/**
 * Created with this activity. initView posts what 1012 to it, and onResume posts what 0 after a
 * delay.
 */
Handler handler = new ShareListHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfriendlist_of_share);
		titleLayout = (RelativeLayout) findViewById(R.id.myfriendOfShare_title);
		// The friend table is read here only to test whether it is empty; the server list is
		// requested only in that case, and initData queries the table again for display.
		if (FriendDBManager.getManager().queryFriendList().size() == 0) {
			loadStoreFriendList();
		}
		intent = getIntent();

		userCustomerIdExtra = getIntent().getStringExtra("UsercustomerId");
		// Without a "type" extra shareType stays "0", and none of the payload blocks below match.
		if(intent.getStringExtra("type")!=null){
			shareType = getIntent().getStringExtra("type");
			Log.e("Lena", "----type---friend----" + shareType);
		}

		if (shareType.equals("2")) {
			// The message found by the "gid" extra goes straight into the message field for
			// sendForwardedMessage.
			message = MessageDBManager.getManager().queryMessageById(getIntent().getStringExtra("gid"));
		}
		if (shareType.equals("3")) {
			// Types "3", "5" and "6" carry a Serializable "object" extra, cast to the bean that
			// the matching send method reads.
			favoriteItem = (PublicColectionItem.TypesEntity.FavoriteListEntity) getIntent().getExtras().getSerializable("object");
		}

		// Types "4" and "8" read the same four extras for sendFavoriteShare; type "4" also logs
		// the image list.
		if (shareType.equals("4")) {
			Logger.debug("Marek", "**************************" + getIntent().getSerializableExtra("imageList"));
			shareTitle = getIntent().getStringExtra("content");
			shareInfoId = getIntent().getStringExtra("zhaopianqiangId");
			shareUserCustomerId = getIntent().getStringExtra("UserCustomerID");
			imageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
		}

		if (shareType.equals("5")) {
			getIntent().getExtras();
			storeItem=(CollectionWshop.TypesEntity.StoreListEntity) getIntent().getSerializableExtra("object");
		}

		if (shareType.equals("6")) {
			getIntent().getExtras();
			collectResponse = (OtherCollectResponse) getIntent().getSerializableExtra("object");

		}

		if (shareType.equals("8")) {
			shareTitle = getIntent().getStringExtra("content");
			shareInfoId = getIntent().getStringExtra("zhaopianqiangId");
			shareUserCustomerId = getIntent().getStringExtra("UserCustomerID");
			imageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
		}
		// initView runs last, after every payload field has been read from the intent.
		initView();
	}

	@Override
	public void onMessageSend(Message message) {
		// A null argument means the send failed, so this.message is saved again with status "-1".
		// Otherwise the row stored under messageGid is deleted, the returned message is saved in
		// its place, a sent sound plays, and any non-empty pendingContent is sent next.
		if (message == null) {
			this.message.status = "-1";
			MessageDBManager.getManager().saveMessage(this.message);/** 更新消息状态 */
		} else {
			MessageDBManager.getManager().deleteById(messageGid);
			MessageDBManager.getManager().saveMessage(message);
			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
			if (pendingContent != null && !pendingContent.isEmpty()) {
				sendMessage1(pendingContent);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}
	@Override
	public void onResume() {
		// When AppState.needReloadRequests is set, posts what 0 to the handler after 300 ms and
		// clears the flag, so one reload request is made per flag.
		if (AppState.needReloadRequests) {
			handler.sendEmptyMessageDelayed(0,300L);
			AppState.needReloadRequests = false;
		}
		// Resets the static shareEnabled flag each time the activity resumes.
		if(shareEnabled){
			shareEnabled=false;
		}
		super.onResume();
	}

}
