/*
 * Runs a one-to-one chat screen. Partner identifiers come from the launching Intent in initUnit,
 * which must run before initViews because the views read them. Stored history is read on
 * background threads and passed to the main thread through mHandler, which merges it into the
 * shared list that ChatListViewAdapter renders; the adapter is built by a Runnable posted just
 * ahead of the first page. Every outgoing item (text, voice, photo, card, location or forwarded
 * message) goes through submitToSendQueue and then sendNotifyDataListView, which appends it and
 * scrolls. A menu request at startup chains into a profile request that sets the title, and typed
 * text is kept as a draft.
 */
package com.galvanix.ichat.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.popup.SubMenuPopup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tornerio.bean.DraftMessageBean;
import com.tornerio.bean.MicroStationBean;
import com.tornerio.bean.response.AutoReplyResponse;
import com.tornerio.bean.response.ChatUserInfoResponse;
import com.tornerio.bean.response.MenuResponse;
import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.bean.response.UserMenuResponse;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.SendCardDialog;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.ui.AutoReplySelectActivity;
import com.tornerio.ui.MessageFragment;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.ui.SplanshActivity;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.AudioRecorder;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.RoundImageView;
import com.example.ui.R;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;
import com.galvanix.ichat.adapter.ChatListViewAdapter;
import com.galvanix.ichat.app.CIMMonitorFragmentActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.GlobalVoicePlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.app.URLConstant;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Page;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.component.ChatListView;
import com.galvanix.ichat.component.CustomInputPanelView;
import com.galvanix.ichat.component.SimpleInputPanelView;
import com.galvanix.ichat.db.DraftMessageDBManager;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.network.HttpAPIRequester;
import com.galvanix.ichat.network.HttpAPIResponser;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.BitmapUtil;
import com.galvanix.ichat.util.ChatRecordTimeAscComparator;
import com.galvanix.ichat.util.MessageUtil;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

/**
 * 好友会话窗口
 */
