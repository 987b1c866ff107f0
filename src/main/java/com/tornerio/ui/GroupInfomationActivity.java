/*
 * Shows one group's profile and the actions a user can take on it. onCreate reads the group's id,
 * name, user type, logo and source page from the launching Intent, builds a parallax list with an
 * inflated header, and sends message 1 to the handler to load the group; a later result code 1080
 * sends it again when AppState.reloadGroupInfo is set. Clicks go through onClick: the title and
 * back icon upload an edited owner introduction and close, the right title opens settings, member
 * views open the member list, the owner row opens the owner's profile, and the join row applies to
 * join. groupMemberList's first entry is read as the group record, and sendGroupNotice reads it
 * without a size check, so it needs at least one entry.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.adapter.GroupInfoAdapter;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseParser;
import com.tornerio.view.ParallaxScollListView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.activity.GroupSettingsActivity;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.GroupMember;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.GroupMemberDBManager;
import com.galvanix.ichat.network.SendMessageRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子资料
 */
@SuppressLint("NewApi")
public class GroupInfomationActivity extends CommonBaseActivity implements
		ParallaxScollListView.ScrollPositionListener,
		ParallaxScollListView.OnRefreshAndLoadListener, View.OnClickListener {

	/**
	 * Group id from the "GroupID" extra; it goes into the join URL, the settings and member-list
	 * Intents, and the local owner lookup.
	 */
	public String groupId = "";
	/**
	 * Starts as "0", but onCreate overwrites it with the "UserType" extra, which is null when that
	 * extra is absent; it is only passed on to other screens.
	 */
	public String userType = "0";
	public String groupName, groupLogo;
	/**
	 * Read from the "isfrome" extra and forwarded unchanged to GroupSettingsActivity under the
	 * same key.
	 */
	private String fromSource = "";// 从哪个页面来的

	/**
	 * Targets HttpPostFormService and carries no extras; only submitIntroduceIfChanged starts it,
	 * after the form has been configured.
	 */
	private Intent serviceIntent;
	public String intentExtra;
	Context context = this;

	/*
	 * 圈子菜单控件
	 */
	TextView titleMidView, rightTitleView;
	RelativeLayout checkGroupMemberLayout;// 查看圈子成员
	Map<String, String> applyParams = new HashMap<String, String>();
	ParallaxScollListView listView;// 圈子信息listview
	ProgressDialog applyProgressDialog;
	DataService requester;

	/*
	 * 圈主信息以及下面加入圈子信息
	 */
	private RelativeLayout groupMasterLayout;
	RelativeLayout joinGroupLayout;
	private ImageView groupLogoView;
	private LinearLayout imageLine;

	SoleImageView headerImage;
	ProgressBar headerProgressBar;
	private ImageView loadedImage, headerLoadedImage = null;
	ProgressBar loadingProgressBar;
	/*
	 * 圈主信息以及加入圈子信息控件结束
	 */

	ArrayList<Map<String, String>> groupInfoList;
	GroupInfoAdapter listAdapter;

	/*
	 * 圈子成员
	 */
	Map<String, ArrayList<Map<String, String>>> groupMembersMap;// 成员名单
	ArrayList<Map<String, String>> groupMemberList;
	/*
	 * 圈子成员结束
	 */

	private ImageView titleLeftImage;
	TextView text3View;
	LinearLayout linear7Layout;

	/**
	 * Receives message 1 to load the group, and is also passed to HttpPostFormService.configure
	 * and DataService.fetchItemsByKey.
	 */
	Handler handler = new GroupInfoHandler(this);
	/**
	 * Created in onCreate; the 11001 case in onClick dismisses it if it is showing.
	 */
	CircleLoadingDialog timeoutDialog;

	/**
	 * One map is reused for every introduction upload, and each upload overwrites the same keys.
	 */
	private Map<String, String> paramMap;

	private SharedPreferences settingsPrefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Edited owner introduction; null means there is nothing to upload, and it is only sent when
	 * it differs from GroupDesc in the first member entry.
	 */
	String groupIntroduce;// 圈主介绍的内容

	// 推送开关状态
	boolean pushFlag = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatches on the result code, not the request code, so any screen returning 1080 or 132
		// triggers these cases, however it was started.
		switch (resultCode) {
		case 1080:
			// Reloads only when the shared flag asks for it, so returning 1080 alone changes
			// nothing.
			if (AppState.reloadGroupInfo) {
				handler.sendEmptyMessage(1);
			}
			break;
		case 132:
			if(data!=null){
				// Keeps the push switch state so the next settings launch receives it as "isPush";
				// a missing extra gives false.
				pushFlag = data.getBooleanExtra("isPush", false);
			}
			break;
		default:
			break;
		}
	}
	
	
	/** Asks the server to let the user join this group, with a waiting dialog. */
	private void applyToJoin() {
		// The join request is a GET whose query string carries the current user's id, this group's
		// id and the app's UserKey.
		sendJoinRequest(ApiUrls.APPLY_JOIN_GROUP_URL + "UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId
				+ "&GroupID=" + groupId + "&UserKey="
				+ MChatApplication.getInstance().UserKey);// 向服务器申请加入圈子

		// Shown after the request is issued; the reference is kept in applyProgressDialog so the
		// dialog can be dismissed later.
		applyProgressDialog = ProgressDialog.show(
				GroupInfomationActivity.this, null, "正在申请...");// 弹出等待
	}

	/**
	 * Fetches the URL as text and routes the reply to a new GroupInfomationCallback bound to this
	 * activity.
	 */
	final void sendJoinRequest(String requestUrl) {
		HttpRequestManager.getInstance().getText(requestUrl,
				new GroupInfomationCallback(this));
	}


	/*
	 * 通报给圈主
	 */
	final void sendGroupNotice() {
		// The notice payload holds the applicant's id, head image, nickname and account name plus
		// this group's id and name, serialized to JSON as the message content.
		HashMap<String, String> noticeMap = new HashMap<String, String>();
		noticeMap.put("usercustomerid", CurrentUser.getInstance().userCustomerId);
		noticeMap.put("headimg", CurrentUser.getInstance().headImg);
		noticeMap.put("niname", CurrentUser.getInstance().niName);
		noticeMap.put("usercustomername", CurrentUser.getInstance().accountName);
		noticeMap.put("groupId", groupId);
		noticeMap.put("groupName", groupName);
		Message message = new Message();
		// The current time in milliseconds serves as the message id, so two notices built in the
		// same millisecond share an id.
		message.gid = String.valueOf(System.currentTimeMillis());
		message.content = JSON.toJSONString(noticeMap);
		// Sent from the fixed sender "groupAdmin" as type "8", addressed to the first entry's
		// UserCustomerName and shown with the group's logo and name.
		message.sender = "groupAdmin";
		message.niname = "圈通知";
		// Reads the first member entry without a size check, so an empty groupMemberList throws
		// IndexOutOfBoundsException here.
		message.receiver = groupMemberList.get(0).get("UserCustomerName");
		message.fileType = "";
		message.file = null;
		message.type = "8";
		message.receiver_niname = groupName;
		message.receivercustomerid = "";

		message.headimg = groupMemberList.get(0).get("GroupLogo");
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		new SendMessageRequester(message, new GroupMessageSendCallback(this))
				.execute();
		// Raises MessageFragment's static refresh flag once the send has been started.
		MessageFragment.needRefresh = true;
	}


	/**
	 * The scroll and pull callbacks are empty: position changes, pull-to-refresh and load-more do
	 * nothing on this screen.
	 */
	@Override
	public void onPositionChanged(int position) {

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoad() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_information);
		settingsPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
		prefsEditor = settingsPrefs.edit();
		paramMap = new HashMap<String, String>();
		// Prepared once here and reused by every introduction upload.
		serviceIntent = new Intent();
		serviceIntent.setClass(this, HttpPostFormService.class);
		// initView runs before the extras are read; it only wires views and does not use groupId.
		initView();
		Intent intent2 = getIntent();
		timeoutDialog = new CircleLoadingDialog(GroupInfomationActivity.this);
		groupId = intent2.getStringExtra("GroupID");
		groupName = intent2.getStringExtra("GroupName");
		userType = intent2.getStringExtra("UserType");
		groupLogo = intent2.getStringExtra("GroupLogo");
		intentExtra = intent2.getStringExtra("intentExtra");
		fromSource = intent2.getStringExtra("isfrome");
		requester = DataService.getInstance();
		// Message 1 is the same load request that a 1080 result resends when a reload is flagged.
		handler.sendEmptyMessage(1);

		groupMembersMap = new HashMap<String, ArrayList<Map<String, String>>>();
		groupMemberList = new ArrayList<Map<String, String>>();
		groupInfoList = new ArrayList<Map<String, String>>();

		rightTitleView = (TextView) findViewById(R.id.title_right_tv);
		rightTitleView.setText(getResources().getString(R.string.text50));
		rightTitleView.setOnClickListener(this);
		// The settings entry starts invisible: it keeps its space in the title bar but takes no
		// taps until something makes it visible.
		rightTitleView.setVisibility(View.INVISIBLE);
	}

	/**
	 * 判断是否修改了圈主介绍 修改了就上传到服务器
	 */
	private void submitIntroduceIfChanged() {
		// Uploads only when the user is logged in, the group record is present, the current user
		// matches QunZhuUserCustomerId and the introduction differs from GroupDesc; for example,
		// an owner who changes "A" to "B" posts the form, while a non-owner or an unchanged text
		// sends nothing.
		if (MChatApplication.getInstance().isLogin) {
			if (groupMemberList != null && groupMemberList.size() > 0) {
				if (CurrentUser.getInstance().userCustomerId
						.equals(groupMemberList.get(0).get("QunZhuUserCustomerId"))) {
					// 判断是不是圈主
					if (null != groupIntroduce
							&& !groupIntroduce.equals(groupMemberList.get(0).get(
									"GroupDesc"))) {
						Logger.debug("xjp", "GroupIntroduceChangedString = "
								+ groupIntroduce);
						// Every other field is copied from the first entry, so the post resends
						// the current group values along with the new GroupDesc; GroupMemberLimit
						// is fixed at 200.
						paramMap.put("UserCustomerId",
								CurrentUser.getInstance().userCustomerId);
						paramMap.put("GroupID",
								groupMemberList.get(0).get("GroupID"));
						paramMap.put("GroupName",
								groupMemberList.get(0).get("GroupName"));
						paramMap.put("GroupDesc", groupIntroduce);
						paramMap.put("BigIndustryId",
								groupMemberList.get(0).get("BigIndustryId"));
						paramMap.put("MidIndustryId",
								groupMemberList.get(0).get("MidIndustryId"));
						paramMap.put("SmallIndustryId",
								groupMemberList.get(0).get("SmallIndustryId"));
						paramMap.put("JiaQunYanZheng",
								groupMemberList.get(0).get("JiaQunYanZheng"));
						paramMap.put("QunGongGao",
								groupMemberList.get(0).get("QunGongGao"));
						paramMap.put("GroupAddress",
								groupMemberList.get(0).get("GroupAddress"));
						paramMap.put("GroupMemberLimit", "200");
						// The fixed form fields __VIEWSTATE and ctl03 are sent unchanged with
						// every upload.
						paramMap.put("__VIEWSTATE",
								"gdyWcN3Oje/Oo6znyfC5CEQSrkJJs7flTZvT9zNcA2d5k1PwLyKKksLE1UXE22K3vkviNHfBOm2WQm7mjZrkM/Tc9Wt9YgrctwxFAdqoRzYBzeG9lVXmWaIsmwWP5fDQe6XgO1uNot6QAFKdMpO1Fte8AZZejhEUlJMzkaZpILdtriR2");
						paramMap.put("ctl03", "Submit");
						paramMap.put("GroupImageUrl",
								groupMemberList.get(0).get("GroupImageUrl"));
						paramMap.put("GroupLogo",
								groupMemberList.get(0).get("GroupLogo"));
						paramMap.put("UserKey", MChatApplication.getInstance().UserKey);
						// The static configure call comes before the service is started, because
						// serviceIntent itself carries no parameters.
						HttpPostFormService.configure(ApiUrls.updateGroupNewUrl, paramMap, null,
								GroupInfomationActivity.this, handler);
						// startForegroundService exists only from API 26, so older devices fall
						// back to startService.
						if (android.os.Build.VERSION.SDK_INT
								>= android.os.Build.VERSION_CODES.O) {
							startForegroundService(serviceIntent);
						} else {
							startService(serviceIntent);
						}
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The upload check runs before super, which finishes the activity.
		submitIntroduceIfChanged();
		super.onBackPressed();
	}

	private void initView() {
		titleMidView = (TextView) findViewById(R.id.title_mid_tv);
		titleMidView.setText(getResources().getString(R.string.circle_namec));

		titleLeftImage = (ImageView) findViewById(R.id.title_left_iv);

		// 查看群成员
		checkGroupMemberLayout = (RelativeLayout) findViewById(R.id.checkGroupMember);
		checkGroupMemberLayout.setVisibility(View.GONE);
		// 给两个控件加监听
		titleMidView.setOnClickListener(this);
		titleLeftImage.setOnClickListener(this);
		joinGroupLayout = (RelativeLayout) findViewById(R.id.joinGroup);
		text3View = (TextView) findViewById(R.id.text3);
		linear7Layout = (LinearLayout) findViewById(R.id.linear7);
		groupLogoView = (ImageView) findViewById(R.id.GroupLogo);
		joinGroupLayout.setOnClickListener(this);
		groupMasterLayout = (RelativeLayout) findViewById(R.id.groupmaster);
		// listView must be assigned before initHeaderView, which adds the header to it.
		listView = (ParallaxScollListView) findViewById(R.id.layout_listview);
		listView.setOnPositionChangedListener(this);
		// Must run before the next two calls: it assigns headerImage and imageLine, which would
		// otherwise be null.
		initHeaderView();
		listView.setParallaxImageView(headerImage);
		listView.setLine(imageLine);
		listView.setOnTouchListener(new GroupInfoTouchListener(this));
	}

	private void initHeaderView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View headerView = inflater.inflate(
				R.layout.group_activity_listview_header_layout, null);
		imageLine = (LinearLayout) headerView.findViewById(R.id.image_line);
		headerImage = (SoleImageView) headerView
				.findViewById(R.id.layout_header_image);
		headerProgressBar = (ProgressBar) headerView
				.findViewById(R.id.img_progressbar);
		loadedImage = (ImageView) headerView.findViewById(R.id.loaded);
		loadingProgressBar = (ProgressBar) headerView
				.findViewById(R.id.loading);
		// headerLoadedImage refers to the same view as loadedImage.
		headerLoadedImage = loadedImage;
		listView.addHeaderView(headerView);
	}

	@Override
	public void onClick(View v) {
		Intent intent2;
		switch (v.getId()) {
		case R.id.title_mid_tv:
		case R.id.title_left_iv:
			// The title text and back icon behave alike: they post a changed introduction, then
			// close.
			submitIntroduceIfChanged();
			finish();
			break;
		case R.id.title_right_tv:// 圈子设置
			Intent intent = new Intent(this, GroupSettingsActivity.class);
			intent.putExtra("GroupID", groupId);
			intent.putExtra("GroupName", groupName);
			intent.putExtra("GroupLogo", groupLogo);
			intent.putExtra("UserType", userType);
			intent.putExtra("isPush", pushFlag);
			intent.putExtra("isfrome", fromSource);
			// Request code 131; onActivityResult branches on the result code instead (1080
			// reloads, 132 stores the push state).
			startActivityForResult(intent, 131);
			break;
		case R.id.checkGroupMember:
		case R.id.photoMember:
			// 查看圈子成员
			intent2 = new Intent();
			// The member list requires login; otherwise a login prompt is shown and no screen
			// starts.
			if (MChatApplication.getInstance().isLogin) {
				intent2.setClass(GroupInfomationActivity.this,
						GroupChengYuanActivity.class);
			} else {
				// 未登录时提示登录
				CommonUtils.showLoginDialog(GroupInfomationActivity.this);
				return;
			}
			intent2.putExtra("GroupID", groupId);
			intent2.putExtra("GroupName", groupName);
			intent2.putExtra("UserType", userType);
			intent2.putExtra("GroupLogo", groupLogo);
			startActivity(intent2);
			break;
		case R.id.groupmaster:
			// Looks up owners (role "1") in the local member table; when one is cached, its stored
			// member data is parsed into the profile extras.
			List<GroupMember> masterList = GroupMemberDBManager.getManager()
					.queryQuanZhuList(groupId, "1");
			if (null != masterList && (0 != masterList.size())) {
				Map<String, String> map = ResponseParser
						.parseUserInfo(GroupMemberDBManager
								.getManager().queryQuanZhuList(groupId, "1")
								.get(0).member);
				// Logged-in users see the owner's profile; others go to login with NotGoMain set.
				if (MChatApplication.getInstance().isLogin) {
					intent2 = new Intent(this, PersonanInformationActivity.class);
					intent2.putExtra("BgImgUrl", map.get("BgImgUrl"));
					intent2.putExtra("HeadImg", map.get("HeadImg"));
					intent2.putExtra("UserCustomerId",
							map.get("UserCustomerId"));
					intent2.putExtra("AccountID", map.get("AccountID"));
					intent2.putExtra("AccountName", map.get("AccountName"));
					intent2.putExtra("Company", map.get("Company"));
					intent2.putExtra("CompanyLogoUrl",
							map.get("CompanyLogoUrl"));
					intent2.putExtra("ProductCount", map.get("ProductCount"));
					intent2.putExtra("CaiGouCount", map.get("CaiGouCount"));
					intent2.putExtra("JobCount", map.get("JobCount"));
					intent2.putExtra("ZiZhiCount", map.get("ZiZhiCount"));
				} else {
					// 如果未登录跳转到登录页
					intent2 = new Intent(this, LoginNewActivity.class);
					intent2.putExtra("NotGoMain", true);
				}
				startActivity(intent2);
			} else {
				// With no cached owner, requests page 1 of the member list (15 per page) for this
				// group, passing handler along.
				DataService.getInstance().fetchItemsByKey(
						ApiUrls.groupChengYuanUrl
								+ CurrentUser.getInstance().userCustomerId
								+ "&GroupID=" + groupId + "&&page=1&pageSize=15",
						handler, groupId);// 查询圈主
			}

			break;
		case R.id.joinGroup:
			// 申请加入圈子
			// 获取圈群类型
			String groupType = getIntent().getStringExtra("GroupType");
			Logger.info("lzy", "GroupType===" + groupType);

			if (MChatApplication.getInstance().isLogin) {
				if (groupType == null || !"企业群".equals(groupType)) {
					applyParams.put("UserCustomerId",
							CurrentUser.getInstance().userCustomerId);
					applyParams.put("GroupID", "123");

					applyToJoin();
				} else {
					String isJoinCompany = CurrentUser.getInstance().isJoinCompany;
					// A user not yet linked to a company must confirm first, since joining an
					// enterprise group changes the registered company data;
					// GroupJoinDialogListener handles the confirm button.
					if ("0".equals(isJoinCompany)) {
						Logger.info("lzy", "IsJoinCompany===" + isJoinCompany);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								GroupInfomationActivity.this);
						builder.setIcon(R.drawable.msg_send_fail);
						builder.setTitle("加入企业群将修改您注册的企业资料 !");
						builder.setPositiveButton("确定",
								new GroupJoinDialogListener(this));
						builder.setNegativeButton("取消",
								new GroupInfoDialogClickListener(this));
						builder.show();

					} else {
						Logger.info("lzy", "IsJoinCompany===" + isJoinCompany);
						// Local groups of type "2" for the current user; any existing one blocks
						// joining another enterprise group, otherwise the request is sent.
						ArrayList<?> arraylist = (ArrayList<?>) GroupDBManager
								.getManager().queryGroupList(
										CurrentUser.getInstance().userCustomerId,
										"2");
						if (arraylist != null && arraylist.size() > 0) {
							Logger.info("lzy", "arraylist===" + arraylist.size());
							AlertDialog.Builder builder = new AlertDialog.Builder(
									GroupInfomationActivity.this);

							builder.setIcon(R.drawable.msg_send_fail);
							builder.setTitle("您已有企业圈，不能再添加！");
							builder.setPositiveButton("确定",
									new GroupInfomationDialogListener(this));
							builder.show();
						} else {
							applyToJoin();
						}
					}

				}
			} else {
				// 未登录时提示登录
				CommonUtils.showLoginDialog(GroupInfomationActivity.this);
			}
			break;

		// Runs only for a view whose id equals 11001: closes the timeout dialog if it is showing
		// and shows the connection-timeout toast.
		case 11001:
			// 关闭等待框

			if (timeoutDialog!=null&&timeoutDialog.isShowing()) {
				timeoutDialog.dismiss();
			}
			Toast.makeText(GroupInfomationActivity.this,
					R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();

			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
