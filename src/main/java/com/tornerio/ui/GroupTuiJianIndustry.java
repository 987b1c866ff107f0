/*
 * Shows recommended groups for an industry and lets the user search groups by keyword in the same
 * list. initView reads the group's id, name, number, owner id and three industry ids from the
 * Intent and sends message 1020 to GroupIndustryHandler. The search button clears the search
 * lists, resets both page counters, hides the recommendation area and sends message 10011. Each
 * load-more pull advances one counter and resends 1020 or 10011, depending on which list holds
 * entries; nothing pages while loadingMore is set.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.GroupListAdapter;
import com.tornerio.service.DataService;
import com.tornerio.view.PullDownView;
import com.tornerio.view.ScrollOverListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.Map;

public class GroupTuiJianIndustry extends CommonBaseActivity implements
		View.OnClickListener, PullDownView.PullDownListener {

	EditText searchEditText;
	RelativeLayout searchNullLayout;
	LinearLayout recommendLayout;
	TextView groupTypeView, searchLoadingView;
	/* 搜索传递查询条件 */
	private String groupId;
	/**
	 * Replaces the default title when the "GroupName" extra is present.
	 */
	String groupName;// 页面初始化时候 名字
	private String groupNo;
	private String qunZhuUserCustomerId;
	String bigIndustryId, midIndustryId;

	private String smallIndustryId;
	private TextView searchButton/* 搜索按钮 */, backNameView;
	private ImageView backButton/* 返回按钮 */;
	DataService requester;
	// 下拉刷新的ListView

	PullDownView pullDownView;
	ScrollOverListView listView;
	GroupListAdapter searchAdapter, recommendAdapter;
	// 推荐和搜索

	ArrayList<Map<String, String>> searchList, recommendList,
			searchPageList, recommendPageList;

	ProgressBar searchProgressBar;
	ImageView searchPicView;
	// 页数
	int searchPage = 1, recommendPage = 1;
	// 是否处于获取数据中状态
	boolean loadingMore = false;

	// 处理网络返回结果

	public Handler mHandler = new GroupIndustryHandler(
			GroupTuiJianIndustry.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_tuijian_layout);
		requester = DataService.getInstance();
		// 初始化结果集合
		initView();
	}

	private void initView() {
		// All four lists are created first, so onMore can read their sizes without null checks.
		recommendList = new ArrayList<Map<String, String>>();
		searchList = new ArrayList<Map<String, String>>();
		recommendPageList = new ArrayList<Map<String, String>>();
		searchPageList = new ArrayList<Map<String, String>>();
		groupId = getIntent().getStringExtra("GroupID");
		groupName = getIntent().getStringExtra("GroupName");
		groupNo = getIntent().getStringExtra("GroupNo");
		qunZhuUserCustomerId = getIntent().getStringExtra("QunZhuUserCustomerId");
		bigIndustryId = getIntent().getStringExtra("BigIndustryId");
		midIndustryId = getIntent().getStringExtra("MidIndustryId");
		smallIndustryId = getIntent().getStringExtra("SmallIndustryId");
		searchNullLayout = (RelativeLayout) findViewById(R.id.searchnull);
		searchLoadingView = (TextView)findViewById(R.id.searchLoging);
		// 推荐
		recommendLayout = (LinearLayout) findViewById(R.id.tuijian_layout);
		pullDownView = (PullDownView) findViewById(R.id.recom_group);
		pullDownView.setOnPullDownListener(this);
		// 初始化listView
		listView = (ScrollOverListView) pullDownView.getListView();
		listView.setFooterDividersEnabled(false);
		listView.setDivider(getResources().getDrawable(R.drawable.linebg));

		// 搜索关键字
		searchEditText = (EditText) findViewById(R.id.searchText);

		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);
		backNameView = (TextView) findViewById(R.id.back_name);
		// Default title, replaced by groupName when that extra was passed.
		backNameView.setText(this.getResources().getString(R.string.group_title));
		backNameView.setOnClickListener(this);
		if (groupName != null) {
			backNameView.setText(groupName);
		}
		groupTypeView = (TextView) findViewById(R.id.groupType);
		// 搜索按钮
		searchButton = (TextView) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(this);
		searchProgressBar = (ProgressBar) findViewById(R.id.searchDialog);
		searchPicView = (ImageView) findViewById(R.id.searchPic);
		// Requests the first recommendation page.
		mHandler.sendEmptyMessage(1020);
		listView.setOnItemClickListener(new GroupIndustryItemClickListener(this));

		searchEditText.setOnTouchListener(new IndustryTouchListener(this));
	}

	final void up_down_listener() {
		pullDownView.setLoadState(true, 1);
		// 不能点击下拉刷新
		pullDownView.unlockScroll();
		// 初始化下拉刷新布局
		pullDownView.showFooter();
		// 不自动下拉刷新
		pullDownView.notifyLoadFinish();
	}

	@Override
	public void onDestroy() {
		// Drops the image loader's memory cache when leaving this screen, before the base class
		// teardown.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_group:
			finish();
			break;
		case R.id.searchBtn:
			// 搜索

			String searchName = searchEditText.getText().toString();
			// 如果关键字不为空
			if (null != searchEditText && searchName.trim().length() != 0) {

				// A non-blank keyword shows the search-status area and empties the result lists,
				// so the new query starts fresh; blank or whitespace-only text gets the toast
				// instead.
				searchNullLayout.setVisibility(View.VISIBLE);
				if (searchList != null && searchList.size() > 0) {
					searchList.clear();
				}

				if (searchPageList != null && searchPageList.size() > 0) {
					searchPageList.clear();
				}
				searchLoadingView.setText("正在搜索");
				// Both counters restart at 1, so paging after a new search begins again from the
				// first page.
				searchPage = 1;
				recommendPage = 1;
				recommendLayout.setVisibility(View.GONE);
				groupTypeView.setVisibility(View.GONE);
				// Message 10011 runs the search while the progress bar replaces the search
				// picture.
				mHandler.sendEmptyMessage(10011);
				searchProgressBar.setVisibility(View.VISIBLE);
				searchPicView.setVisibility(View.GONE);

			} else {
				// 提示信息
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
			}
			break;// 返回按钮
		case R.id.imageView_back:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onMore() {
		// Paging is skipped while loadingMore is set; when neither list holds entries, the footer
		// is only reset through notifyLoadFinish.
		if (searchList.size() > 0 && !loadingMore) {
			searchPage++;
			// searchList holds the recommendation pages (1020) and recommendPageList the search
			// pages (10011); a search clears searchList, so each branch pages the list shown.
			mHandler.sendEmptyMessage(1020);
		} else if (recommendPageList.size() > 0 && !loadingMore) {
			recommendPage++;
			mHandler.sendEmptyMessage(10011);
		} else {
			pullDownView.notifyLoadFinish();
		}
	}

	@Override
	public void onMoveUp() {

	}

	@Override
	public void onMoveDown() {

	}
}
