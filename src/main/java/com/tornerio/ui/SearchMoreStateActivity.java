/*
 * Runs a paged remote search within one category, such as friends or products, and shows the
 * results in a pull-down list. The category comes from the "style" intent extra and picks the
 * hint, label, request method and adapter; the "key" extra fills the search box. onCreate sets up
 * the views and fires the first search. doSearch builds the request URL from style, the encoded
 * keyword and pageIndex, and loadData sends it with a SearchAllCallback bound to this activity.
 * refreshAdapter and up_down_listener are not private, so other classes in the package can call
 * them.
 */
package com.tornerio.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchMoreStateActivity extends CommonBaseActivity implements View.OnClickListener {

	/**
	 * Category code read from the intent in initView. Every branch in initView, createAdapter and
	 * doSearch compares against the same six literals, so a new category must be added to all
	 * three.
	 */
	String style = "";
	private String key = "";
	RelativeLayout emptyLayout;
	private TextView emptyTextOne;
	private TextView emptyTextTwo;
	PullDownView pullDownView;
	EditText searchEdit;
	private TextView cancelButton;
	private ImageView backButton;

	private ArrayList<DynamicCircleEventUtil.TypesEntity.EventListsEntity> eventList= new ArrayList<>();




	private LinearLayout invisibleLayout;

	CircleLoadingDialog loadingDialog;
	/**
	 * 1-based page number sent as PageIndex with a fixed PageSize of 10. Each new search from the
	 * cancel button or search key resets it to 1.
	 */
	int pageIndex = 1;
	LayoutItemAdapter listAdapter;

	ArrayList<Search_ALL_Bean.TypesBean.FriendBean> friendList = new ArrayList<>();
	List<Search_ALL_Bean.TypesBean.FriendBean> friendItems = new ArrayList<>();
	ArrayList<Search_ALL_Bean.TypesBean.RenmaiBean> renmaiList = new ArrayList<>();
	List<Search_ALL_Bean.TypesBean.RenmaiBean> renmaiItems = new ArrayList<>();
	ArrayList<Search_ALL_Bean.TypesBean.ShengyiquanBean> shengyiquanList = new ArrayList<>();
	List<Search_ALL_Bean.TypesBean.ShengyiquanBean> shengyiquanItems = new ArrayList<>();
	ArrayList<Search_ALL_Bean.TypesBean.CaigouBean> caigouList = new ArrayList<>();
	List<Search_ALL_Bean.TypesBean.CaigouBean> caigouItems = new ArrayList<>();
	ArrayList<Search_ALL_Bean.TypesBean.ProductBean> productList = new ArrayList<>();
	List<Search_ALL_Bean.TypesBean.ProductBean> productItems = new ArrayList<>();
	ArrayList<Search_ALL_Bean.TypesBean.ShengyijingBean> shengyijingList = new ArrayList<>();
	List<Search_ALL_Bean.TypesBean.ShengyijingBean> shengyijingItems = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_more_state_layout);
		initView();
		doSearch();
	}

	/**
	 * Only the first page shows the loading dialog; requests with pageIndex above 1 are sent
	 * without it. The request is asynchronous, and results are handed to a SearchAllCallback built
	 * with this activity.
	 */
	private void loadData(String apiMethod) {
		if (pageIndex == 1)
			loadingDialog.show();
		HttpRequestManager httpManager = HttpRequestManager.getInstance();
		SearchAllCallback callback = new SearchAllCallback(SearchMoreStateActivity.this);
		httpManager.getText(apiMethod, callback);
	}

	/**
	 * Maps the style to an adapter and its row layout, passing the list field for that category.
	 * Any other style gives null.
	 */
	private LayoutItemAdapter createAdapter() {
		if (style.equals("FRIEND"))
			return new SearchFriendAdapter(SearchMoreStateActivity.this,SearchMoreStateActivity.this, R.layout.contact_item, friendList);
		else if (style.equals("CONTACT"))
			return new SearchMoreStateAdapter(SearchMoreStateActivity.this,SearchMoreStateActivity.this, R.layout.person_contact_layout, renmaiList);
		else if (style.equals("GROUP"))
			return new SearchStateAdapter(SearchMoreStateActivity.this,SearchMoreStateActivity.this, R.layout.contact_item, this.shengyiquanList);
		else if (style.equals("PURCHASE"))
			return new SearchMorePurchaseAdapter(SearchMoreStateActivity.this,SearchMoreStateActivity.this, R.layout.person_purchase_layout, this.caigouList);
		else if (style.equals("PRODUCT"))
			return new SearchProductAdapter(SearchMoreStateActivity.this,SearchMoreStateActivity.this, R.layout.person_purchase_layout, this.productList);
		else if (style.equals("DICVIEW"))
			return new DynamicListAdapter(SearchMoreStateActivity.this,SearchMoreStateActivity.this, R.layout.item_new_dynamicview_layout, this.shengyijingList);
		else
			return null;
	}

	/**
	 * Keeps the last encoded keyword. When the box is empty, doSearch leaves it unchanged, so the
	 * previous keyword, or "" at first, is sent again.
	 */
	private String encodedKeyword = "";

	/**
	 * The keyword is URL-encoded as UTF-8 before being joined into the query. For example, with
	 * style "FRIEND", text "a b" and pageIndex 1, the URL is searchUrl +
	 * "Method=SearchFriend&keyWord=a+b&UserCustomerId=<id>&PageSize=10&PageIndex=1". FRIEND,
	 * CONTACT and GROUP send UserCustomerId, while PURCHASE, PRODUCT and DICVIEW do not.
	 */
	final void doSearch() {
		if (StringUtils.isNotEmpty(searchEdit.getText().toString())) {
			try {
				encodedKeyword = URLEncoder.encode(searchEdit.getText().toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		String apiMethod = "";
		if (style.equals("FRIEND")) {
			apiMethod = new StringBuilder().append(ApiUrls.searchUrl)
					.append("Method=SearchFriend&keyWord=")
					.append(encodedKeyword)
					.append("&UserCustomerId=")
					.append(CurrentUser.getInstance().userCustomerId)
					.append("&PageSize=10").append("&PageIndex=")
					.append(pageIndex).toString();
		} else if (style.equals("CONTACT"))
			apiMethod = new StringBuilder().append(ApiUrls.searchUrl)
					.append("Method=SearchRenMai&keyWord=").append(encodedKeyword)
					.append("&UserCustomerId=")
					.append(CurrentUser.getInstance().userCustomerId)
					.append("&PageSize=10").append("&PageIndex=")
					.append(pageIndex).toString();
		else if (style.equals("GROUP"))
			apiMethod = new StringBuilder()
					.append(ApiUrls.searchUrl)
					.append("Method=SearchSYQ&keyWord=")
					.append(encodedKeyword)
					.append("&UserCustomerId=")
					.append(CurrentUser.getInstance().userCustomerId)
					.append("&PageSize=10").append("&PageIndex=")
					.append(pageIndex).toString();
		else if (style.equals("PURCHASE"))
			apiMethod = new StringBuilder()
					.append(ApiUrls.searchUrl)
					.append("Method=SearchCaiGou&keyWord=")
					.append(encodedKeyword)
					.append("&PageSize=10").append("&PageIndex=")
					.append(pageIndex).toString();
		else if (style.equals("PRODUCT"))
			apiMethod = new StringBuilder()
					.append(ApiUrls.searchUrl)
					.append("Method=SearchProduct&keyWord=")
					.append(encodedKeyword)
					.append("&PageSize=10").append("&PageIndex=")
					.append(pageIndex).toString();
		else if (style.equals("DICVIEW"))
			apiMethod = new StringBuilder()
					.append(ApiUrls.searchUrl)
					.append("Method=SearchSYJ&keyWord=")
					.append(encodedKeyword)
					.append("&PageSize=10").append("&PageIndex=")
					.append(pageIndex).toString();




		// If style matched none of the branches, apiMethod is still "" at this point.
		loadData(apiMethod);

	}

	/**
	 * Must run before doSearch, because doSearch reads style and searchEdit and loadData shows
	 * loadingDialog, all of which are assigned here.
	 */
	private void initView() {
		style = getIntent().getStringExtra("style");
		key = getIntent().getStringExtra("key");
		loadingDialog = new CircleLoadingDialog(SearchMoreStateActivity.this);
		cancelButton = (TextView) findViewById(R.id.txt_cancel_btn);
		searchEdit = (EditText) findViewById(R.id.search_top_edit);
		// Setting the text before the first doSearch is what makes the launch keyword the first
		// query.
		searchEdit.setText(key);
		backButton = (ImageView) findViewById(R.id.title_left_iv);
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		invisibleLayout = (LinearLayout) findViewById(R.id.invis);

		TextView txt = (TextView) findViewById(R.id.tv);

		if (style.equals("FRIEND")) {
			searchEdit.setHint("搜索好友");
			txt.setText("好友");
		} else if (style.equals("CONTACT")) {
			searchEdit.setHint("搜索人脉");
			txt.setText("人脉");
		} else if (style.equals("GROUP")) {
			searchEdit.setHint("搜索生意圈");
			txt.setText("生意圈");
		} else if (style.equals("PURCHASE")) {
			searchEdit.setHint("搜索采购");
			txt.setText("采购");
		} else if (style.equals("PRODUCT")) {
			searchEdit.setHint("搜索产品");
			txt.setText("产品");
		}else if (style.equals("DICVIEW")){
			searchEdit.setHint("搜索生意经");
			txt.setText("生意经");
		}

		pullDownView = (PullDownView) findViewById(R.id.pull_downview);
		pullDownView.getListView().setVerticalScrollBarEnabled(false);
		pullDownView.getListView().setFooterDividersEnabled(false);
		pullDownView.getListView().setDivider(
				getResources().getDrawable(R.drawable.linebg));
		emptyLayout = (RelativeLayout) findViewById(R.id.custom_empty_layout);
		// The empty-result panel starts hidden, with the fixed "no data found" text and no second
		// line.
		emptyLayout.setVisibility(View.GONE);
		emptyTextOne = (TextView) findViewById(R.id.custom_empty_tv1);
		emptyTextOne.setText("未检索到数据");
		emptyTextTwo = (TextView) findViewById(R.id.custom_empty_tv2);
		emptyTextTwo.setVisibility(View.GONE);

		setupPullDown();

	}

	@TargetApi(23)
	private void setupPullDown() {
		// The listener gets this activity so pull-down and load-more gestures can act on it.
		pullDownView.setOnPullDownListener(new SearchMoreListener(this));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// This button runs a fresh first-page search when the box has text; with an empty box it
		// only hides the keyboard.
		case R.id.txt_cancel_btn:
			CommonUtils.hideKeyboard(SearchMoreStateActivity.this, searchEdit);
			if (StringUtils.isNotEmpty(searchEdit.getText().toString())) {
				pageIndex = 1;
				doSearch();
			}
			break;
		case R.id.title_left_iv:
			CommonUtils.hideKeyboard(SearchMoreStateActivity.this, searchEdit);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
        CommonUtils.hideKeyboard(SearchMoreStateActivity.this, searchEdit);
        finish();
	}

	/**
	 * The adapter is created once, on the first call, from the list field current then. Later
	 * calls only notify it of changes, so the list it was given is the one that must be updated.
	 */
	final void refreshAdapter() {
		if (listAdapter == null) {
			listAdapter = createAdapter();
			pullDownView.getListView().setAdapter(listAdapter);
		} else
			listAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends any running refresh or load-more animation and marks the list as having no further
	 * pages. It does so by setting the load state, then calling the load-finish, refresh-finish
	 * and load-empty notifications in that order.
	 */
	final void up_down_listener() {
		pullDownView.setLoadState(true, 1);
		pullDownView.notifyLoadFinish();
		pullDownView.notifyRefreshFinish();
		pullDownView.notifyLoadEmpty();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every key event with the search or enter code is consumed here, whether the key is going
		// down or up. A search runs only when the box is not empty.
		if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
				|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            CommonUtils.hideKeyboard(SearchMoreStateActivity.this, searchEdit);
			if (StringUtils.isNotEmpty(searchEdit.getText().toString())) {
				pageIndex = 1;
				doSearch();
			}
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

}
