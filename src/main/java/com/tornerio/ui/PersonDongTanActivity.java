/*
 * Shows a scrolling feed of posts under a parallax header with a background image and an avatar,
 * and lets a logged-in user publish a post or change the background. onCreate builds the views,
 * then initData fills the header from CurrentUser and queues the first load by sending
 * LOAD_TYPE_M2 to mHandler. Pull-to-refresh and load-more go through onRefresh and onLoad, which
 * send LOAD_TYPE_M1. A post is written in ArticlePublishActivity and comes back through
 * onActivityResult, which hands the form to HttpPostFormService and puts a local copy of the post
 * at the top of eventLists at once.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.tornerio.adapter.MomentsAdapter;
import com.tornerio.bean.DynamicCircleEventUtil.TypesEntity.EventListsEntity;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ProfileManager;
import com.tornerio.view.ParallaxScollListView;
import com.tornerio.view.RoundImageView;
import com.tornerio.view.SoleImageView;
import common.image.loader.ImageLoader;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDongTanActivity extends CommonBaseActivity implements View.OnClickListener,
		ParallaxScollListView.OnRefreshAndLoadListener {

	/**
	 * Message codes sent to mHandler: LOAD_TYPE_M2 for the first load (initData, onResume) and
	 * LOAD_TYPE_M1 for refresh and load-more. They are package-private, so other classes in
	 * com.tornerio.ui can read them.
	 */
	static final int LOAD_TYPE_M1 = 6555;
	static final int LOAD_TYPE_M2 = 6556;
	private TextView titleView;// 用来描述“商家动态”标题栏文字
	ParallaxScollListView listView;
	MomentsAdapter adapter;
	private RoundImageView headImg;
	SoleImageView headerBg;
	/**
	 * MomentsAdapter is given this same list object in initView, so code that adds or removes
	 * items here must call adapter.notifyDataSetChanged for the list to show the change.
	 */
	ArrayList<EventListsEntity> eventLists = new ArrayList<EventListsEntity>();
	/**
	 * 商家动态的UserCustomerId
	 */
	private String userCustomerId = "";
	ProgressBar loadingBar;

	private GetPhotoDialogFragment photoDialog;

	private LinearLayout imageLine;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_dongtan2);
		// initView inflates the header with LayoutInflater.from(mContext), so mContext must be set
		// before initView runs.
		mContext = this;
		MChatApplication.addActivity(this);
		// initView must run before initData, because initData writes into headerBg, headImg and
		// loadingBar, which initView looks up.
		initView();
		initData();
		// The receiver listens for two actions. onDestroy unregisters the same receiver, so the
		// two calls must stay paired or unregisterReceiver throws.
		IntentFilter filter = new IntentFilter();
		filter.addAction("receiver_personal_delete_dongtai");
		filter.addAction("receiver_refresh_dongtan_data");
		registerReceiver(receiver, filter);
	}

	private boolean isInitialLoad = true;

	private void initView() {
		findViewById(R.id.imageView_back).setOnClickListener(this);// 点击返回按钮
		titleView = (TextView) findViewById(R.id.dongtan_title);
		titleView.setText(R.string.dynamic_business);// 标题名称
		emptyLayout = (RelativeLayout) findViewById(R.id.custom_empty_layout);
		emptyText = (TextView) findViewById(R.id.custom_empty_tv2);
		emptyLayout.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);
		ImageView addImg = (ImageView) findViewById(R.id.homepage_more_imageview);
		addImg.setImageResource(R.drawable.search_fabu_icon);
		addImg.setOnClickListener(this);
		settings = getSharedPreferences("settings", MODE_PRIVATE);
		settingsEditor = settings.edit();
		listView = (ParallaxScollListView) findViewById(R.id.personal_layout_listview);

		listView.setOnPositionChangedListener(new PersonDongTanScrollListener(this));
		View mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.other_dongtan_header_view, null);
		headerBg = (SoleImageView) mHeaderView.findViewById(R.id.other_dongtan_header_bg);
		headerBg.setOnClickListener(this);
		imageLine = (LinearLayout) mHeaderView.findViewById(R.id.image_line);
		headImg = (RoundImageView) mHeaderView.findViewById(R.id.other_dongtan_headimg);
		headImg.setOnClickListener(this);
		loadingBar = (ProgressBar) mHeaderView.findViewById(R.id.loading);
		if (!isInitialLoad) {
			loadingBar.setVisibility(View.GONE);
		}
		listView.addHeaderView(mHeaderView);
		listView.setParallaxImageView(headerBg);
		listView.setLine(imageLine);
		// 设置listView的ontouch滑动事件
		listView.setOnTouchListener(new PersonDongTanTouchListener(this));
		adapter = new MomentsAdapter(mContext, eventLists, userCustomerId, true, mHandler);
		listView.setAdapter(adapter);
		listView.setOnRefreshAndLoadListener(this);
		listView.stopLoading();

		initPhotoDialog();
	}

	RelativeLayout emptyLayout;
	private TextView emptyText;

	private void initData() {
		// A logged-in user sees their own background and avatar from CurrentUser, with icon_048
		// when there is no avatar URL. hasUserData is set so that onResume does not fill the
		// header and load a second time. A logged-out user gets a fixed default background.
		if (MChatApplication.getInstance().isLogin) {
			hasUserData = true;
			bgImageUrl = CurrentUser.getInstance().backgroundImg;
			headerBg.setImageUrl(bgImageUrl);
			if (StringUtils.isNotEmpty(CurrentUser.getInstance().headImg)) {
				ImageLoader.displayImage(CurrentUser.getInstance().headImg, headImg);
			} else {
				headImg.setImageResource(R.drawable.icon_048);
			}

		} else {
			headerBg.setImageUrl("http://img.shop.example/weixinstore/20160929/b_617_201609290928196732.png");
		}

		userCustomerId = getIntent().getStringExtra("UserCustomerId");
		othersName = getIntent().getStringExtra("othersName");
		// The first load is queued on mHandler as LOAD_TYPE_M2, so it is handled after onCreate
		// has returned.
		loadingBar.setVisibility(View.VISIBLE);
		mHandler.sendEmptyMessage(LOAD_TYPE_M2);
	}

	SharedPreferences settings;
	SharedPreferences.Editor settingsEditor;

	PersonDongTanActivity mContext;
	MsgSelectDialog waitDialog;

	List<EventListsEntity> eventList;

	boolean isSending;

	/**
	 * 标识是否有用户数据返回
	 */
	private boolean hasUserData;
	private String bgImageUrl;

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		// Publishing needs a login and then a complete profile. Only then does
		// ArticlePublishActivity open, with request code 11, which onActivityResult checks for.
		case R.id.homepage_more_imageview:
			if(!MChatApplication.getInstance().isLogin){
				CommonUtils.showLoginDialog(this, "该功能需要先登录");
				return;
			}
			if (ProfileManager.getInstance().isProfileIncomplete()) {
				CommonUtils.showCompleteProfileDialog(this, "请先完善资料");
			} else {
				intent = new Intent(PersonDongTanActivity.this, ArticlePublishActivity.class);
				mContext.startActivityForResult(intent, 11);
			}
			break;
		case R.id.imageView_back:
			finish();
			break;
		// A change of background is offered only to a logged-in user; a tap while logged out does
		// nothing.
		case R.id.other_dongtan_header_bg:
			if(!MChatApplication.getInstance().isLogin){
				return;
			}
			CommonUtils.showPhotoDialog(this, photoDialog);
			break;
		// Opens PersonDongTanActivity2 on the current user's own posts. The four extra keys match
		// what that activity reads in initView and initData.
		case R.id.other_dongtan_headimg:
			if(!MChatApplication.getInstance().isLogin){
				return;
			}
			intent = new Intent(mContext, PersonDongTanActivity2.class);
			intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
			intent.putExtra("othersName", CurrentUser.getInstance().niName);
			intent.putExtra("headimg", CurrentUser.getInstance().headImg);
			intent.putExtra("bgImg",CurrentUser.getInstance().backgroundImg);
			mContext.startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * RefreshAndLoad
	 */
	@Override
	public void onRefresh() {
		// Resets to page 1 and sets isRefreshing, which onLoad clears, so a refresh and a
		// load-more can be told apart when the LOAD_TYPE_M1 message is handled.
		isRefreshing = true;
		page = 1;
		loadingBar.setVisibility(View.VISIBLE);
		mHandler.sendEmptyMessage(LOAD_TYPE_M1);
	}

	int page = 1;
	boolean isRefreshing = false;

	@Override
	public void onLoad() {
		// Nothing new is asked for while a load is already running or after the list has reported
		// itself full.
		if (listView.getLoadStated() || listView.getIsLoadFullStated()) {
			listView.stopLoading();
			return;
		}
		int lastIndex = eventLists.size();
		Logger.debug("cccccccccccc", "onLoad page===========" + page);
		// A size that is a multiple of 10 means the last page may have been full, so another page
		// is asked for: 20 items send LOAD_TYPE_M1, while 23 items mark the end with
		// setResultSize(1) and stop. An empty list (0 % 10 == 0) also asks for a page.
		if (lastIndex % 10 == 0) {
			isRefreshing = false;
			mHandler.sendEmptyMessage(LOAD_TYPE_M1);
		} else {
			listView.setResultSize(1);
			listView.stopLoading();
		}
	}

	final void uploadImage(String path) {
		HttpRequestManager.getInstance().getText(path, new DeletePersonDongTanCallback(this));
	}

	final void updateBackground(String path) {
		Intent uploadIntent = new Intent();
		// ps0 holds the fixed form fields plus the user's id and UserKey; ps2 holds only the new
		// background URL.
		Map<String, String> ps0 = new HashMap<String, String>();
		ps0.put("__VIEWSTATE", "TePwp9f5nwXOASnpMw8ob48Kmmks1m1T5onmn9UFnF4z+Aj4QMkXVpD1T+bas00PaPGxG2jijllWlw4IOahXB1P4wVpvxKgIB+b1sF7SU5CacAQ+AV68KA==");
		ps0.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		ps0.put("Button1", "Submit");
		ps0.put("UserKey", MChatApplication.getInstance().UserKey);
		Map<String, String> ps2 = new HashMap<String, String>();
		ps2.put("BgImgUrl", path.length() <= 0 ? "" : path);
		// configure gets the URL, both maps, this activity and mHandler before startService runs.
		// The intent carries no extras, so the request data reaches the service only through this
		// configure call.
		HttpPostFormService.configure(ApiUrls.updateUserCustomerBgImgUrl, ps0, ps2, this, mHandler);
		uploadIntent.setClass(mContext, HttpPostFormService.class);
		startService(uploadIntent);
	}

	private BroadcastReceiver receiver = new DongTanEventReceiver(this);

	Handler mHandler = new PersonDongTanHandler(this);

	private String othersName;// 用来描述他人的名字

	String pendingText = "";

	/**
	 * 6800: an upload through HttpPostFormService (a new background or a new post) has succeeded:
	 * the first page is read again, so the list shows what the server now holds.
	 */
	final void onEnterFromMessage() {
		onRefresh();
	}

	/**
	 * Each call starts a new thread; nothing here stops two of them from running at once.
	 */
	final void loadUserInfoAsync() {
		new DynamicLoadThread(this).start();
	}

	final void loadDynamicAsync() {
		new DynamicCacheSaveThread(this).start();
	}

	/**
	 * 发布商家动态需要
	 * 
	 * @param coments
	 * @param urls
	 */
	private void publishDynamic(String coments, ArrayList<String> urls) {
		Map<String, String> ds = new HashMap<String, String>();
		ds.put("__VIEWSTATE", "+MN0HB4uys/JjRFnCKOM6gNFTM3f62MHo5fRM8WjB/V41epWjQVR08pIIpQcK0ZWJmU3u9BG6ijYMbxiMHfNaoN5FpTHgaYlNRVECNbCryZ6BSE9LqM3Ug==");
		// Text longer than 3000 characters is refused with a toast before anything is sent. Null
		// text passes this check and is put into the form as it is.
		if (coments != null && coments.length() > 3000) {
			Toast.makeText(this, R.string.text59, Toast.LENGTH_SHORT).show();
			return;
		}
		ds.put("TxtContent", coments);
		ds.put("AccountID", CurrentUser.getInstance().accountId);
		ds.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		ds.put("Button1", "Submit");
		Map<String, String> ps = new HashMap<String, String>();
		ps.clear();
		// With at least one URL, the form always carries exactly six keys, Img1 to Img6, with the
		// unused ones empty. For example, two URLs give Img1 and Img2 filled and Img3 to Img6 as
		// empty strings. URLs past the sixth are dropped, and with no URLs no image keys are sent.
		if (urls != null && urls.size() > 0) {
			int length = urls.size();
			for (int i = 0; i < 6; ++i) {// 上传多张图片
				String key;
				String value;
				if (i < length) {
					key = Img + (i + 1);
					value = urls.get(i);
				} else {
					key = Img + (i + 1);
					value = "";
				}
				ps.put(key, value);
			}
		}
		// Same hand-off as updateBackground: configure comes first, then the service is started
		// with a bare intent.
		HttpPostFormService.configure(ApiUrls.addResourceUrl, ds, ps, this, mHandler);
		Intent intent = new Intent();
		intent.setClass(PersonDongTanActivity.this, HttpPostFormService.class);
		PersonDongTanActivity.this.startService(intent);
	}

	private static final String Img = "Img";

	private void initPhotoDialog() {
		photoDialog = new GetPhotoDialogFragment();
		// The dialog is built once here and reused on every header-background tap. Pick mode 10 is
		// set, and the chosen picture goes to PersonPhotoPickCallback.
		photoDialog.setPickMode(10);
		photoDialog.setListener(new PersonPhotoPickCallback(this));
	}

	/**
	 * 单独处理返回结果
	 */
	@SuppressLint("NewApi") 
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 发布商家动态
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			// The images come back as a list under the key Img1, and the text under TxtContent.
			ArrayList<String> strURLs = data.getStringArrayListExtra("Img1");
			String strPath = data.getStringExtra("imgPath");
			int StrPathLength = 0;
			if (strPath != null) {
				StrPathLength = data.getStringExtra("imgPath").length();
			}
			String strContent = data.getStringExtra("TxtContent");
			// The post is sent first. The entity built below is a local copy, so the post shows at
			// once, before the server answers.
			publishDynamic(strContent, strURLs);
			EventListsEntity dongtanEvent = new EventListsEntity();// 商家动态实体类
			// When CurrentUser has no userCustomerId, CommonUtils.checkCurrentUser is called
			// before the fields below are copied from CurrentUser.
			if (StringUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
				CommonUtils.checkCurrentUser();
			}
			dongtanEvent.NiName = CurrentUser.getInstance().niName;
			dongtanEvent.txtContent = data.getStringExtra("TxtContent");// 某条商家动态的内容
			Logger.info("Nova", "六张图片---------" + data.getStringArrayListExtra("Img1"));
			if (strURLs != null && strURLs.size() > 0) {
				for (int i = 0; i < strURLs.size(); ++i) {
					switch (i) {
					case 0:
						dongtanEvent.ImgUrl = "file://" + strURLs.get(i);
						break;
					case 1:
						dongtanEvent.ImgUrl2 = "file://" + strURLs.get(i);
						break;
					case 2:
						dongtanEvent.ImgUrl3 = "file://" + strURLs.get(i);
						break;
					case 3:
						dongtanEvent.ImgUrl4 = "file://" + strURLs.get(i);
						break;
					case 4:
						dongtanEvent.ImgUrl5 = "file://" + strURLs.get(i);
						break;
					case 5:
						dongtanEvent.ImgUrl6 = "file://" + strURLs.get(i);
						break;
					}
				}
			}
			dongtanEvent.HeadImg = CurrentUser.getInstance().headImg;
			// A new post starts with zero likes, zero comments and a fixed relative time, since
			// the server has not yet given real values.
			dongtanEvent.DianZanCount = "0";
			dongtanEvent.PingLunCount = "0";
			dongtanEvent.CompanyAddress = CurrentUser.getInstance().companyAddress;
			dongtanEvent.CompanyName = CurrentUser.getInstance().company;
			dongtanEvent.ZhiWei = CurrentUser.getInstance().profession;
			dongtanEvent.UserCustomerId = CurrentUser.getInstance().userCustomerId;
			dongtanEvent.UserCustomerName = CurrentUser.getInstance().userCustomerName;
			dongtanEvent.UpdateTime = "1分钟前";
			/**
			 * 返回第一像可以回看到自己发表的那条动态
			 */
			listView.smoothScrollToPosition(0);
			// The post is inserted at index 0 so it appears at the top. When it is now the only
			// item, the list was empty before, so the empty layout is hidden.
			eventLists.add(0, dongtanEvent);
			adapter.notifyDataSetChanged();
			if (eventLists.size() == 1) {
				emptyLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(receiver);
		MChatApplication.removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 用户已登录但用户信息还没有加载过
		if (!hasUserData && MChatApplication.getInstance().isLogin){
			hasUserData = true;
			bgImageUrl = CurrentUser.getInstance().backgroundImg;
			headerBg.setImageUrl(bgImageUrl);
			if (StringUtils.isNotEmpty(CurrentUser.getInstance().headImg)) {
				ImageLoader.displayImage(CurrentUser.getInstance().headImg, headImg);
			} else {
				headImg.setImageResource(R.drawable.icon_048);
			}
			mHandler.sendEmptyMessage(LOAD_TYPE_M2);
		}
	}

}
