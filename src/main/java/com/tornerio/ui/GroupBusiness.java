/*
 * Shows the group hub screen: the user's own groups, recommended groups and a pageable browse
 * list, each backed by a map list feeding a GroupListAdapter. onCreate builds the loading dialog
 * and preferences, then posts GROUP_INIT_VIEW to mHandler instead of building views directly;
 * initView later binds the lists and posts 1010 or 1020 depending on login state. Results from the
 * create-group and add-member screens are chained in onActivityResult. The created group's id,
 * name and logo are kept in fields and survive recreation through the saved instance state.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.GroupListAdapter;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ProfileManager;
import com.tornerio.view.PullDownView;
import com.tornerio.view.ScrollOverListView;
import com.example.ui.R;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBusiness extends CommonBaseActivity implements View.OnClickListener, PullDownView.PullDownListener {
	private TextView midTitleText;
	private ImageView leftTitleIcon;
	private TextView rightTitleText;
	ListView myGroupListView;
	private ListView recomGroupListView;
	DataService serviceManager;
	/**
	 * Rows are string maps keyed like "GroupID", "GroupName", "GroupLogo", "GroupMemberCount" and
	 * "UserType", as onActivityResult builds them.
	 */
	ArrayList<Map<String, String>> myGroups = new ArrayList<Map<String, String>>();
	GroupListAdapter myGroupAdapter;
	ArrayList<Map<String, String>> recomGroups = new ArrayList<Map<String, String>>();
	GroupListAdapter recomGroupAdapter;
	ArrayList<Map<String, String>> searchGroups = new ArrayList<Map<String, String>>();
	GroupListAdapter searchGroupAdapter;

	private ScrollOverListView searchListView;
	EditText searchEditText;
	private TextView searchButton;
	ImageView searchPicView;
	TextView searchLoadingText;
	TextView searchResultText;
	TextView searchCompleteText;
	ProgressBar searchProgressBar;
	CircleLoadingDialog loadingDialog;
	PullDownView pullDownView;
	/**
	 * Page number for the browse list. It starts at 1 and onMore raises it before each further
	 * load.
	 */
	int pageIndex = 1;
	boolean isLoadingMore = false;
	ScrollView searchScrollView;
	RelativeLayout searchNullLayout;
	// 选择群
	private String groupId;
	private String groupLogo;
	private String groupName;
	List<Group> groupList = new ArrayList<Group>();
	private List<Group> joinedGroups = new ArrayList<>();
	private HashMap<String,String>newGroupMap;

	/**
	 * Static, so it is shared by every instance. onResume reloads when it is set, and nothing in
	 * this class clears it.
	 */
	public static boolean needRefresh = false;

	String cachedUserKey;
	SharedPreferences settingsPrefs;

	/**
	 * Builds the detail URL by appending the current user id, the given group id and the
	 * application UserKey as raw query values. The response is handled asynchronously by
	 * GroupBusinessCallback.
	 */
	final void requestGroupDetail(String groupCustomerId) {
		String groupDetailURL = "";
		groupDetailURL = ApiUrls.GROUP_DETAIL + "UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId + "&GroupId="
				+ groupCustomerId + "&UserKey="
				+ MChatApplication.getInstance().UserKey;

		HttpRequestManager.getInstance().getText(groupDetailURL,
				new GroupBusinessCallback(this));

	}

	/**
	 * loadingDialog must already exist, because it is shown here; onCreate creates it before
	 * posting the init message.
	 */
	final void initView() {
		// 我加入的
		myGroupListView = (ListView) findViewById(R.id.my_group);
		myGroupAdapter = new GroupListAdapter(GroupBusiness.this, myGroups);
		myGroupListView.setAdapter(myGroupAdapter);

		searchScrollView = (ScrollView) findViewById(R.id.group_scrollview);
		searchNullLayout = (RelativeLayout) findViewById(R.id.searchnull);
		searchLoadingText = (TextView) findViewById(R.id.searchLoging);

		// 随便逛逛
		pullDownView = (PullDownView) findViewById(R.id.search_group_listView);
		searchListView = (ScrollOverListView) pullDownView.getListView();
		searchListView.setFooterDividersEnabled(false);
		pullDownView.setOnPullDownListener(this);
		searchGroupAdapter = new GroupListAdapter(GroupBusiness.this,
				searchGroups);
		searchListView.setAdapter(searchGroupAdapter);
		// Puts the browse list's footer into a loadable state so that pulling past the end reaches
		// onMore.
		pullDownView.setLoadState(true, 4);
		pullDownView.unlockScroll();
		pullDownView.showFooter();

		// 官方推荐
		recomGroupListView = (ListView) findViewById(R.id.recom_group);
		recomGroupAdapter = new GroupListAdapter(GroupBusiness.this, recomGroups);
		recomGroupListView.setAdapter(recomGroupAdapter);

		searchEditText = (EditText) findViewById(R.id.searchText);
		leftTitleIcon = (ImageView) findViewById(R.id.title_left_iv);
		leftTitleIcon.setOnClickListener(this);
		midTitleText = (TextView) findViewById(R.id.title_mid_tv);
		midTitleText.setText(getResources().getString(R.string.business_circle));
		rightTitleText = (TextView) findViewById(R.id.title_right_tv);
		rightTitleText.setText(getResources().getString(R.string.sh_new));
		rightTitleText.setOnClickListener(this);
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		searchProgressBar = (ProgressBar) findViewById(R.id.searchDialog);
		searchPicView = (ImageView) findViewById(R.id.searchPic);
		loadingDialog.show();
		searchResultText = (TextView) findViewById(R.id.tv_search_group_result);
		searchCompleteText = (TextView) findViewById(R.id.tv_search_complete);

		myGroupListView.setOnItemClickListener(new GroupBusinessItemClickListener(this));

		recomGroupListView.setOnItemClickListener(new GroupTuiJianItemClickListener(this));

		searchListView.setOnItemClickListener(new GroupItemClickListener(this));

		searchEditText.setOnTouchListener(new GroupBusinessTouchListener(this));
		// Picks the follow-up handler message by login state: 1010 when logged in, 1020 otherwise.
		// onResume reuses 1010 for refreshes.
		if (MChatApplication.getInstance().isLogin) {
			mHandler.sendEmptyMessage(1010);
		} else {
			mHandler.sendEmptyMessage(1020);
		}

	}

	/**
	 * Dispatch is by resultCode, not requestCode, and a null intent is ignored for every code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (intent != null) {
			// 10011 means a group was just created. For example, a new group "X" is inserted at
			// row 0 with a member count of "1" and the creator UserType "1". The add-members
			// screen then opens with request 10012.
			if (resultCode == 10011) {
				groupId = intent.getStringExtra("GroupID");
				groupLogo = intent.getStringExtra("GroupLogo");
				groupName = intent.getStringExtra("GroupName");
				newGroupMap = new HashMap<String, String>();
				newGroupMap.put("GroupName",groupName);
				newGroupMap.put("GroupMemberCount","1");
				newGroupMap.put("GroupLogo",groupLogo);
				newGroupMap.put("GroupID",groupId);
				newGroupMap.put("UserType","1");
				myGroups.add(0,newGroupMap);
				myGroupAdapter.refreshOnUiThread();
				// 创建群直接就跳出选择好友界面
				Intent intent1 = new Intent(GroupBusiness.this,
						AddChengYuanToGroup.class);
				// The group extras are attached only for a non-empty id, while "from" is always
				// "1".
				if (!StringUtils.isEmpty(groupId)) {
					intent1.putExtra("GroupID", groupId);
					intent1.putExtra("GroupName", groupName);
					intent1.putExtra("GroupLogo", groupLogo);
					intent1.putExtra("UserType", "1");
				}
				intent1.putExtra("from", "1");

				startActivityForResult(intent1, 10012);

			} else if (resultCode == 10012) {// 添加成员结束
				// This uses the group at index 0 and the groupId, groupName and groupLogo fields.
				// The 10011 branch sets those fields, and they are kept across recreation.
				if (!myGroups.isEmpty() && groupId != null
						&& groupId.equals(myGroups.get(0).get("GroupID"))) {
					myGroups.get(0).put("GroupMemberCount",intent.getStringExtra("num"));
				}
				myGroupAdapter.refreshOnUiThread();
				
				Intent intent2 = new Intent(GroupBusiness.this,
						GroupMessageActivity.class);
				intent2.putExtra("GroupID", groupId);
				intent2.putExtra("GroupName", groupName);
				intent2.putExtra("GroupLogo", groupLogo);
				intent2.putExtra("UserType", "1");
				startActivity(intent2);

			} else if (resultCode == 4) {
				mHandler.sendEmptyMessage(HandlerConstant.GROUP_INIT_VIEW);
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_iv:
			finish();
			break;
		// Creating a group needs a login and a complete profile; otherwise a toast or the login
		// dialog is shown instead.
		case R.id.title_right_tv:
			if (MChatApplication.getInstance().isLogin) {
				if (ProfileManager.getInstance().isProfileIncomplete()) {
					CommonUtils.showToast(this, "请先完善资料");
				} else {
					Intent createIntent = new Intent(GroupBusiness.this,
							CreateGroupActivity.class);
					// Request code 10 is used here, but onActivityResult only looks at the result
					// code the create screen returns.
					startActivityForResult(createIntent, 10);
				}
			} else {
				CommonUtils.showLoginDialog(GroupBusiness.this);
			}
			break;
		case R.id.searchBtn:
			// 去掉键盘

			CommonUtils.hideKeyboard(GroupBusiness.this, searchEditText);
			String strName = searchEditText.getText().toString();
			// Input that is blank after trimming only shows a toast. The untrimmed text is passed
			// on as "keyStr".
			if (searchEditText == null || strName.trim().length() == 0) {
				Toast.makeText(GroupBusiness.this, "请输入搜索内容",Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent intent = new Intent(GroupBusiness.this,GroupSearchResultActivity.class);
			intent.putExtra("keyStr", strName);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the fields that the 10012 branch of onActivityResult needs after the activity
		// is recreated.
		if (savedInstanceState != null) {
			groupId = savedInstanceState.getString("GroupID");
			groupName = savedInstanceState.getString("GroupName");
			groupLogo = savedInstanceState.getString("GroupLogo");
		}

		setContentView(R.layout.grouplayout);
		serviceManager = DataService.getInstance();
		loadingDialog = new CircleLoadingDialog(GroupBusiness.this);
		settingsPrefs = MChatApplication.getInstance().getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		mHandler.sendEmptyMessage(HandlerConstant.GROUP_INIT_VIEW);

	}

	/**
	 * Created when the activity instance is constructed, so it exists before onCreate posts to it.
	 */
	public Handler mHandler = new GroupBusinessHandler(GroupBusiness.this);

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys match the ones onCreate reads back.
		outState.putString("GroupID", groupId);
		outState.putString("GroupName", groupName);
		outState.putString("GroupLogo", groupLogo);
	}

	@Override
	public void onDestroy() {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onMore() {
		// Marks a load in progress, advances to the next page and shows the spinner. Handler
		// message 10011 is unrelated to the 10011 result code.
		isLoadingMore = true;
		pageIndex++;
		mHandler.sendEmptyMessage(10011);
		searchProgressBar.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onResume() {

		super.onResume();
		if (needRefresh) {
			mHandler.sendEmptyMessage(1010);
		}

	}

	@Override
	public void onMoveUp() {

	}

	@Override
	public void onMoveDown() {

	}
}