@SuppressLint("ShowToast")
public class ChatFriendMessageActivity extends CIMMonitorFragmentActivity implements
		View.OnClickListener, ChatListView.OnPreviouListener, SimpleInputPanelView.OnOperationListener,
		HttpAPIResponser, AppPermissions.PermissionCallbacks {
	/**
	 * The what code of the handler message that initBackName sends from its worker thread. Its obj
	 * holds the friend's remark name, or "" when none was found, and the handler turns it into the
	 * title.
	 */
	private static final int INIT_BACK_NAME = 65;
	private static final int READ_ANDROID_PERMISSION_STATE = 3;

	/**
	 * 输入框
	 */
	public CustomInputPanelView customInputPanelView;
	/**
	 * Posted by both loadChatRecord and initDbOperation with the queried page in obj. The handler
	 * passes it to updateList on the main thread.
	 */
	private static final int LOAD_MESSAGE_COMPLETE = 64;// 读取聊天记录完成
	private ChatListViewAdapter adapter;// 会话适配器
	/**
	 * Keywords from the user-menu response. A non-empty list changes the input hint and lets
	 * gotoSelectAutoReplyActivity open the keyword picker.
	 */
	private ArrayList<String> autoReplyList;
	/**
	 * The card_* fields are filled from the contact-picker result (request code 100) in
	 * onActivityResult. The handler later reads them back when it builds the card map for message
	 * 10101, so they must be set before the card dialog confirms.
	 */
	private String card_backname;
	private String card_dept;
	private String card_headimg;
	private String card_niname;
	private String card_profress;
	private ChatListView chatListView;
	/**
	 * 点击加好友的按钮
	 */
	private TextView addfriend;
	/**
	 * 关注按钮
	 **/
	private RelativeLayout addfriend_guanzhu_layout;

	private ImageView business_back;

	private RelativeLayout message_layout;
	private RoundImageView others_headImg;

	/** 聊天对方的id */
	private String otherAccountId;

	/**
	 * 暂时做聊天头像使用 头像url
	 */
	private String otherHeadImg = "";
	/**
	 * Starts as "" and is replaced only by a non-null "UserCustomerId" extra. An empty value hides
	 * the header image in initViews, and mReceiver only appends broadcast messages whose
	 * receivercustomerid equals this value.
	 */
	private String otherUserCustomerId = "";
	/**
	 * Created anew for each recording in startRecord: a random UUID name under Constant.CACHE_DIR.
	 * The recorder is given "<path>.raw" and "<path>", and only the file name is sent, so the file
	 * must stay in the cache directory.
	 */
	private File voiceFile;
	/**
	 * Top-level buttons from the user-menu response. Indexes 0, 1 and 2 belong to view1, view2 and
	 * view3, and the message_layout click uses a non-empty list to decide whether to show the menu
	 * bar.
	 */
	private ArrayList<UserMenuResponse.ButtonEntity> yijimenulist;
	/**
	 * Sub-buttons of each top-level button, copied in doUserMenuDetail. A non-empty list makes a
	 * tap on the matching view open a SubMenuPopup instead of running the button's own action.
	 */
	private ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> menu1_list;
	private ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> menu2_list;
	private ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> menu3_list;
	private ArrayList<MenuResponse.MainMenuEntity> menu_list;

	/**
	 * Rebuilt on every tap of a menu button, so only the latest popup is held here.
	 */
	private SubMenuPopup mPanel_Class_PopupWindow;
	Context mContext = this;

	/**
	 * 当前页
	 */
	private int currentPage = 1;
	/**
	 * Created in onActivityResult for request code 100 and given mHandler. The handler branch for
	 * 10101 sends the card and then dismisses this dialog.
	 */
	private SendCardDialog mSend_Msg_Dialog;
	/**
	 * 申请好友状态
	 */
	private String isFromGuanzhu;

	/** 是否已关注 **/
	private String isGuanzhued;

	/**
	 * 聊天对方的真实姓名
	 */
	private String othersName = "123456";

	/**
	 * 会话消息
	 */
	private ArrayList<com.galvanix.ichat.bean.Message> list;
	private TextView title;

	/**
	 * Static flag read and cleared in onResume. When it is true, the remark name stored under
	 * "backNameString" in the settings preferences becomes the title, and the stored value is then
	 * blanked so it is applied once.
	 */
	public static boolean isCheck;

	/**
	 * A horizontal bar that holds view1 to view3 with equal weights. It is shown in place of
	 * customInputPanelView when menu mode is active.
	 */
	private LinearLayout panel_menu;
	private ImageView panel_menu_image;
	private TextView panel_item1;
	private TextView panel_item2;
	private TextView panel_item3;
	/**
	 * view1 to view3 are inflated once without a parent and are added to panel_menu again each
	 * time a menu is built. An Android view can have only one parent, so doUserMenuDetail removes
	 * all three before re-adding them.
	 */
	private View view1;
	private View view2;
	private View view3;
	private TextView hint_text;
	private TextView hint_text_;
	/**
	 * The "settings" preference file. It holds "backNameString" for onResume and the per-group
	 * "<userCustomerId><groupId>_addType" keys that submitToSendQueue checks.
	 */
	private SharedPreferences mSharedPreferences;
	private SharedPreferences.Editor editor;
	private CircleLoadingDialog mLoadingDialog;
	/**
	 * Passed unchanged as the "isResult" extra to PersonanInformationActivity by both profile
	 * launchers.
	 */
	private String isResult = "";
	private ImageView panel_menu_span_image1;
	private ImageView panel_menu_span_image2;
	private ImageView panel_menu_span_image3;
	private ImageView messageImageView_;
	/**
	 * A non-empty value switches the screen to group-relay mode. History then comes from
	 * queryChamberMessage with AccountID, read marking is skipped, and outgoing messages are built
	 * by messageAssembly for mGroupID with an extra @ message sent to the group.
	 */
	private String fromMessage;
	private String mGroupID;
	private String mGroupName;
	private String groupHead;
	/**
	 * Copied into the format field of each group-relay message by messageAssembly.
	 */
	private String formatAccount;
	private String currentUserCustomerId;
	/**
	 * When true, startGetUserInfo replaces otherHeadImg and othersId with the values from the
	 * profile response and refreshes the header image.
	 */
	private boolean isFromCompanyName;
	/**
	 * The remark name. For the title it wins over othersName, which wins over othersId. It can
	 * come from the Intent, from initBackName, or from preferences in onResume.
	 */
	private String backName;
	/**
	 * The draft found for this chat on the worker thread in initDbOperation, assigned on the main
	 * thread. doUserMenuDetail restores it instead of switching to the menu bar.
	 */
	private DraftMessageBean dbean;

	/**
	 * The current user from UserDBManager. It is assigned in the Runnable that initDbOperation
	 * posts, just before the adapter is created, and it supplies the sender account, name and icon
	 * for every outgoing message. It is null until that Runnable runs.
	 */
	private User self;

	/**
	 * 聊天对方的休闲号
	 */
	private String othersId = "admin";

	/**
	 * 业务员加自已用
	 */
	private String AccountID;

	/**
	 * 公司名称
	 */
	private String Company;
	private MessageLoadingDialog progressDialog;

	/**
	 * 消息类型
	 */
	private String messageType = "0";
	/**
	 * Every text change is written to the draft table by the watcher set up in initViews. Clearing
	 * it, which sendNotifyDataListView and the clear broadcast both do, therefore also deletes the
	 * stored draft.
	 */
	private EditText messageEditText;
	private TextView voiceButton;

	/**
	 * Set by startRecord and reset at the end of the ACTION_UP branch. While it is true, finger
	 * moves update the cancel hint and release decides between sending and deleting the recording.
	 */
	boolean isVoiceRecording = false;

	/**
	 * The active recorder, or null when idle. startRecord stops and releases any leftover instance
	 * before creating a new one, and ACTION_UP releases it and sets it back to null.
	 */
	private AudioRecorder util = null;

	/**
	 * startTime and endTime bound a recording. The sent duration is (endTime - startTime) / 1000
	 * in whole seconds: 2700 ms gives "2", while 900 ms gives 0, so that recording is deleted
	 * instead of sent.
	 */
	private long startTime;

	private long endTime;

	/**
	 * Built by sendAllyRequest and read back by getRequestParams when requester runs. It has to be
	 * assigned before requester.execute is called.
	 */
	private RequestMessage message;
	/**
	 * Created with this activity as its HttpAPIResponser. It calls getRequestParams for the body
	 * and reports through onRequest, onSuccess and onFailed.
	 */
	private HttpAPIRequester requester;

	/**
	 * Starts as an empty entity, so the title and profile code can call its getters before
	 * startGetUserInfo replaces it with the first entry of the response.
	 */
	private ChatUserInfoResponse.UserInfoEntity userInfoEntity = new ChatUserInfoResponse.UserInfoEntity();

	private String from = "100";
	/**
	 * Defaults to "0" and is overwritten by the "type" extra. The value "2" skips header setup,
	 * blocks opening the profile, forces outgoing message type "200", and makes a direct tap on
	 * the first menu button load the news list.
	 */
	private String type = "0";

	/**
	 * One map reused for every request. getRequestParams overwrites the same five keys each time,
	 * so values never carry over from a different key set.
	 */
	private HashMap<String, Object> apiParams = new HashMap<String, Object>();

	private String bgImageUrl = "";

	/**
	 * Empty until initGetWeiZhanUrl gets a response whose web status is 1. The first tap on
	 * chat_web_iv while it is empty only starts that fetch; a later tap sends the card.
	 */
	private String webUrl = "";

	private String hasHongdian;

	/**
	 * Registered in initUnit for two actions and unregistered in onDestroy. One action clears the
	 * input box, which through the text watcher also deletes the draft; the other closes this
	 * screen.
	 */
	private BroadcastReceiver mBroadCastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction().trim();
			if (StringUtils.isEmpty(action)) {
				return;
			}
			if (action.equals("com.ui.MessageFragment.clear_message")) {
				messageEditText.setText("");
			} else if (action.equals("com.tornerio.ui.SocialContactActivity")) {
				finish();
			}
		}

	};

	/**
	 * Html5 send card
	 */
	private String card_company;
	/**
	 * card_usercustomername and card_usercustomerid are filled from the picker result together
	 * with the other card_* fields.
	 */
	private String card_usercustomername;
	private String card_usercustomerid;

	/**
	 * Starts true and is set to false whenever the audio permission has to be requested. After the
	 * user grants it, the next press finds the flag false, so it only sets the flag back to true
	 * without recording, and the press after that starts recording.
	 */
	private boolean mHasAudioPermission = true;

	/**
	 * 进行处理消息的handler
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread. Loaders, initBackName and sendNotifyDataListView post to
			// it, and SendCardDialog receives it as well, so every UI change coming from worker
			// threads passes through here.
			switch (msg.what) {
			case LOAD_MESSAGE_COMPLETE:
				List<com.galvanix.ichat.bean.Message> items = (List<com.galvanix.ichat.bean.Message>) msg.obj;
				updateList(items);
				break;

			// Builds the card map from the card_* fields saved when the picker returned. It is
			// sent as file type "4" with title "0", and then the confirmation dialog is dismissed.
			case 10101:
				Map<String, String> card_message = new HashMap<String, String>();
				card_message.put("UserCustomerId", card_usercustomerid);
				card_message.put("niName", card_niname);
				card_message.put("UserCustomerName", card_usercustomername);
				card_message.put("HeadImg", card_headimg);
				card_message.put("CompanyName", card_company);
				card_message.put("DeptName", card_dept);
				card_message.put("Profession", card_profress);
				submitToSendQueue(
							JSON.toJSONString(card_message), null, "4", "0",null);
				mSend_Msg_Dialog.dismiss();
				break;
			// Posted 100 ms after each append in sendNotifyDataListView. Selecting index
			// list.size() brings the newest row into view once the list has taken in the adapter
			// change.
			case 1024:
				// 滚动到底部
				chatListView.setSelection(list.size());
				break;
			// An empty obj keeps the current backName, which may come from the Intent. The title
			// then uses the first non-empty of backName, othersName and othersId.
			case INIT_BACK_NAME:
				String name = (String) msg.obj;
				if (!TextUtils.isEmpty(name)) {
					backName = name;
				}
				if (StringUtils.isNotEmpty(backName)) {
					title.setText(backName);
				} else {
					if (othersName != null && othersName.length() > 0) {
						title.setText(othersName);

					} else {
						title.setText(othersId);

					}
				}
				break;
			}
		}
	};
	/**
	 * 执行消息数据UI变更操作的广播
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		// Handles "msgTranspond" broadcasts registered in onCreate. The carried message is
		// appended only to the list and adapter; nothing here writes it to the database.
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			com.galvanix.ichat.bean.Message message = (com.galvanix.ichat.bean.Message) intent
					.getSerializableExtra("msg");
			// Only messages addressed to this partner's customer id are shown. A broadcast for any
			// other conversation is ignored.
			if (message != null
					&& message.receivercustomerid.equals(otherUserCustomerId)) {

				// When CommonUtils reports that the interval since the last shown time has
				// expired, this row gets a time header and lastTime moves to its timestamp, so
				// later rows are measured from it.
				if (CommonUtils.isMessageIntervalExpired(Long
						.parseLong(message.createTime))) {
					message.setShowTime(true);
					MChatApplication.getInstance().lastTime = Long
							.parseLong(message.createTime);
				}

				list.add(message);
				adapter.notifyDataSetChanged();
				// 滚动到底部
				chatListView.setSelection(chatListView.getBottom());

			}

		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initUnit fills the Intent-derived fields before initViews reads type, otherHeadImg,
		// otherUserCustomerId and othersId. The receiver for forwarded messages is registered last
		// and unregistered in onDestroy.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_chat);
		MessageFragment.isChatting = true;
		initUnit();
		initViews();
		IntentFilter filter = new IntentFilter();
		filter.addAction("msgTranspond");
		registerReceiver(mReceiver, filter);
	}

	/**
	 * 初始化UI部分
	 */
	public void initViews() {
		// 置正在读取标指
		Constant.BuildIconUrl.isReading = true;
		// 返回
		business_back = (ImageView) this
				.findViewById(R.id.business_imageButton_back);
		// Also stores or clears the draft before finishing; see onClick.
		business_back.setOnClickListener(this);
		// 标题
		title = (TextView) this.findViewById(R.id.TITLE_TEXT);
		// The adapter built later wraps this same list instance. Code that replaced the list
		// instead of mutating it would leave the adapter showing stale data.
		this.list = new ArrayList<com.galvanix.ichat.bean.Message>();

		chatListView = (ChatListView) this.findViewById(R.id.chat_list);

		chatListView.setOnPreviouListener(this);
		// Any touch on the list hides the keyboard and both bottom panels. It returns false so the
		// list still scrolls and the pull-to-load gesture still reaches ChatListView.
		chatListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				CommonUtils.hideKeyboard(mContext, v);
				findViewById(R.id.emoticoPanelView).setVisibility(View.GONE);
				findViewById(R.id.panelAioTool).setVisibility(View.GONE);
				return false;
			}
		});
		others_headImg = (RoundImageView) this
				.findViewById(R.id.TOP_RIGHT_IMAGEBUTTON);
		// Type "2" skips header setup entirely. Otherwise the header image is shown only when a
		// partner customer id is known.
		if (!type.equals("2")) {
			others_headImg.setUserHeadImageUrl(otherHeadImg);
			others_headImg.setOnClickListener(this);
			if (TextUtils.isEmpty(otherUserCustomerId)) {
				others_headImg.setVisibility(View.GONE);
			} else {
				others_headImg.setVisibility(View.VISIBLE);
			}
		}

		customInputPanelView = (CustomInputPanelView) findViewById(R.id.customInputPanelView);
		customInputPanelView.setOnOperationListener(this);
		customInputPanelView.changeLayout();
		voiceButton = (TextView) this.findViewById(R.id.voiceButton);
		// Starts the worker thread that loads the remark name, draft, current user and first page.
		// Its posted Runnable uses messageEditText, which is assigned further down. That is fine
		// because the post runs only after this method and onCreate have returned on the main
		// thread.
		initDbOperation();
		addfriend_guanzhu_layout = (RelativeLayout) findViewById(R.id.purchase_click);
		addfriend = (TextView) findViewById(R.id.addfriend_text);
		addfriend.setOnClickListener(this);
		hint_text = (TextView) findViewById(R.id.hint_text);
		hint_text_ = (TextView) findViewById(R.id.hint_text_);
		message_layout = (RelativeLayout) findViewById(R.id.message_layout);
		message_layout.setOnClickListener(this);
		panel_menu = (LinearLayout) findViewById(R.id.panel_menu);
		panel_menu_image = (ImageView) findViewById(R.id.panel_menu_image);
		panel_menu_image.setOnClickListener(this);
		// Inflated without a parent so that doMainMenu, doUserMenuDetail and doSubMenu can set
		// layout params and add them to panel_menu later.
		view1 = View.inflate(mContext, R.layout.panel_menu_class, null);
		panel_item1 = (TextView) view1.findViewById(R.id.panel_item1);
		panel_menu_span_image1 = (ImageView) view1
				.findViewById(R.id.panel_menu_span_image1);
		view2 = View.inflate(mContext, R.layout.panel_menu_class_two, null);
		panel_item2 = (TextView) view2.findViewById(R.id.panel_item2);
		panel_menu_span_image2 = (ImageView) view2
				.findViewById(R.id.panel_menu_span_image2);
		view3 = View.inflate(mContext, R.layout.panel_menu_class_three, null);
		panel_item3 = (TextView) view3.findViewById(R.id.panel_item3);
		panel_menu_span_image3 = (ImageView) view3
				.findViewById(R.id.panel_menu_span_image3);
		this.findViewById(R.id.chat_web_iv).setOnClickListener(this);

		// When "IsFromKeFu" is "yes", the header image is hidden and customInputPanelView hides
		// part of its views.
		if (getIntent().getStringExtra("IsFromKeFu") != null
				&& "yes".equals(getIntent().getStringExtra("IsFromKeFu"))) {
			others_headImg.setVisibility(View.GONE);
			customInputPanelView.hiddenViews();

		}

		messageImageView_ = (ImageView) findViewById(R.id.messageImageView_);
		messageImageView_.setVisibility(View.GONE);

		// Tapping the input opens the panel and scrolls to the bottom after 200 ms, so the scroll
		// happens after the panel has started to change the layout. The focus listener below does
		// the same when focus arrives by other means.
		findViewById(R.id.messageEditText).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						customInputPanelView.show();

						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								chatListView.setSelection(chatListView
										.getBottom());
							}
						}, 200);
					}
				});

		findViewById(R.id.messageEditText).setOnFocusChangeListener(
				new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {

							customInputPanelView.show();

							mHandler.postDelayed(new Runnable() {

								@Override
								public void run() {
									chatListView.setSelection(chatListView
											.getBottom());
								}
							}, 200);
						}
					}
				});

		messageEditText = (EditText) findViewById(R.id.messageEditText);
		// The draft is keyed by othersId and the current userCustomerId. Empty text deletes it; a
		// lone "@", the prefix the hint mentions, is not stored, and any other text is saved with
		// type "1".
		messageEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				String content_ = messageEditText.getText().toString();

				if (StringUtils.isEmpty(content_)) {
					DraftMessageDBManager.getManager().deleteDraftMessageBean(
							othersId,
							CurrentUser.getInstance().userCustomerId);
				} else {
					DraftMessageBean bean = new DraftMessageBean();
					if (!content_.equals("@")) {
						bean.setContent(content_);
						bean.setUserid(othersId);
						bean.setGroupid(CurrentUser.getInstance().userCustomerId);
						bean.setType("1");
						DraftMessageDBManager.getManager().saveDraftMessage(
								bean);
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 得当前角色的菜单
		startGetUserCustomerInfoMenu();

		listViewItemToFit();

		// 绑定与上下左右转换的窗口
		customInputPanelView.bindListView(chatListView, mHandler);

	}

	private void listViewItemToFit() {
	}

	/**
	 * 读取消息数据
	 */
	public void loadChatRecord() {
		// Reads one page on a worker thread using the currentPage value at that moment. onPreviou
		// has already incremented it, and the result is posted back as LOAD_MESSAGE_COMPLETE.
		new Thread() {
			@Override
			public void run() {
				super.run();
				List<com.galvanix.ichat.bean.Message> items = null;
				if (!StringUtils.isEmpty(fromMessage)) {
					items = MessageDBManager.getManager()
							.queryChamberMessage(othersId, AccountID,
									currentPage);
				} else {
					items = MessageDBManager.getManager().queryMessage(othersId,
							currentPage);
				}
				Message msg = new Message();
				msg.what = LOAD_MESSAGE_COMPLETE;
				msg.obj = items;
				mHandler.sendMessage(msg);
			}
		}.start();
	}

	private void updateList(List<com.galvanix.ichat.bean.Message> items) {
		// Ends the pull indicator first so it stops whether or not rows came back. A page with
		// fewer than 10 rows marks history as fully loaded.
		chatListView.previousComplete();
		if (items != null && items.size() < 10) {
			chatListView.setIsLoadOver(true);
		}
		// The new page is merged and the whole list re-sorted ascending. lastTime restarts at the
		// oldest message, and each later message whose interval has expired gets a time header, so
		// headers stay correct after older rows are inserted.
		if (items != null && !items.isEmpty()) {
			list.addAll(items);
			Collections.sort(list, new ChatRecordTimeAscComparator());
			MChatApplication.getInstance().lastTime = Long
					.parseLong(list.get(0).createTime);
			list.get(0).setShowTime(true);
			Logger.debug("msg", ">>>>>>>>>size====" + list.size());
			for (int i = 0; i < list.size(); i++) {
				if (CommonUtils.isMessageIntervalExpired(Long
						.parseLong(list.get(i).createTime))) {
					list.get(i).setShowTime(true);
					MChatApplication.getInstance().lastTime = Long
							.parseLong(list.get(i).createTime);
				}
			}
			adapter.notifyDataSetChanged();
			// On page 1 the list jumps to the newest row. For an older page, selecting
			// items.size() puts the previously top row back where the user was, since the new rows
			// now sit above it.
			if (currentPage == 1) {
				chatListView.setSelection(list.size());
			} else {
				chatListView.setSelection(items.size());
			}
		} else {
			// A null or empty page undoes the increment from onPreviou. For example, if page 3
			// returns nothing, currentPage goes back to 2, and the next pull asks for page 3
			// again.
			currentPage--;
		}
	}

	/**
	 * Hold-to-talk is handled at the activity level so the release is seen even after the finger
	 * leaves the button. Each event position is compared with the button's bounds from
	 * getLocationInWindow, and super is still called so child views get the event.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		if (voiceButton == null) {
			voiceButton = (TextView) findViewById(R.id.voiceButton);
		}

		// While the voice button is hidden, for example in text mode, touches pass straight
		// through.
		if (voiceButton.getVisibility() != View.VISIBLE) {
			return super.dispatchTouchEvent(event);
		}

		int location[] = new int[2];
		voiceButton.getLocationInWindow(location);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// 判断是否在录音键中
			if (event.getY() >= location[1]
					&& event.getY() <= (location[1] + voiceButton.getHeight())
					&& event.getX() >= location[0]
					&& event.getX() <= (location[0] + voiceButton.getWidth())) {
				// A press inside the button only starts recording when the permission is present;
				// see onCallAudioPermission.
				onCallAudioPermission();
			}

			break;
		case MotionEvent.ACTION_MOVE:

			// While recording, the hint switches to its red warning whenever the finger is outside
			// the button, which signals that releasing there discards the recording.
			if (isVoiceRecording) {

				if (event.getY() >= location[1]
						&& event.getY() <= (location[1] + voiceButton
								.getHeight())
						&& event.getX() >= location[0]
						&& event.getX() <= (location[0] + voiceButton.getWidth())) {

					((TextView) findViewById(R.id.voiceHintText))
							.setText("上滑手指，取消发送");
					findViewById(R.id.voiceHintText).setBackgroundDrawable(
							null);

				} else {
					((TextView) findViewById(R.id.voiceHintText))
							.setText("松开手指，取消发送");
					findViewById(R.id.voiceHintText).setBackgroundResource(
							R.drawable.red_bg);
				}
			}

			break;
		case MotionEvent.ACTION_UP:

			// The recorder is stopped and released before the file is used, and the hint UI is
			// reset in every case. Then the release position and duration decide: inside with at
			// least one whole second sends the duration as content and the file name as file with
			// type "2"; anything else deletes the file.
			if (isVoiceRecording) {
				endTime = System.currentTimeMillis();
				try {
					util.stop();
					util.setChannel(1);
					util.release();
					util = null;

				} catch (Exception e) {
					e.printStackTrace();
				}
				voiceButton
						.setBackgroundResource(R.drawable.corners_bg_voice_gray);
				findViewById(R.id.voice_hint_layout).setVisibility(View.GONE);
				((TextView) findViewById(R.id.voiceHintText))
						.setText("上滑手指，取消发送");
				findViewById(R.id.voiceHintText)
						.setBackgroundDrawable(null);

				// 判断是否在录音键中
				if (event.getY() >= location[1]
						&& event.getY() <= (location[1] + voiceButton
								.getHeight())
						&& event.getX() >= location[0]
						&& event.getX() <= (location[0] + voiceButton.getWidth())) {
					if (((endTime - startTime) / 1000) > 0) {
						submitToSendQueue(
								(endTime - startTime) / 1000	+ "", voiceFile.getName(), "2", "0", null);
					} else {
						FileUtils.deleteQuietly(voiceFile);
					}
				} else {
					FileUtils.deleteQuietly(voiceFile);
				}
			} else {
				voiceButton
						.setBackgroundResource(R.drawable.corners_bg_voice_gray);
				findViewById(R.id.voice_hint_layout).setVisibility(View.GONE);
			}
			// Reset after each release, even if no recording was running, so a stray press cannot
			// leave the move hints active.
			isVoiceRecording = false;
			break;
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onConnectionFailed(Exception e) {
		super.onConnectionFailed(e);
		Logger.info("lyr", "0000000000000000000000000000");
	}

	@Override
	public void onConnectionSucceed() {
		super.onConnectionSucceed();
		Logger.info("lyr", "11111111111111111111111111111");

	}

	/**
	 * Returns null when othersId is not in the local friend table. Callers turn that into the
	 * retain flag "0" (not a friend) or "1" for startPersonActivity.
	 */
	public Object getOthers() {
		return FriendDBManager.getManager().queryFriend(othersId);
	}

	/**
	 * The flag and the pressed background are set before the try block, so ACTION_UP still resets
	 * the UI if the recorder fails to start. startTime is taken right before start so the measured
	 * duration covers only the recording.
	 */
	private void startRecord() {

		GlobalMediaPlayer.getPlayer().start(R.raw.startrecord);

		isVoiceRecording = true;

		voiceButton.setBackgroundResource(R.drawable.corners_bg_voice_gray_press);

		try {

			// 显示录音提示布局
			findViewById(R.id.voice_hint_layout).setVisibility(View.VISIBLE);
			// 启动话筒动画
			ImageView flashAnim = (ImageView) findViewById(R.id.voice_hint_flash);
			((AnimationDrawable) flashAnim.getDrawable()).start();

			voiceFile = new File(Constant.CACHE_DIR + "/"
					+ UUID.randomUUID().toString());

			if (util != null) {
				util.stop();
				util.setChannel(1);
				util.release();
				util = null;
			}
			util = new AudioRecorder(null, voiceFile.getAbsolutePath()
					+ ".raw", voiceFile.getAbsolutePath());

			startTime = System.currentTimeMillis();

			util.start();

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	/**
	 * Called by requester while it runs the request started in sendAllyRequest. It copies that
	 * RequestMessage's five fields into the shared map.
	 */
	@Override
	public Map<String, Object> getRequestParams() {
		apiParams.put("content", message.content);
		apiParams.put("title", message.title);
		apiParams.put("sender", message.sender);
		apiParams.put("receiver", message.receiver);
		apiParams.put("type", message.type);
		return apiParams;
	}

	/**
	 * Opens the keyword picker only when keywords were loaded. The choice returns with request
	 * code 201 and is sent through sendAutoReplay.
	 */
	public void gotoSelectAutoReplyActivity() {

		Intent intent = new Intent(mContext, AutoReplySelectActivity.class);

		if (autoReplyList != null && autoReplyList.size() > 0) {

			intent.putStringArrayListExtra("autoReplyList", autoReplyList);

			startActivityForResult(intent, 201);
			overridePendingTransition(R.anim.anim_from_down_in,
					R.anim.anim_from_down_out);

		}

	}

	/**
	 * Requests main and sub menus with a fixed customer id. The main list goes to doMainMenu and
	 * the sub list to doSubMenu; a null body or list is skipped.
	 */
	private void startSouMaiMenu() {
		String strUrl = ApiUrls.souMaiMenuUrl
				+ "UserCustomerId=" + "www";

		HttpRequestManager.getInstance().getText(strUrl,
				new ResponseCallback<MenuResponse>() {

					@Override
					public void onError() {
					}

					@Override
					public void onSuccess(MenuResponse body) {
						if (body == null) {
							return;
						}
						List<MenuResponse.MainMenuEntity> mainmenilist = body.getMainMenu();
						if (mainmenilist != null) {
							doMainMenu(mainmenilist);
						}
						List<MenuResponse.MainMenuEntity> submenlist = body.getSubMenu();
						if (submenlist != null) {
							doSubMenu(submenlist);
						}
					}
				});
	}

	/**
	 * First sets visibility. In follow mode ("1") the menu bar replaces the input when there are
	 * items, and only menu_line shows when there are none; outside follow mode the input shows and
	 * the menu is hidden. Then 1 to 3 views are added with equal weights; any other count adds
	 * none.
	 */
	private void doMainMenu(List<MenuResponse.MainMenuEntity> list) {
		ArrayList<MenuResponse.MainMenuEntity> mainmenulist = (ArrayList<MenuResponse.MainMenuEntity>) list;
		if (isFromGuanzhu != null && isFromGuanzhu.equals("1")) {
			if (mainmenulist != null && mainmenulist.size() > 0) {
				customInputPanelView.setVisibility(View.GONE);
				panel_menu.setVisibility(View.VISIBLE);

				findViewById(R.id.menu_line).setVisibility(View.GONE);
				findViewById(R.id.menu_line_panel).setVisibility(View.VISIBLE);
			} else {
				customInputPanelView.setVisibility(View.GONE);
				panel_menu.setVisibility(View.GONE);
				findViewById(R.id.menu_line).setVisibility(View.VISIBLE);
				findViewById(R.id.menu_line_panel).setVisibility(View.GONE);
			}

		} else {
			customInputPanelView.setVisibility(View.VISIBLE);
			panel_menu.setVisibility(View.GONE);
			findViewById(R.id.menu_line).setVisibility(View.GONE);
			findViewById(R.id.menu_line_panel).setVisibility(View.GONE);
		}

		if (mainmenulist != null && mainmenulist.size() == 1) {
			panel_menu.setOrientation(LinearLayout.HORIZONTAL);
			panel_menu.setWeightSum(1.0F);
			view1.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			panel_item1.setText(mainmenulist.get(0).getMenuName());
			panel_menu.addView(view1);

		} else if (mainmenulist != null && mainmenulist.size() == 2) {
			panel_menu.setOrientation(LinearLayout.HORIZONTAL);
			panel_menu.setWeightSum(2.0F);
			view1.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			view2.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			panel_item1.setText(mainmenulist.get(0).getMenuName());
			panel_item2.setText(mainmenulist.get(1).getMenuName());
			panel_menu.addView(view1);
			panel_menu.addView(view2);
		} else if (mainmenulist != null && mainmenulist.size() == 3) {
			panel_menu.setOrientation(LinearLayout.HORIZONTAL);
			panel_menu.setWeightSum(3);
			view1.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			view2.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			view3.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			panel_item1.setText(mainmenulist.get(0).getMenuName());
			panel_item2.setText(mainmenulist.get(1).getMenuName());
			panel_item3.setText(mainmenulist.get(2).getMenuName());
			panel_menu.addView(view1);
			panel_menu.addView(view2);
			panel_menu.addView(view3);
		}
	}

	/**
	 * Builds the buttons from the response. A non-empty keyword list becomes autoReplyList and
	 * changes the input hint to point at the "@" auto-reply mode.
	 */
	private void resultUserMenu(UserMenuResponse body) {
		if (body == null) {
			return;
		}
		List<UserMenuResponse.ButtonEntity> buttons = body.getButton();
		if (buttons != null) {
			doUserMenuDetail(buttons);
		}
		List<String> keywords = body.getKeyword();
		if (keywords != null) {
			autoReplyList = (ArrayList<String>) keywords;
			if (autoReplyList.size() > 0) {
				customInputPanelView.messageEditText.setHint("输入@进入自动应答模式");
			}
		}
	}

	/**
	 * Removing view1 to view3 first lets this run again after doMainMenu or an earlier call
	 * without adding a view that already has a parent.
	 */
	private void doUserMenuDetail(List<UserMenuResponse.ButtonEntity> list) {

		yijimenulist = (ArrayList<UserMenuResponse.ButtonEntity>) list;
		if(yijimenulist.size()>0){
			messageImageView_.setVisibility(View.VISIBLE);
		}

		panel_menu.removeView(view1);
		panel_menu.removeView(view2);
		panel_menu.removeView(view3);

		// In follow mode with buttons, a saved draft for this partner wins: the text is restored
		// and the keyboard shown. Without a draft the menu bar replaces the input.
		if (isFromGuanzhu != null && isFromGuanzhu.equals("1")) {
			if (yijimenulist != null && yijimenulist.size() > 0) {

				if (dbean != null && othersId.equals(dbean.getUserid())) {
					messageEditText.setText(dbean.getContent());
					messageEditText.setFocusable(true);
					messageEditText.setFocusableInTouchMode(true);
					messageEditText.requestFocus();
					CommonUtils.showKeyboard(ChatFriendMessageActivity.this,
							messageEditText);
				} else {
					customInputPanelView.setVisibility(View.GONE);
					panel_menu.setVisibility(View.VISIBLE);

					findViewById(R.id.menu_line).setVisibility(View.GONE);
					findViewById(R.id.menu_line_panel).setVisibility(
							View.VISIBLE);

				}

			} else {
				customInputPanelView.setVisibility(View.GONE);
				panel_menu.setVisibility(View.GONE);
				findViewById(R.id.menu_line).setVisibility(View.VISIBLE);
				findViewById(R.id.menu_line_panel).setVisibility(View.GONE);
			}

		} else {
			customInputPanelView.setVisibility(View.VISIBLE);
			panel_menu.setVisibility(View.GONE);
			findViewById(R.id.menu_line).setVisibility(View.GONE);
			findViewById(R.id.menu_line_panel).setVisibility(View.GONE);
		}

		// Each case from 1 to 3 buttons sets equal weights, names the views and copies each
		// button's sub-buttons into menu1_list to menu3_list. A null sub-button list leaves that
		// copy empty. Counts above 3 add no views.
		if (yijimenulist != null && yijimenulist.size() == 1) {
			panel_menu.setOrientation(LinearLayout.HORIZONTAL);
			panel_menu.setWeightSum(1.0F);
			view1.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			panel_item1.setText(yijimenulist.get(0).getName());

			menu1_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();

			List<UserMenuResponse.ButtonEntity.SubButtonEntity> sub_list1 = yijimenulist
					.get(0).getSub_button();
			if (sub_list1 != null) {
				menu1_list.addAll(sub_list1);
			}
			panel_menu.addView(view1);
		} else if (yijimenulist != null && yijimenulist.size() == 2) {
			panel_menu.setOrientation(LinearLayout.HORIZONTAL);
			panel_menu.setWeightSum(2.0F);
			view1.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			view2.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			panel_item1.setText(yijimenulist.get(0).getName());
			panel_item2.setText(yijimenulist.get(1).getName());

			menu1_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();
			menu2_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();

			List<UserMenuResponse.ButtonEntity.SubButtonEntity> sub_list1 = yijimenulist
					.get(0).getSub_button();
			if (sub_list1 != null) {
				menu1_list.addAll(sub_list1);
			}

			List<UserMenuResponse.ButtonEntity.SubButtonEntity> sub_list2 = yijimenulist
					.get(1).getSub_button();
			if (sub_list2 != null) {
				menu2_list.addAll(sub_list2);
			}

			panel_menu.addView(view1);
			panel_menu.addView(view2);
		} else if (yijimenulist != null && yijimenulist.size() == 3) {
			panel_menu.setOrientation(LinearLayout.HORIZONTAL);
			panel_menu.setWeightSum(3);
			view1.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			view2.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			view3.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					1.0F));
			panel_item1.setText(yijimenulist.get(0).getName());
			panel_item2.setText(yijimenulist.get(1).getName());
			panel_item3.setText(yijimenulist.get(2).getName());

			menu1_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();
			menu2_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();
			menu3_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();

			List<UserMenuResponse.ButtonEntity.SubButtonEntity> sub_list1 = yijimenulist
					.get(0).getSub_button();
			if (sub_list1 != null) {
				menu1_list.addAll(sub_list1);
			}

			List<UserMenuResponse.ButtonEntity.SubButtonEntity> sub_list2 = yijimenulist
					.get(1).getSub_button();
			if (sub_list2 != null) {
				menu2_list.addAll(sub_list2);
			}

			List<UserMenuResponse.ButtonEntity.SubButtonEntity> sub_list3 = yijimenulist
					.get(2).getSub_button();
			if (sub_list3 != null) {
				menu3_list.addAll(sub_list3);
			}

			panel_menu.addView(view1);
			panel_menu.addView(view2);
			panel_menu.addView(view3);

		}

		// The expand indicator shows only when that button has sub-buttons. The null checks on the
		// indicator views come after they have already been dereferenced in the else branch.
		if (menu1_list != null && menu1_list.size() > 0
				&& panel_menu_span_image1 != null) {
			panel_menu_span_image1.setVisibility(View.VISIBLE);
		} else {
			panel_menu_span_image1.setVisibility(View.GONE);
		}

		if (menu2_list != null && menu2_list.size() > 0
				&& panel_menu_span_image2 != null) {
			panel_menu_span_image2.setVisibility(View.VISIBLE);
		} else {
			panel_menu_span_image2.setVisibility(View.GONE);
		}

		if (menu3_list != null && menu3_list.size() > 0
				&& panel_menu_span_image3 != null) {
			panel_menu_span_image3.setVisibility(View.VISIBLE);
		} else {
			panel_menu_span_image3.setVisibility(View.GONE);
		}

		// When the first button has sub-buttons, a popup opens above it. With two entries the lift
		// is twice the button height plus 10; otherwise it is 40 dp per entry plus 10. For
		// example, at 3x density with 3 entries and the button top at 1800 px: 1800 - 120*3 - 10 =
		// 1430.
		view1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 二级菜单不为空时弹出菜单
				if (menu1_list != null && menu1_list.size() > 0) {
					mPanel_Class_PopupWindow = new SubMenuPopup(mContext,
							menu1_list, view1, type, ChatFriendMessageActivity.this);

					int location[] = new int[2];
					v.getLocationOnScreen(location);
					Logger.debug("Orion", "是是是是是是----" + v.getHeight());
					int yPos = 0;
					if (menu1_list.size() == 2) {
						yPos = location[1] - v.getHeight() * 2 - 10;
					} else {
						yPos = location[1]
								- CommonUtils.dp2px(
										ChatFriendMessageActivity.this, 40)
								* menu1_list.size() - 10;
					}

					mPanel_Class_PopupWindow
							.setBackgroundDrawable(new BitmapDrawable());

					// A popup is not shown while the activity is finishing, because its window may
					// no longer accept new windows.
					if (!isFinishing()) {
						mPanel_Class_PopupWindow
								.showAtLocation(
										view1,
										Gravity.NO_GRAVITY,
										location[0]
												+ v.getWidth()
												/ 2
												- view1.getMeasuredWidth() / 2,
										yPos);

					}

				} else {

					// 直接点击一级菜单
					if (yijimenulist != null && yijimenulist.get(0) != null) {

						// When type does not end in "2", a "view" button opens its URL and name in
						// ShowNetPagesActivity and a "click" button sends its key through
						// sendAutoReplay. When type ends in "2", the news list is fetched instead.
						if (!type.endsWith("2")) {
							String menuType = yijimenulist.get(0).getType();
							if ("view".equals(menuType)) {
								Intent list_intent = new Intent(mContext,
										ShowNetPagesActivity.class);
								Logger.debug("msg", ">>>>>>>>url1==="
										+ yijimenulist.get(0).getUrl());
								list_intent.putExtra("url", yijimenulist.get(0)
										.getUrl());
								list_intent.putExtra("AccountID", "");
								list_intent.putExtra("ShangqingTitle", "");
								list_intent.putExtra("CompanyName", "");
								list_intent.putExtra("otherUserCustomerId",
										otherUserCustomerId);
								list_intent.putExtra("name", yijimenulist.get(0)
										.getName());
								startActivity(list_intent);
							} else if ("click".equals(menuType)) {
								sendAutoReplay(yijimenulist.get(0).getKey());
							}
						} else {
							startGetMenuNewsList();
						}

					}
				}

			}
		});

		// Same pattern for the second button. The popup is anchored to panel_menu and lifted by
		// twice view2's measured height for two entries. Direct actions do not check type here.
		view2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 二级菜单不为空时弹出菜单
				if (menu2_list != null && menu2_list.size() > 0) {
					mPanel_Class_PopupWindow = new SubMenuPopup(mContext,
							menu2_list, view2, type, ChatFriendMessageActivity.this);
					int location[] = new int[2];
					view2.getLocationOnScreen(location);
					Logger.debug("Orion",
							"是是是是是是----" + location[1] + "0000000000000"
									+ mPanel_Class_PopupWindow.getHeight());
					int yPos = 0;
					if (menu2_list.size() == 2) {
						yPos = location[1] - view2.getMeasuredHeight() * 2 - 10;
					} else {
						yPos = location[1]
								- CommonUtils.dp2px(
										ChatFriendMessageActivity.this, 40)
								* menu2_list.size() - 10;
					}

					mPanel_Class_PopupWindow
							.setBackgroundDrawable(new BitmapDrawable());

					if (!isFinishing()) {
						mPanel_Class_PopupWindow
								.showAtLocation(
										panel_menu,
										Gravity.NO_GRAVITY,
										location[0]
												+ v.getWidth()
												/ 2
												- view2.getMeasuredWidth() / 2,
										yPos);
					}

				} else {

					// 直接点击一级菜单
					if (yijimenulist != null && yijimenulist.get(1) != null) {
						String menuType = yijimenulist.get(1).getType();
						if ("view".equals(menuType)) {
							Intent list_intent = new Intent(mContext,
									ShowNetPagesActivity.class);
							Logger.debug("msg", ">>>>>>>>url2==="
									+ yijimenulist.get(0).getUrl());
							list_intent.putExtra("url", yijimenulist.get(1)
									.getUrl());
							list_intent.putExtra("AccountID", "");
							list_intent.putExtra("ShangqingTitle", "");
							list_intent.putExtra("CompanyName", "");
							list_intent.putExtra("otherUserCustomerId",
									otherUserCustomerId);
							list_intent.putExtra("name", yijimenulist.get(1)
									.getName());
							startActivity(list_intent);
						} else if ("click".equals(menuType)) {
							sendAutoReplay(yijimenulist.get(1).getKey());
						}
					}
				}

			}
		});

		// For the third button, 1, 3, 4, 5 or more entries lift the popup by view3's measured
		// height per entry plus 20, while two entries use the tapped view's height times 2 plus
		// 10.
		view3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 二级菜单不为空时弹出菜单
				if (menu3_list != null && menu3_list.size() > 0) {
					mPanel_Class_PopupWindow = new SubMenuPopup(mContext,
							menu3_list, view3, type, ChatFriendMessageActivity.this);
					int location[] = new int[2];
					v.getLocationOnScreen(location);
					Logger.debug("Orion", "是是是是是是----" + v.getHeight());
					int yPos = 0;
					if (menu3_list.size() == 1) {
						yPos = location[1] - view3.getMeasuredHeight() * 1 - 20;
					} else if (menu3_list.size() == 2) {
						yPos = location[1] - v.getHeight() * 2 - 10;
					} else if (menu3_list.size() == 3) {
						yPos = location[1] - view3.getMeasuredHeight() * 3 - 20;
					} else if (menu3_list.size() == 4) {
						yPos = location[1] - view3.getMeasuredHeight() * 4 - 20;
					} else if (menu3_list.size() == 5) {
						yPos = location[1] - view3.getMeasuredHeight() * 5 - 20;
					} else {
						yPos = location[1] - view3.getMeasuredHeight()
								* menu3_list.size() - 20;
					}

					mPanel_Class_PopupWindow
							.setBackgroundDrawable(new BitmapDrawable());

					if (!isFinishing()) {
						mPanel_Class_PopupWindow
								.showAtLocation(
										view3,
										Gravity.NO_GRAVITY,
										location[0]
												+ v.getWidth()
												/ 2
												- view3.getMeasuredWidth() / 2,
										yPos);
					}
				} else {

					if (yijimenulist != null && yijimenulist.get(2) != null) {

						// This local type hides the activity's type field. Inside this branch it
						// is the menu button's type ("view" or "click").
						String type = yijimenulist.get(2).getType();
						if ("view".equals(type)) {
							String url = yijimenulist.get(2).getUrl();

							Intent list_intent = null;

							// For URLs containing "WeiDian", the query after "?" is split on "&"
							// and the first parameter containing "AccountId" loses its first 10
							// characters, the length of "AccountId=". For example,
							// "AccountId=8812" becomes "8812", which is stored in otherAccountId
							// and passed on as "AccountID".
							if (url.contains("WeiDian")) {
								list_intent = new Intent(mContext,
										ShowNetPagesActivity.class);

								String[] strArray = url.substring(url.indexOf("?") + 1).split("&");
								for (int i = 0, len = strArray.length; i < len; i++) {
									String str = strArray[i];
									if (str.contains("AccountId")) {
										otherAccountId = str.substring(10);
										break;
									}
								}

							} else {
								list_intent = new Intent(mContext,
										ShowNetPagesActivity.class);
							}

							Logger.debug("msg", ">>>>>>>>url3===" + url);
							list_intent.putExtra("url", url);
							list_intent.putExtra("AccountID", otherAccountId);
							list_intent.putExtra("ShangqingTitle", "");
							list_intent.putExtra("CompanyName", "");
							list_intent.putExtra("otherUserCustomerId",
									otherUserCustomerId);
							list_intent.putExtra("name", yijimenulist.get(2)
									.getName());
							startActivity(list_intent);

						} else if ("click".equals(type)) {
							if (yijimenulist.get(2) != null) {

								String key = yijimenulist.get(2).getKey();
								sendAutoReplay(key);
							}
						}

					}
				}

			}
		});

	}

	/**
	 * Groups the sub-menu entries by the first character of MenuId: "1…" goes to the first button,
	 * "2…" to the second, "3…" to the third, and other or empty ids are dropped. Only name and URL
	 * are copied. These lists are locals that hide the fields, so the listeners set here use them
	 * and the fields stay unchanged.
	 */
	private void doSubMenu(List<MenuResponse.MainMenuEntity> list) {
		int size = 0;
		ArrayList<MenuResponse.MainMenuEntity> list_menu = (ArrayList<MenuResponse.MainMenuEntity>) list;
		if (list_menu != null) {

			size = list_menu.size();
		}

		final ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> menu1_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();
		final ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> menu2_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();
		final ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity> menu3_list = new ArrayList<UserMenuResponse.ButtonEntity.SubButtonEntity>();

		if (list_menu != null && list_menu.size() > 0) {
			for (int i = 0, len = list_menu.size(); i < len; i++) {

				String menuid = list_menu.get(i).getMenuId();

				if (menuid != null && menuid.length() > 0) {
					menuid = menuid.substring(0, 1);
				}

				MenuResponse.MainMenuEntity me = list_menu.get(i);
				UserMenuResponse.ButtonEntity.SubButtonEntity sbe = new UserMenuResponse.ButtonEntity.SubButtonEntity();
				if (me != null) {
					sbe.setName(me.getMenuName());
					sbe.setUrl(me.getMenuUrl());
				}
				if ("1".equals(menuid)) {
					menu1_list.add(sbe);
				} else if ("2".equals(menuid)) {
					menu2_list.add(sbe);
				} else if ("3".equals(menuid)) {
					menu3_list.add(sbe);
				}

			}

		}

		if (menu1_list.size() > 0 && panel_menu_span_image1 != null) {
			panel_menu_span_image1.setVisibility(View.VISIBLE);
		} else {
			panel_menu_span_image1.setVisibility(View.GONE);
		}

		if (menu2_list.size() > 0 && panel_menu_span_image2 != null) {
			panel_menu_span_image2.setVisibility(View.VISIBLE);
		} else {
			panel_menu_span_image2.setVisibility(View.GONE);
		}

		if (menu3_list.size() > 0 && panel_menu_span_image3 != null) {
			panel_menu_span_image3.setVisibility(View.VISIBLE);
		} else {
			panel_menu_span_image3.setVisibility(View.GONE);
		}

		// These listeners replace whatever doUserMenuDetail set, since each view holds one click
		// listener. Direct actions still read URLs from yijimenulist, so they depend on the user
		// menu having loaded.
		view1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 二级菜单不为空时弹出菜单
				if (menu1_list != null && menu1_list.size() > 0) {
					mPanel_Class_PopupWindow = new SubMenuPopup(mContext,
							menu1_list, view1, type, ChatFriendMessageActivity.this);

					int location[] = new int[2];
					v.getLocationOnScreen(location);
					Logger.debug("Orion", "是是是是是是----" + v.getHeight());
					int yPos = 0;
					// Unlike doUserMenuDetail, every entry count uses the same lift: 40 dp per
					// entry plus 10.
					yPos = location[1]
							- CommonUtils.dp2px(
									ChatFriendMessageActivity.this, 40)
							* menu1_list.size() - 10;

					mPanel_Class_PopupWindow
							.setBackgroundDrawable(new BitmapDrawable());

					if (!isFinishing()) {
						mPanel_Class_PopupWindow
								.showAtLocation(
										view1,
										Gravity.NO_GRAVITY,
										location[0]
												+ v.getWidth()
												/ 2
												- view1.getMeasuredWidth() / 2,
										yPos);

					}
				} else {
					// 直接点击一级菜单
					if (yijimenulist != null && yijimenulist.get(0) != null) {
						if (!type.endsWith("2")) {
							Intent list_intent = new Intent(mContext,
									ShowNetPagesActivity.class);
							list_intent.putExtra("url", yijimenulist.get(0)
									.getUrl());
							list_intent.putExtra("AccountID", "");
							list_intent.putExtra("ShangqingTitle", "");
							list_intent.putExtra("CompanyName", "");
							list_intent.putExtra("otherUserCustomerId",
									otherUserCustomerId);
							startActivity(list_intent);
						} else {
							startGetMenuNewsList();
						}

					}
				}

			}
		});

		view2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (menu2_list != null && menu2_list.size() > 0) {
					mPanel_Class_PopupWindow = new SubMenuPopup(mContext,
							menu2_list, view2, type, ChatFriendMessageActivity.this);
					int location[] = new int[2];
					view2.getLocationOnScreen(location);
					Logger.debug("Orion",
							"是是是是是是----" + location[1] + "0000000000000"
									+ mPanel_Class_PopupWindow.getHeight());
					int yPos = 0;
					yPos = location[1]
							- CommonUtils.dp2px(
									ChatFriendMessageActivity.this, 40)
							* menu2_list.size() - 10;

					mPanel_Class_PopupWindow
							.setBackgroundDrawable(new BitmapDrawable());

					if (!isFinishing()) {
						mPanel_Class_PopupWindow
								.showAtLocation(
										panel_menu,
										Gravity.NO_GRAVITY,
										location[0]
												+ v.getWidth()
												/ 2
												- view2.getMeasuredWidth() / 2,
										yPos);
					}
				} else {
					if (yijimenulist != null && yijimenulist.get(1) != null) {
						Intent list_intent = new Intent(mContext,
								ShowNetPagesActivity.class);
						list_intent.putExtra("url", yijimenulist.get(1)
								.getUrl());
						list_intent.putExtra("AccountID", "");
						list_intent.putExtra("ShangqingTitle", "");
						list_intent.putExtra("CompanyName", "");
						list_intent.putExtra("otherUserCustomerId",
								otherUserCustomerId);
						startActivity(list_intent);
					}
				}

			}
		});

		view3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (menu3_list != null && menu3_list.size() > 0) {
					mPanel_Class_PopupWindow = new SubMenuPopup(mContext,
							menu3_list, view3, type, ChatFriendMessageActivity.this);
					int location[] = new int[2];
					v.getLocationOnScreen(location);
					Logger.debug("Orion", "是是是是是是----" + v.getHeight());
					int yPos = 0;
					yPos = location[1]
							- CommonUtils.dp2px(
									ChatFriendMessageActivity.this, 40)
							* menu3_list.size() - 10;

					mPanel_Class_PopupWindow
							.setBackgroundDrawable(new BitmapDrawable());

					if (!isFinishing()) {
						mPanel_Class_PopupWindow
								.showAtLocation(
										view3,
										Gravity.NO_GRAVITY,
										location[0]
												+ v.getWidth()
												/ 2
												- view3.getMeasuredWidth() / 2,
										yPos);
					}
				} else {

					if (yijimenulist != null && yijimenulist.get(2) != null) {
						Intent list_intent = new Intent(mContext,
								ShowNetPagesActivity.class);
						list_intent.putExtra("url", yijimenulist.get(2)
								.getUrl());
						list_intent.putExtra("AccountID", "");
						list_intent.putExtra("ShangqingTitle", "");
						list_intent.putExtra("CompanyName", "");
						list_intent.putExtra("otherUserCustomerId",
								otherUserCustomerId);
						startActivity(list_intent);
					}

				}

			}
		});

	}

	/**
	 * 初始化单元
	 */
	private void initUnit() {
		// Reads every launch extra into fields. Missing values fall back to defaults: othersId
		// becomes "admin", othersName "123456", type "0", and from "100".
		requester = new HttpAPIRequester(this);
		mSharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		othersId = this.getIntent().getStringExtra("othersId");
		fromMessage = this.getIntent().getStringExtra("fromMessage");
		mGroupID = this.getIntent().getStringExtra("GroupID");
		mGroupName = this.getIntent().getStringExtra("mGroupName");
		groupHead = this.getIntent().getStringExtra("groupHead");
		formatAccount = this.getIntent().getStringExtra("formatAccount");
		currentUserCustomerId = this.getIntent().getStringExtra(
				"currentUserCustomerId");
		isFromCompanyName = this
				.getIntent().getBooleanExtra("isFromCompanyName", false);
		if (getIntent().getStringExtra("backname") != null) {
			backName = this.getIntent().getStringExtra("backname");
		}

		// Several request builders map "admin" to "www" for the username, and error toasts are
		// skipped for "admin", so this default affects both.
		if (StringUtils.isEmpty(othersId)) {
			othersId = "admin";
		}

		othersName = this.getIntent().getStringExtra("othersName");

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ui.MessageFragment.clear_message");
		filter.addAction("com.tornerio.ui.SocialContactActivity");
		// Registered here and unregistered in onDestroy; see mBroadCastReceiver.
		registerReceiver(mBroadCastReceiver, filter);

		if (StringUtils.isEmpty(othersName)) {
			othersName = "123456";
		}

		if (getIntent().getStringExtra("type") != null) {
			type = this.getIntent().getStringExtra("type");
		}

		if (getIntent().getStringExtra("UserCustomerId") != null) {
			otherUserCustomerId = this.getIntent().getStringExtra(
					"UserCustomerId");
		}

		otherHeadImg = this.getIntent().getStringExtra("headimg");
		isFromGuanzhu = this.getIntent().getStringExtra("isFromGuanzhu");

		// In follow mode without a signed-in user, the splash screen starts and finish is called.
		// finish only schedules closing, so onCreate still goes on into initViews.
		if ("1".equals(isFromGuanzhu)) {
			if ("false".equals(CommonUtils.checkCurrentUser())) {
				Intent login_Intent = new Intent(this, SplanshActivity.class);
				startActivity(login_Intent);
				finish();
			}
		}
		if (getIntent().getStringExtra("from") != null) {
			from = getIntent().getStringExtra("from");
		}

		isGuanzhued = getIntent().getStringExtra("IsGuanZhued");

		AccountID = this.getIntent().getStringExtra("AccountID");
		Company = this.getIntent().getStringExtra("Company");
		if (getIntent().getStringExtra("BgImgUrl") != null) {
			bgImageUrl = getIntent().getStringExtra("BgImgUrl");
		}

		hasHongdian = getIntent().getStringExtra("hasHongdian");
	}

	/**
	 * Fetches the partner's details and overwrites othersId, otherHeadImg and othersName from the
	 * first entry, then refreshes the header image if the view exists.
	 */
	private void initUserdate() {
		String strUrl = ApiUrls.userCustomerDetailUrl + "UserCustomerId=" + otherUserCustomerId;
		HttpRequestManager.getInstance().getText(strUrl,
				new ResponseCallback<List<UserInfoResponse>>() {

					@Override
					public void onError() {
					}

					@Override
					public void onSuccess(List<UserInfoResponse> body) {
						if (body != null && body.size() > 0) {
							othersId = body.get(0).getUserCustomerId();
							otherHeadImg = body.get(0).getHeadImg();
							othersName = body.get(0).getNiName();
							if (others_headImg != null) {
								others_headImg.setUserHeadImageUrl(otherHeadImg);
							}
						}
					}
				});
	}

	private void initDbOperation() {
		// The remark-name lookup, read marking (skipped in group-relay mode), draft search and
		// current-user load run off the main thread. Then a Runnable is posted and the first page
		// is sent to the same handler.
		new Thread() {
			@Override
			public void run() {
				super.run();

				initBackName();

				if(StringUtils.isEmpty(fromMessage)) {
					MessageDBManager.getManager().readBySender(othersId);
				}
				final DraftMessageBean draftMessageBean = DraftMessageDBManager.getManager().searchDraftMessageBean(othersId
						.trim(), CurrentUser.getInstance().userCustomerId);
				final User currentUser = UserDBManager.getManager().getCurrentUser();
				// This Runnable is queued before the LOAD_MESSAGE_COMPLETE message on the same
				// handler. self and the adapter therefore exist before updateList calls
				// adapter.notifyDataSetChanged.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						dbean = draftMessageBean;
						// The draft is restored only when it belongs to this partner and is not
						// just "@". The input is focused and the keyboard opened so typing can
						// continue.
						if (dbean != null && StringUtils.isNotEmpty(dbean.getUserid()) && dbean.getUserid().equals(othersId)) {
							if (!dbean.getContent().equals("@")) {
								messageEditText.setText(dbean.getContent());
								messageEditText.setFocusable(true);
								messageEditText.setFocusableInTouchMode(true);
								messageEditText.requestFocus();
								CommonUtils.showKeyboard(ChatFriendMessageActivity.this, messageEditText);
							}
						}
						self = currentUser;
						iniChatListViewAdapter();
					}
				});

				List<com.galvanix.ichat.bean.Message> items = null;
				if (!StringUtils.isEmpty(fromMessage)) {
					items = MessageDBManager.getManager()
							.queryChamberMessage(othersId, AccountID,
									currentPage);
				} else {
					items = MessageDBManager.getManager().queryMessage(othersId,
							currentPage);
				}
				Message msg = new Message();
				msg.what = LOAD_MESSAGE_COMPLETE;
				msg.obj = items;
				mHandler.sendMessage(msg);

			}
		}.start();
	}

	/**
	 * The adapter's display name is othersName, or othersId when the name is blank. The callback
	 * opens the partner's profile unless the partner is the current user or the type is "2".
	 */
	private void iniChatListViewAdapter() {
		if (othersName != null && othersName.trim().length() > 0) {
			adapter = new ChatListViewAdapter(this, list, othersId, othersName,
					otherUserCustomerId, otherHeadImg, self);
		} else {
			adapter = new ChatListViewAdapter(this, list,othersId , othersId,
					otherUserCustomerId, otherHeadImg, self);
		}

		adapter.setOnBtnClickListener(new ChatListViewAdapter.ChatBtnClickImpl() {

			@Override
			public void btnClick() {
				if (otherUserCustomerId != null
						&& !otherUserCustomerId.equals(CurrentUser.getInstance()
								.leaguerId) && !type.equals("2")) {

					Object obj = getOthers();
					if (obj == null) {
						startPersonActivity("0");
					} else {
						startPersonActivity("1");
					}
				}

			}
		});

		chatListView.setAdapter(adapter);

	}

	/**
	 * Called by ChatListView when the user pulls for older history. updateList undoes the
	 * increment if the page comes back empty.
	 */
	@Override
	public void onPreviou() {
		// 下一页
		this.currentPage ++;
		// 加载聊天记录
		loadChatRecord();
	}
	
	/**
	 * Compresses the picture into file and then renames the file to a new UUID. The JSON body
	 * holds the original size (ow, oh), the thumbnail size (tw, th), and the image and thumbnail
	 * names. When getThumbnail returns a separate bitmap, the file field becomes "image,thumb";
	 * otherwise thumbnail repeats the image name and file holds one name. It is sent as file type
	 * "1".
	 */
	public void packToSend(Bitmap image, File file) {

		Bitmap s_bitmap = null;

		s_bitmap = BitmapUtil.compressionAndSavePhoto(image, file);

		StringBuffer fileName = new StringBuffer();

		String image_name = StringUtils.getUUID();
		//将原图重命名为UUID
		file.renameTo(new File(Constant.CACHE_DIR + "/"
				+ image_name));

		Map<String,Object> body = new HashMap<String, Object>();
		body.put("ow", s_bitmap.getWidth());
		body.put("oh", s_bitmap.getHeight());
		body.put("image", image_name);
		//生成缩略图
		String thumbnail_name = StringUtils.getUUID();

		fileName.append(image_name);

		Bitmap t_bitmap = BitmapUtil.getThumbnail(s_bitmap, thumbnail_name);

		body.put("tw", t_bitmap.getWidth());
		body.put("th", t_bitmap.getHeight());
		if (t_bitmap != s_bitmap) {
			body.put("thumbnail", thumbnail_name);
			fileName.append(',');
			fileName.append(thumbnail_name);
		} else {
			body.put("thumbnail", image_name);
		}


		submitToSendQueue(
				JSON.toJSONString(body), fileName.toString(), "1", "0", null);

	}

	/**
	 * Applies a remark name saved elsewhere while this screen was in the background, with the
	 * company in parentheses when known, then blanks the stored value.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (isCheck) {
			isCheck = false;
			backName = mSharedPreferences.getString("backNameString",
					null);
			if (StringUtils.isNotEmpty(backName)) {
				if (userInfoEntity != null
						&& !TextUtils.isEmpty(userInfoEntity.getCompany())) {
					title.setText(backName + "(" + userInfoEntity.getCompany() + ")");
				} else {
					title.setText(backName);
				}
				editor.putString("backNameString", "").commit();
			}
		}

	}

	@Override
	public void onFailed(Exception e) {
		this.hideProgressDialog();
	}

	/**
	 * Only return code CODE_200 shows the waiting-for-verification toast. Other codes only close
	 * the progress dialog.
	 */
	@Override
	public void onSuccess(Object body, List<?> list, Page headers, String code,
			String msg) {
		this.hideProgressDialog();


		if (CIMConstant.ReturnCode.CODE_200.equals(code)) {
			showToask("发送请求成功，等待对方验证!");
		}

	}

	/**
	 * A new dialog is created on each call, and hideProgressDialog only dismisses the latest one.
	 */
	@Override
	public void showProgressDialog(String message, boolean indeterminate) {
		progressDialog = new MessageLoadingDialog(mContext);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	@Override
	public void hideProgressDialog() {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onRequest() {
		this.showProgressDialog("正在请求,请稍后......", true);
	}

	@Override
	public void onSentFailed(Exception e, SentBody body) {
		Logger.info("lyr", "Connect=====fail============");

		super.onSentFailed(e, body);
	}

	@Override
	public void onSentSucceed(SentBody body) {
		Logger.info("lyr", "Connect=====Sucessss========");

		super.onSentSucceed(body);
	}

	/**
	 * 交友申请
	 * */
	public void sendAllyRequest() {

		// Builds a friend request of message type "100" whose content map carries the current
		// user, the status "0" and the message itself. The parser for type "100" encodes the
		// content, and requester then posts to MESSAGE_SEND_URL, reading the body through
		// getRequestParams.
		message = new RequestMessage();

		User user = UserDBManager.getManager().getCurrentUser();
		HashMap<String, Object> content = new HashMap<String, Object>();
		content.put("user", user);
		content.put("requestMsg", "请求加你为好友");
		content.put("receiverUserCustomId", otherUserCustomerId);
		content.put("sendUserCustomId", CurrentUser.getInstance()
				.userCustomerId);
		content.put("status", "0");
		message.type = "100";
		message.receiver = othersId;
		message.sender = CurrentUser.getInstance().userCustomerName;
		content.put("message", message);
		try {
			MessageParserFactory
					.getFactory()
					.getMessageParser(message.type)
					.encodeContentToJson(content);
			requester.execute(new TypeReference<JSONObject>() {
			}.getType(), null, URLConstant.MESSAGE_SEND_URL);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clears the reading flag that initViews set and hides the keyboard when leaving.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Constant.BuildIconUrl.isReading = false;
		CommonUtils.hideKeyboard(this, messageEditText);

	}

	/**
	 * Turns the auto-reply response into a message from the partner. "news" or "multi" becomes
	 * file type "16" with the item list as JSON; "text" uses the first item's text. The message is
	 * saved with status "1" and appended.
	 */
	private void startAutoReply(String strUrl) {

		HttpRequestManager.getInstance().getText(strUrl,
				new ResponseCallback<AutoReplyResponse>() {

					@Override
					public void onError() {
						if(!"admin".equals(othersId))
							Toast.makeText(ChatFriendMessageActivity.this,
									R.string.connect_timeout_text,
									Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(AutoReplyResponse body) {
						if (body == null) {
							return;
						}

						if ("200".equals(body.getCode())
								&& body.getContent() != null) {

							com.galvanix.ichat.bean.Message msg_body = new com.galvanix.ichat.bean.Message();
							msg_body.gid = String.valueOf(System
									.currentTimeMillis());
							// 应答内容为图文搜聊内容
							if ("news".equals(body.getContent().getType())
									|| "multi".equals(body.getContent()
											.getType())) {
								msg_body.fileType = "16";

								if (body.getContent().getItem() != null
										&& body.getContent().getItem().size() > 0) {

									msg_body.content = JSON
											.toJSONString(body
													.getContent()
													.getItem());
								}

							} // 应答内容为文本
							else if ("text".equals(body.getContent().getType())) {
								if (body.getContent().getItem() != null
										&& body.getContent().getItem().size() > 0) {
									msg_body.content = body.getContent()
											.getItem().get(0).text;
									msg_body.fileType = "";
								}
							}

							msg_body.sender = othersId;
							msg_body.receiver = self.account;
							msg_body.receiver_headimg = otherHeadImg;
							msg_body.file = "";
							msg_body.type = messageType;
							msg_body.receiver_niname = "";
							msg_body.title = "";
							msg_body.receivercustomerid = CurrentUser.getInstance().userCustomerId;
							msg_body.niname = othersName;
							msg_body.headimg = otherHeadImg;
							msg_body.usercustomerid = CurrentUser.getInstance().userCustomerId;
							msg_body.createTime = String.valueOf(System
									.currentTimeMillis());
							msg_body.status = "1";
							MessageDBManager.getManager().saveMessage(
									msg_body);
							// 使聊天窗口刷新
							sendNotifyDataListView(msg_body);

						}

					}
				});

	}

	/**
	 * Requests page 1 of the news list with page size 4. The raw body goes to onSendContent with
	 * "NewList", which takes the synthesized-incoming branch of submitToSendQueue.
	 */
	private void startGetMenuNewsList() {
		String strUrl = ApiUrls.sureMaxNewsListUrl
				+ "UserCustomerId="+ CurrentUser.getInstance().userCustomerId+ "&PageIndex="
				+ "1" + "&" + "PageSize=4";

		HttpRequestManager.getInstance().getText(strUrl,
				new ResponseCallback<String>() {

					@Override
					public void onError() {
						if(!"admin".equals(othersId))
							Toast.makeText(ChatFriendMessageActivity.this,
									R.string.connect_timeout_text,
									Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(String body) {
						onSendContent(body,"NewList");

					}
				});
	}

	/**
	 * "admin" is sent as "www". Both callbacks start startGetUserInfo, and on success the menu is
	 * built after that request has been started.
	 */
	private void startGetUserCustomerInfoMenu() {

		String strUrl = "https://download3.app.sample.example/index.php?g=User&m=Menu&a=getmenu"
				+ "&username=" + ("admin".equals(othersId) ? "www" : othersId);

		HttpRequestManager.getInstance().getText(strUrl,
				new ResponseCallback<UserMenuResponse>() {

					@Override
					public void onError() {
						startGetUserInfo();
					}

					@Override
					public void onSuccess(UserMenuResponse body) {
						// 得当前角色的更多信息
						startGetUserInfo();
						resultUserMenu(body);
					}
				});

	}

	/**
	 * Loads the partner's profile. The first entry becomes userInfoEntity and othersName. The
	 * title then uses backName, othersName or othersId, with the company in parentheses; for
	 * example, backName "Tom" with company "Sales" gives "Tom(Sales)".
	 */
	private void startGetUserInfo() {
		String strUrl = ApiUrls.userCustomerDetailMenuUrl
				+ "UserCustomerId=" + otherUserCustomerId
				+ "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;
		Logger.debug("msg", ">>>>>>>>strUrl>=" + strUrl);
		HttpRequestManager.getInstance().getText(strUrl,
				new ResponseCallback<ChatUserInfoResponse>() {

					@Override
					public void onError() {
					}

					@Override
					public void onSuccess(ChatUserInfoResponse response) {
						List<ChatUserInfoResponse.UserInfoEntity> list = response.getUserInfo();
						if (list != null && list.size() > 0) {
							userInfoEntity = list.get(0);

							othersName = userInfoEntity.getNiName();

							if (isFromCompanyName) {
								otherHeadImg = userInfoEntity.getHeadImg();
								othersId = userInfoEntity.getUserCustomerName();
								others_headImg
										.setUserHeadImageUrl(otherHeadImg);
							}
						}
						if (StringUtils.isNotEmpty(backName)) {
							if (StringUtils
									.isNotEmpty(userInfoEntity.getCompany())) {
								title.setText(backName + "("
										+ userInfoEntity.getCompany() + ")");
							} else {
								title.setText(backName);
							}
						} else {
							if (othersName != null && othersName.length() > 0) {

								if (StringUtils.isNotEmpty(userInfoEntity
										.getCompany())) {
									title.setText(othersName + "("
											+ userInfoEntity.getCompany() + ")");
								} else {
									title.setText(othersName);
								}

							} else {

								if (StringUtils.isNotEmpty(userInfoEntity
										.getCompany())) {
									title.setText(othersId + "("
											+ userInfoEntity.getCompany() + ")");
								} else {
									title.setText(othersId);
								}
							}
						}
					}
				});
	}

	/**
	 * An empty keyword is ignored. Otherwise the keyword is echoed as an outgoing message, mapping
	 * one fixed keyword to another first. Five fixed keywords, including that mapped one, are not
	 * saved or shown. The URL-encoded keyword then goes to the auto-reply service, whose answer
	 * arrives through startAutoReply.
	 */
	public void sendAutoReplay(String autoReplyContent) {
		if (StringUtils.isEmpty(autoReplyContent)) {
			return;
		}

		com.galvanix.ichat.bean.Message msg_body = new com.galvanix.ichat.bean.Message();
		msg_body.gid = String.valueOf(System
				.currentTimeMillis());

		if (autoReplyContent.equals("企业资讯")) {
			msg_body.content = "搜脉动态";
		} else {
			msg_body.content = autoReplyContent;
		}
		msg_body.sender = self.account;
		msg_body.receiver = othersId;
		msg_body.receiver_headimg = otherHeadImg;
		msg_body.fileType = "";
		msg_body.file = "";

		// The same rule as in submitToSendQueue: a partner equal to leaguerName, or type "2", gets
		// message type "200"; everyone else gets messageType.
		if (othersId.trim().equals(
				CurrentUser.getInstance().leaguerName)
				|| type.equals("2")) {
			msg_body.type = "200";
		} else {
			msg_body.type = messageType;
		}

		msg_body.receiver_niname = othersName;
		msg_body.title = "";
		msg_body.receivercustomerid = otherUserCustomerId;
		msg_body.niname = self.name;
		msg_body.headimg = self.icon;
		msg_body.usercustomerid = CurrentUser.getInstance().userCustomerId;
		msg_body.createTime = String.valueOf(System
				.currentTimeMillis());
		msg_body.status = "1";

		if (!msg_body.content.equals("搜脉动态")
				&& !msg_body.content.equals("搜脉是什么")
				&& !msg_body.content.equals("搜脉功能")
				&& !msg_body.content.equals("常见问题")
				&& !msg_body.content.equals("下载搜脉")) {
			MessageDBManager.getManager().saveMessage(
					msg_body);
			// 使聊天窗口刷新
			sendNotifyDataListView(msg_body);
		}

		try {
			autoReplyContent = URLEncoder.encode(autoReplyContent, "UTF-8");
			String strUrl = ApiUrls.autoReplyUrl
					+ "&UserCustomerName=" + ("admin".equals(othersId) ? "www": othersId)+ "&Keyword="
					+ autoReplyContent;
			startAutoReply(strUrl);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stores retain in MChatApplication.isFriend before opening the profile, so
	 * PersonanInformationActivity can read the friend state. Company counts and URLs come from
	 * userInfoEntity, which holds empty values until startGetUserInfo succeeds.
	 */
	private void startPersonActivity(String retain) {

		if (userInfoEntity != null) {
			MChatApplication.getInstance().isFriend = retain;
			Intent intent = new Intent(mContext,
					PersonanInformationActivity.class);

			intent.putExtra("othersId", othersId);
			intent.putExtra("othersName", othersName);

			intent.putExtra("niName", card_niname);
			intent.putExtra("BgImgUrl", userInfoEntity.getBgImgUrl());
			intent.putExtra("HeadImg", otherHeadImg);
			intent.putExtra("AccountName", userInfoEntity.getAccountName());
			intent.putExtra("AccountID", userInfoEntity.getAccountID());
			intent.putExtra("Company", userInfoEntity.getCompany());
			intent.putExtra("CompanyLogoUrl",
					userInfoEntity.getCompanyLogoUrl());
			intent.putExtra("ProductCount", userInfoEntity.getProductCount());
			intent.putExtra("CaiGouCount", userInfoEntity.getCaiGouCount());
			intent.putExtra("JobCount", userInfoEntity.getJobCount());
			intent.putExtra("ZiZhiCount", userInfoEntity.getZiZhiCount());
			intent.putExtra("isResult", isResult);

			intent.putExtra("UserCustomerId", otherUserCustomerId);

			mContext.startActivity(intent);
		}
	}

	/**
	 * Fetches the current user's web page address. Only a web status of 1 stores it in webUrl;
	 * errors leave it empty.
	 */
	private void initGetWeiZhanUrl() {
		String url = ApiUrls.weixinWebUrlWebServiceUrl + CurrentUser.getInstance().userCustomerId;
		HttpRequestManager.getInstance().getText(url,
				new ResponseCallback<MicroStationBean>() {

					@Override
					public void onSuccess(MicroStationBean body) {
						if (body != null && body.getWeb() != null) {
							if (body.getWeb().getStatus() == 1) {
								webUrl = body.getWeb().getInfo();
							}
						}
					}

					@Override
					public void onError() {
					}
				});
	}

	/**
	 * Fills a group-relay message: type "17", title "b", receiver mGroupID, content wrapped by
	 * GroupMessageParser with self as sender, and the partner's id in senderSecretAccount. Both
	 * gid and createTime come from the current clock.
	 */
	private void messageAssembly(String content, String file, String fileType,
			com.galvanix.ichat.bean.Message msg_body) {
		msg_body.gid = String.valueOf(System.currentTimeMillis());
		msg_body.content = GroupMessageParser.getInstance()
				.encodeGroupMessageContent(content, self, "0", "", fileType);
		msg_body.sender = self.account;
		msg_body.receiver = mGroupID;
		msg_body.receiver_headimg = otherHeadImg;
		msg_body.fileType = fileType;
		msg_body.file = file;
		msg_body.type = "17";
		msg_body.receiver_niname = othersName;
		msg_body.title = "b";
		msg_body.receivercustomerid = otherUserCustomerId;
		msg_body.format = formatAccount;
		msg_body.niname = mGroupName;
		msg_body.headimg = groupHead;
		msg_body.senderSecretAccount = othersId;
		msg_body.usercustomerid = CurrentUser.getInstance().userCustomerId;
		msg_body.createTime = String.valueOf(System.currentTimeMillis());
	}

	public void submitToSendQueue(final String content, final String fileName,
			final String fileType, String title, String newList) {
		// In group-relay mode the preference key is the user id followed by the group id and
		// "_addType"; for example "u1" and "g9" give "u1g9_addType". A non-empty value means the
		// message is only shown, with status "-1", and not saved or sent.
		if (!StringUtils.isEmpty(fromMessage)) {
			mSharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
			if (!StringUtils.isEmpty(mSharedPreferences.getString(
					CurrentUser.getInstance().userCustomerId + mGroupID + "_addType", null))) {
				com.galvanix.ichat.bean.Message msg_body = new com.galvanix.ichat.bean.Message();
				messageAssembly(content, fileName, fileType, msg_body);
				msg_body.status = "-1";
				sendNotifyDataListView(msg_body);
			} else {
				com.galvanix.ichat.bean.Message msg_body = new com.galvanix.ichat.bean.Message();
				messageAssembly(content, fileName, fileType, msg_body);
				// Otherwise the relay message is saved and shown first. An @ message naming the
				// partner is then sent to the group. Text travels inside that @ message; for a
				// file, the @ message carries only the name, and its callback reuses the sent
				// object to send the file message and saves it with status "1".
				msg_body.status = "1";
				MessageDBManager.getManager().saveMessage(msg_body);
				sendNotifyDataListView(msg_body);

				// 同时向群里发送一条@对方的消息
				com.galvanix.ichat.bean.Message at_body = new com.galvanix.ichat.bean.Message();
				at_body.gid = String.valueOf(System.currentTimeMillis());
				if (StringUtils.isEmpty(fileType)) {
					at_body.content = GroupMessageParser.getInstance()
							.encodeGroupMessageContent("@" + othersName
									+ getString(R.string.the_blank_space) + content,
									self, "0", "", fileType);
				} else {
					at_body.content = GroupMessageParser.getInstance()
							.encodeGroupMessageContent("@" + othersName
									+ getString(R.string.the_blank_space),
									self, "0", "", "");
				}
				at_body.sender = self.account;
				at_body.niname = mGroupName;
				at_body.receiver = mGroupID;
				String headImg;
				if (StringUtils.isEmpty(otherHeadImg)) {
					headImg = groupHead;
				} else {
					headImg = otherHeadImg;
				}
				at_body.headimg = headImg;
				at_body.receiver_headimg = headImg;
				at_body.fileType = "";
				at_body.file = "";
				at_body.title = "b";
				at_body.type = "1";
				at_body.receiver_niname = mGroupName;
				at_body.receivercustomerid = msg_body.niname;
				at_body.usercustomerid = CurrentUser.getInstance().userCustomerId;
				at_body.createTime = String.valueOf(System.currentTimeMillis());
				at_body.status = "1";
				new SendMessageRequester(at_body, new SendMessageRequester.OnMessageSendCallBack() {
					@Override
					public void onMessageSend(com.galvanix.ichat.bean.Message sent) {
						// 带文件的消息在@消息发出后再单独发送
						if (!StringUtils.isEmpty(fileType)) {
							sent.fileType = fileType;
							sent.file = fileName;
							sent.content = GroupMessageParser.getInstance()
									.encodeGroupMessageContent(content, self, "0", "", fileType);
							new SendMessageRequester(sent, new SendMessageRequester.OnMessageSendCallBack() {
								@Override
								public void onMessageSend(com.galvanix.ichat.bean.Message fileMessage) {
									fileMessage.status = "1";
									MessageDBManager.getManager().saveMessage(fileMessage);
								}
							}).execute();
						}
					}
				}).execute();
			}
		} else {
			com.galvanix.ichat.bean.Message msg_body = new com.galvanix.ichat.bean.Message();
			// A non-null newList makes a message that appears to come from the partner, holding
			// service content such as the news list. Each literal backslash-n pair in the content
			// becomes a real newline, and the message is saved as read.
			if (newList != null) {
				msg_body.receiver_niname = othersName;
				msg_body.content = content == null ? "" : content.replace("\\n", "\n");
				msg_body.count = null;
				msg_body.createTime = String.valueOf(System.currentTimeMillis());
				msg_body.file = "";
				msg_body.fileType = "";
				msg_body.gid = String.valueOf(System.currentTimeMillis());
				msg_body.headimg = "http://download.app.sample.example/ichat/resource/img/logo_admin.png";
				msg_body.niname = "搜脉小秘书";
				msg_body.receiver = self.account;
				msg_body.receiver_headimg = "";
				msg_body.receiver_niname = "";
				msg_body.receivercustomerid = null;
				msg_body.sender = othersId;
				msg_body.status = "1";
				msg_body.title = "";
				msg_body.type = "2";
				msg_body.usercustomerid = "";
				msg_body.newList = newList;
				if (msg_body.content != null) {
					MessageDBManager.getManager().saveMessage(msg_body);
				}
			} else {
				// A normal outgoing message is only appended to the list here, with status "-1"
				// and without a database write.
				msg_body.gid = String.valueOf(System.currentTimeMillis());
				msg_body.content = content;
				msg_body.sender = self.account;
				msg_body.receiver = othersId;
				msg_body.receiver_headimg = otherHeadImg;
				msg_body.fileType = fileType;
				msg_body.file = fileName;
				if (othersId.trim().equals(CurrentUser.getInstance().leaguerName)
						|| type.equals("2")) {
					msg_body.type = "200";
				} else {
					msg_body.type = messageType;
				}
				msg_body.receiver_niname = othersName;
				msg_body.title = title;
				msg_body.receivercustomerid = otherUserCustomerId;
				msg_body.niname = self.name;
				msg_body.headimg = self.icon;
				msg_body.usercustomerid = CurrentUser.getInstance().userCustomerId;
				msg_body.createTime = String.valueOf(System.currentTimeMillis());
				msg_body.status = "-1";
			}
			sendNotifyDataListView(msg_body);
		}
	}

	/**
	 * Shows a new message. It hides both panels and clears the input, which deletes the draft
	 * through the text watcher. The first message of an empty first page, or one after an expired
	 * interval, gets a time header. After the append, message 1024 scrolls to the bottom 100 ms
	 * later.
	 */
	private void sendNotifyDataListView(
			com.galvanix.ichat.bean.Message msg_body) {

		findViewById(R.id.emoticoPanelView).setVisibility(View.GONE);
		findViewById(R.id.panelAioTool).setVisibility(View.GONE);

		messageEditText.setText(null);

			if ((currentPage == 1 && list.size() == 0)
					|| CommonUtils.isMessageIntervalExpired(Long
							.parseLong(msg_body.createTime))) {
				// 为了换算首次显示时间
				MChatApplication.getInstance().lastTime = Long
						.parseLong(msg_body.createTime);
				msg_body.setShowTime(true);
			}
			list.add(msg_body);
			adapter.notifyDataSetChanged();
			mHandler.sendEmptyMessageDelayed(1024, 100);
			// Moves a page counter left at 0 up to 1 once the list holds its first message.
			if (list.size() == 1 && currentPage == 0) {
				currentPage = 1;
			}
	}

	/**
	 * Deletes the draft and sends with title "0". from becomes newList, so a non-null value takes
	 * the synthesized-incoming branch.
	 */
	@Override
	public void onSendContent(String content,String from) {
		DraftMessageDBManager.getManager().deleteDraftMessageBean(othersId,
				CurrentUser.getInstance().userCustomerId);
		submitToSendQueue(content,null , null, "0",from);
	}

	/**
	 * Starts recording only when RECORD_AUDIO is granted and the previous press did not have to
	 * request it; see mHasAudioPermission.
	 */
	@PermissionRequest(READ_ANDROID_PERMISSION_STATE)
	public void onCallAudioPermission() {
		//录音动作判断
		String[] perms = {"android.permission.RECORD_AUDIO"};
		if (AppPermissions.hasPermissions(this, perms)) {
			if (mHasAudioPermission) startRecord();
			mHasAudioPermission = true;
		} else {
			mHasAudioPermission = false;
			AppPermissions.requestPermissions(this, "是否允许访问语音",
					READ_ANDROID_PERMISSION_STATE, perms);
		}
	}

	/**
	 * With the camera permission, the capture writes to customInputPanelView.photoFile and returns
	 * with request code 1. Without it, the permission request also uses code 1.
	 */
	@PermissionRequest(1)
	@Override
	public void onCallCameraPermiss() {
		String[] perms = {"android.permission.CAMERA"};
		if (AppPermissions.hasPermissions(this, perms)) {
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			i.putExtra("orientation", 0);
			i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(customInputPanelView.photoFile));
			startActivityForResult(i, 1);
		} else {
			AppPermissions.requestPermissions(this, "是否允许访问摄像头", 1, perms);
		}

	}

	/**
	 * Forwards the result to AppPermissions, which calls onPermissionsGranted or
	 * onPermissionsDenied on this activity.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		AppPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	/**
	 * Shows one explanation dialog for each denied camera or microphone permission. Other
	 * permissions are skipped.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		for (String perm : perms) {
			int resId;
			if (perm.equals("android.permission.CAMERA")) {
				resId = R.string.camera_permissions;
			} else if (perm.equals("android.permission.RECORD_AUDIO")) {
				resId = R.string.record_permissions;
			} else {
				continue;
			}
			CommonUtils.showPermissionDialog((Context) this, getString(resId));
		}
	}

	/**
	 * The back button saves a non-empty draft other than "@" with updateDraftMessageBean, or
	 * deletes the draft when the input is empty, before finishing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.TOP_BACK_BUTTON:
			{
				finish();
			}
			break;
			case R.id.business_imageButton_back:
			{
				View currentFocusView = getWindow().peekDecorView();
				if (currentFocusView != null) {
					CommonUtils.hideKeyboard(ChatFriendMessageActivity.this, currentFocusView);
				}
				String content_ = messageEditText.getText().toString();
				if (StringUtils.isEmpty(content_)) {
					DraftMessageDBManager.getManager().deleteDraftMessageBean(
							othersId,
							CurrentUser.getInstance().userCustomerId);
				} else {

					if (!content_.equals("@")) {
						DraftMessageDBManager.getManager()
								.updateDraftMessageBean(othersId, content_,
										CurrentUser.getInstance().userCustomerId);
					}
				}

				finish();
			}
			break;
			case R.id.TOP_RIGHT_IMAGEBUTTON:
			{
				// The header image opens the profile unless the partner is the current user or the
				// type is "2". Friend-table membership sets the retain flag.
				if (!otherUserCustomerId.equals(CurrentUser.getInstance()
						.leaguerId) && !type.equals("2")) {
					Object obj = getOthers();
					if (obj == null) {
						startPersonActivity("0");
					} else {
						startPersonActivity("1");
					}
				}
			}
			break;
			case R.id.addfriend_text:
				sendAllyRequest();
				break;
			case R.id.message_layout:
			{
				//隐藏键盘
				CommonUtils.hideKeyboard(ChatFriendMessageActivity.this, v);
				Logger.debug("msg", ">>>>>>>>>>leaguerID===" + CurrentUser.getInstance().leaguerId);
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.message_open);
				customInputPanelView.setVisibility(View.GONE);
				// Switches from the input to the menu bar with the open animation when top-level
				// buttons exist; otherwise only menu_line is shown.
				if (yijimenulist != null && yijimenulist.size() > 0) {
					panel_menu.setVisibility(View.VISIBLE);
					panel_menu.startAnimation(anim);
					findViewById(R.id.menu_line_panel).setVisibility(View.VISIBLE);
					findViewById(R.id.menu_line_panel).startAnimation(anim);
				} else {
					panel_menu.setVisibility(View.GONE);
					findViewById(R.id.menu_line_panel).setVisibility(View.GONE);

					findViewById(R.id.menu_line).setVisibility(View.VISIBLE);
					findViewById(R.id.menu_line).startAnimation(anim);
				}

			}
			break;
			case R.id.panel_menu_image:
			{
				Animation anim = AnimationUtils.loadAnimation(this, R.anim.message_open);
				customInputPanelView.startAnimation(anim);
				customInputPanelView.setVisibility(View.VISIBLE);
				panel_menu.setVisibility(View.GONE);
				findViewById(R.id.menu_line).setVisibility(View.GONE);
				findViewById(R.id.menu_line_panel).setVisibility(View.GONE);
			}
			break;

			case R.id.chat_web_iv:

				// The first tap with no known address only starts the fetch. Once webUrl is set,
				// the company fields go out as a JSON card with file type "6".
				if (StringUtils.isEmpty(webUrl)) {
					initGetWeiZhanUrl();
					return;
				}

				Map<String, String> web_map = new HashMap<String, String>();
				web_map.put("CompanyNet", webUrl);
				web_map.put("CompanyName", CurrentUser.getInstance().company);
				web_map.put("CompanyLogoUrl",
						CurrentUser.getInstance().companyLogoUrl);
				web_map.put("CompanyAddress",
						CurrentUser.getInstance().companyAddress);
				submitToSendQueue(
						JSON.toJSONString(web_map), null, "6", "0", null);
				break;

			default:
				break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the emoji panel, then the tool panel, and only then finishes. In all
		// three cases the draft is stored or deleted as with the back button, and the key is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			int id = R.id.emoticoPanelView;
			if (findViewById(id).getVisibility() == View.VISIBLE) {
				findViewById(id).setVisibility(View.GONE);
			} else {
				id = R.id.panelAioTool;
				if (findViewById(id).getVisibility() == View.VISIBLE) {
					findViewById(id).setVisibility(View.GONE);
				} else {
					finish();
				}
			}

			String content_ = messageEditText.getText().toString();
			if (StringUtils.isEmpty(content_)) {
				DraftMessageDBManager.getManager().deleteDraftMessageBean(
						othersId, CurrentUser.getInstance().userCustomerId);
			} else {
				if (!content_.equals("@")) {
					DraftMessageDBManager.getManager().updateDraftMessageBean(
							othersId, content_,
							CurrentUser.getInstance().userCustomerId);
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Stops voice playback and removes this activity from the application's list. The receivers
	 * registered in initUnit and onCreate are unregistered here.
	 */
	@Override
	public void onDestroy() {
		GlobalVoicePlayer.getPlayer().stop();
		MChatApplication.removeActivity(this);
		super.onDestroy();
		unregisterReceiver(mReceiver);
		unregisterReceiver(mBroadCastReceiver);
	}

	@Override
	public void onMessageReceived(com.galvanix.cim.nio.mutual.Message message) {
		Logger.info("lyr", "message========333333333>>>>>>>>" + message);
		
		
		if (isFinishing()) {
			return;
		}
		// Messages of type "100" are ignored on this screen.
		if (message.getType().trim().equals("100")) {
			return;
		}

		com.galvanix.ichat.bean.Message _body  = MessageUtil.transform(message);
		
		try {
			// Types "4", "0", "400" and "2" are shown only when sent by othersId, while type "16"
			// is shown from any sender. Anything else returns early.
			if (!(((_body.type.equals("4")
					|| "0".equals(_body.type)
					|| _body.type.trim().equals("400")
					|| _body.type.equals("2")) && _body.sender.equals(othersId))
					|| _body.type.equals("16"))) {
				return;

			}
			// After the same time-header rule as sendNotifyDataListView, the message is appended
			// and marked read with status "1" by gid. A broadcast then lets other screens refresh
			// their unread state.
			if (currentPage == 1 && list.size() == 0
					|| CommonUtils.isMessageIntervalExpired(Long
							.parseLong(_body.createTime))) {
				_body.setShowTime(true);
				MChatApplication.getInstance().lastTime = Long
						.parseLong(_body.createTime);
			}
			list.add(_body);

			adapter.notifyDataSetChanged();
			chatListView.setSelection(chatListView.getBottom());

			// 标为已读
			MessageDBManager.getManager().updateStatus(_body.gid,
					"1");
			if (list.size() == 1 && currentPage == 0) {
				currentPage = 1;
			}
			sendBroadcast(new Intent("com.example.ui.MESSAGE_RECEIVED_ACTIONE"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	@Override
	public void onReplyReceived(ReplyBody body) {
		super.onReplyReceived(body);
		body.getCode().equals(CIMConstant.ReturnCode.CODE_200);
	}

	/*
	 * 拍照或选择相机返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. Codes 1 and 2 send a photo, 3 a file type "3" item, 4 a
		// location, 5 a scanned code, 100 a card confirmation, 200 a forwarded message, and 201 an
		// auto-reply keyword.
		if (resultCode == RESULT_OK) {

			if (requestCode == 1) {
				try {
					// The camera wrote to photoFile in the cache directory, so the bitmap is
					// decoded from that path. If decoding yields nothing, a toast asks for a
					// picture.
					Bitmap bm = BitmapFactory.decodeFile(Constant.CACHE_DIR + "/"
							+ customInputPanelView.photoFile.getName(), null);
					if (bm == null) {
						Toast.makeText(this, "请选择图片！", Toast.LENGTH_SHORT).show();
					} else {
						packToSend(bm, customInputPanelView.photoFile);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (requestCode == 2) {
				try {

					// A gallery pick is loaded through the content resolver. An empty file with a
					// new UUID name is created to receive the compressed copy in packToSend.
					Bitmap photo = MediaStore.Images.Media.getBitmap(
							this.getContentResolver(), data.getData());
					customInputPanelView.photoFile = new File(Constant.CACHE_DIR + "/"
							+ StringUtils.getUUID());
					customInputPanelView.photoFile.createNewFile();
					if (photo == null) {
						Toast.makeText(this, "请选择图片！", Toast.LENGTH_SHORT).show();
					} else {
						packToSend(photo, customInputPanelView.photoFile);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (requestCode == 3) {
				submitToSendQueue(
						data.getStringExtra("info"),data.getStringExtra("file"), "3", "0", null);
			} else if (requestCode == 4) {
				// The location map's "map_file" entry becomes the attached file name and is
				// removed, so the JSON body holds only the remaining fields; it is sent as file
				// type "5".
				Map<String, Object> map_location = (Map<String, Object>) data.getSerializableExtra("mapData");
				String mapFile = map_location.get("map_file").toString();
				map_location.remove("map_file");
				submitToSendQueue(
						JSON.toJSONString(map_location), mapFile, "5", "0", null);
			} // 判断二维码信息
			else if (requestCode == 5) {
				Bundle bundle = data.getExtras();
				String result = bundle.getString("result").trim();
				Logger.debug("Liuyang", "扫一扫====扫到的内容========" + result);
				if (result.startsWith("http")) {
					if (!result.equals("http://d.sample.example")) {
						// 跳转到浏览器
						Intent in = new Intent();
						in.setAction(Intent.ACTION_VIEW);
						Uri url = Uri.parse(result);
						in.setData(url);
						startActivity(in);
						return;
					}
				} else if (result.startsWith("www")) {
					result = "http://" + result;
					if (!result.equals("http://d.sample.example")) {
						// 跳转到浏览器
						Intent in = new Intent();
						in.setAction(Intent.ACTION_VIEW);
						Uri url = Uri.parse(result);
						in.setData(url);
						startActivity(in);
						return;
					}
				} else {
					// Any other result containing "&&" is treated as a user code: the text after
					// the first "&&" is the customer id, so "abc&&u42" gives "u42". A loading
					// dialog shows while getUserCustorme looks it up.
					if (result != null && result.contains("&&")) {
						String user_customerid = null;
						user_customerid = result.substring(result.indexOf("&&") + 2);
						Logger.debug("Orion", "用户usercustomerid======" + user_customerid);

						if (user_customerid != null) {
							mLoadingDialog = new CircleLoadingDialog(this);
							mLoadingDialog.show();
							getUserCustorme(user_customerid);
						}
					}
					return;
				}
				Toast.makeText(this, "您已下载搜脉", Toast.LENGTH_SHORT).show();
			}
			else if (requestCode == 100) {
				card_usercustomername = data.getStringExtra("cardusercustomername");
				card_usercustomerid = data.getStringExtra("cardusercustomerid");
				card_niname = data.getStringExtra("cardniname");
				card_backname = data.getStringExtra("cardbackname");
				card_headimg = data.getStringExtra("cardheadimg");
				card_company = data.getStringExtra("card_CompanyName");
				card_profress = data.getStringExtra("card_Profession");
				card_dept = data.getStringExtra("card_DeptName");

				String niname = card_niname;
				if (!TextUtils.isEmpty(card_backname)) {
					niname = card_backname;
				}
				// The confirmation dialog shows the remark name when there is one, else the
				// nickname. It is sized from the display, so a 1080x1920 screen gives about 842
				// wide by 422 high.
				mSend_Msg_Dialog = new SendCardDialog(this,
						100, null, niname, card_headimg,
						mHandler);
				Display d = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams dialogParams = mSend_Msg_Dialog.getWindow()
						.getAttributes();
				dialogParams.height = (int) (d.getHeight() * 0.22);
				dialogParams.width = (int) (d.getWidth() * 0.78);
				mSend_Msg_Dialog.getWindow().setAttributes(dialogParams);
				mSend_Msg_Dialog.show();

			} else if (requestCode == 200) {
				com.galvanix.ichat.bean.Message message = (com.galvanix.ichat.bean.Message) data
						.getSerializableExtra("message");

				// Forwarded messages are re-sent with their file and file type. Title "0" or "1"
				// depends on the message type and on whether it was sent by the current user. When
				// the content holds both "infotype" and "user", its JSON "content" field is sent
				// instead of the whole text.
				if (message.type.equals("0")) {
					if (message.sender
							.equals(CurrentUser.getInstance()
									.userCustomerName)) {
						submitToSendQueue(message.content,message.file, message.fileType, "0", null);
					} else {
						submitToSendQueue(message.content,message.file, message.fileType, "1", null);
					}
				} else if (message.type.equals("3") || message.type.equals("1")) {
					if (message.content.contains("infotype")
							&& message.content.contains("user")) {
						if (message.type.equals("3")) {
							JSONObject jsonobj = JSON
									.parseObject(message.content);
							submitToSendQueue(
									jsonobj.getString("content"),message. file,
									message.fileType, "1", null);
						} else if (message.type.equals("1")) {
							JSONObject jsonobj = JSONObject
									.parseObject(message.content);
							submitToSendQueue(
									jsonobj.getString("content"), message.file,
									message.fileType, "0", null);
						}
					} else {
						if (message.type.equals("3")) {
							submitToSendQueue(message.content, message.file,
									message.fileType, "1", null);
						} else {
							submitToSendQueue(message.content,message.file, message.fileType, "0", null);
						}
					}
				} else if (message.type.equals("16")
						|| message.type.equals("17")) {

					if (message.content.contains("infotype")
							&& message.content.contains("user")) {
						JSONObject jsonobj = JSONObject
								.parseObject(message.content);
						message.content = jsonobj.getString("content");
					}

					submitToSendQueue(message.content, message.file,
							message.fileType, "1", null);
				}

			}else if(requestCode == 201){
				sendAutoReplay(data.getStringExtra("autoReply"));
			}
		}
	}

	/**
	 * Looks up the scanned customer id and dismisses the loading dialog in both callbacks. A
	 * signed-in user opens the profile, with the nickname falling back to the account name;
	 * otherwise the login screen opens. Nothing opens when the response has no entry.
	 */
	public void getUserCustorme(String usercustomerid) {

		String strUrl = ApiUrls.userCustomerDetailUrl + "UserCustomerId=" + usercustomerid
				+ "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;

		HttpRequestManager.getInstance().getText(strUrl,
				new ResponseCallback<List<UserInfoResponse>>() {

					@Override
					public void onError() {
						mLoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(List<UserInfoResponse> body) {

						UserInfoResponse info = null;
						if (body != null && body.size() > 0) {
							info = body.get(0);
						}

						mLoadingDialog.dismiss();
						if (info != null) {
							Intent intent = new Intent();
							// A logged-in user goes to the profile, and a logged-out user goes to
							// login.
							if (MChatApplication.getInstance().isLogin) {
								intent.setClass(ChatFriendMessageActivity.this, PersonanInformationActivity.class);
								intent.putExtra("othersId", info.getUserCustomerName());
								String othersName = info.getNiName() != null
										&& info.getNiName().length() > 0 ? info.getNiName() : info
										.getUserCustomerName();

								intent.putExtra("othersName", othersName);

								intent.putExtra("BgImgUrl", info.getBgImgUrl());
								intent.putExtra("HeadImg", info.getHeadImg());
								intent.putExtra("AccountName", info.getAccountName());
								intent.putExtra("AccountID", info.getAccountID());
								intent.putExtra("Company", info.getCompany());
								intent.putExtra("CompanyLogoUrl", info.getCompanyLogoUrl());
								intent.putExtra("ProductCount", info.getProductCount());
								intent.putExtra("CaiGouCount", info.getCaiGouCount());
								intent.putExtra("JobCount", info.getJobCount());
								intent.putExtra("ZiZhiCount", info.getZiZhiCount());
								intent.putExtra("IsGuanZhued", info.getIsGuanZhued());
								intent.putExtra("isResult", isResult);

								intent.putExtra("UserCustomerId", info.getUserCustomerId());

							} else {
								intent.setClass(ChatFriendMessageActivity.this, LoginNewActivity.class);
							}

							startActivity(intent);
						}
					}
				});

	}


	/**
	 * 在子线程中查询好友备注名，通过Handler交给主线程显示
	 */
	private void initBackName(){
		// Runs on the worker thread from initDbOperation. It scans every stored friend for a
		// matching UsercustomerId with a non-empty remark. The message is sent even when nothing
		// matches, carrying "", so the handler always sets a title.
		List<Friend> friendList = new ArrayList<>();
		friendList.addAll(FriendDBManager.getManager().queryFriendList());
		Message msg = new Message();
		msg.obj = "";
		if(otherUserCustomerId != null){
			for (Friend f : friendList) {
				if(otherUserCustomerId.equals(f.UsercustomerId)){
					if(!TextUtils.isEmpty(f.motto)){
						msg.obj = f.motto;
						break;
					}
				}
			}
		}
		msg.what = INIT_BACK_NAME;
		mHandler.sendMessage(msg);
	}
}
