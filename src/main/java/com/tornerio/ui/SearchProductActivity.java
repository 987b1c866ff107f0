/*
 * Searches product industries and lets the user confirm a chosen industry to open Public_Activity.
 * If the intent brings a non-empty "mlist" list, it is shown at once through an IndustryAdapter.
 * Otherwise a non-empty "keysearch" keyword starts a remote search whose reply goes to a
 * ProductSearchCallback bound to this activity. The activity registers itself with
 * MChatApplication in onCreate and unregisters in onDestroy.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.IndustryAdapter;
import com.tornerio.bean.ProductIndustry;
import com.tornerio.bean.response.ChamberCommerceRow;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.tornerio.utils.SerializableMap;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchProductActivity extends CommonBaseActivity implements View.OnClickListener {
	
	private ImageView backButton;
	private TextView titleView;
	private Button enterButton;
	private TextView searchButton;
	private EditText searchText;
	IndustryAdapter productAdapter;
	ListView resultListView;
	ArrayList<ProductIndustry> industryList = new ArrayList<>();
	/**
	 * Industry ids and names sent by the enter button. The class itself never assigns them, so
	 * they stay null unless other code in the package sets them.
	 */
	ArrayList<ProductIndustry> industryCache;
	private ArrayList<ChamberCommerceRow> groupList;
	private String keyword;
	CircleLoadingDialog loadingDialog;
	
	String bigIndustryId;
	String bigIndustryName;
	String subIndustryId, midIndustryName;
	String smallIndustryId;
	String smallIndustryName;
	private SerializableMap industryMap;
	private SerializableMap subIndustryMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchproduct_activity);
		MChatApplication.addActivity(this);
		initView();
	}

	/**
	 * URLEncoder.encode with one argument uses the platform default charset. The request also
	 * carries the user's customer id and the application's UserKey.
	 */
	private void searchProducts() {
		String apiMethod = new StringBuilder().append(ApiUrls.productSearchUrl)
				.append("key=").append(URLEncoder.encode(keyword))
				.append("&UserCustomerId=")
				.append(CurrentUser.getInstance().userCustomerId)
				.append("&UserKey=")
				.append(MChatApplication.getInstance().UserKey).toString();

		HttpRequestManager httpManager = HttpRequestManager.getInstance();
		ProductSearchCallback callback = new ProductSearchCallback(
				SearchProductActivity.this);
		httpManager.getText(apiMethod, callback);
	}

	/**
	 * The dialog is shown before the request is sent, so loadingDialog must already exist.
	 */
	private void startSearch() {
		// 开始产品搜索
		loadingDialog.show();
		searchProducts();
	}
	
	private void initView() {
		Intent intent = getIntent();
		keyword = intent.getStringExtra("keysearch");
		Bundle bundle = intent.getExtras();
		// Replaces the field's initial empty list with the bundle value, which may be null; later
		// code checks for null before using it.
		industryList = (ArrayList<ProductIndustry>) bundle.get("mlist");
		industryMap = (SerializableMap) bundle.get("map");
		subIndustryMap = (SerializableMap) bundle.get("map1");
		groupList = (ArrayList<ChamberCommerceRow>) bundle.get("Groups");

		titleView = (TextView) findViewById(R.id.title_mid_tv);
		titleView.setText(getResources().getString(R.string.product_title));

		backButton = (ImageView) findViewById(R.id.title_left_iv);
		backButton.setOnClickListener(this);
		
		enterButton = (Button) findViewById(R.id.enterbt);
		enterButton.setVisibility(View.VISIBLE);
		enterButton.setOnClickListener(this);

		searchText = (EditText) findViewById(R.id.productSearchText);

		searchButton = (TextView) findViewById(R.id.ProductSearchBtn);
		searchButton.setOnClickListener(this);

		// Created before the branch below, because startSearch shows this dialog right away.
		loadingDialog = new CircleLoadingDialog(SearchProductActivity.this);
		resultListView = (ListView) findViewById(R.id.my_search_listview);
		
		
		// A list passed in takes priority; the keyword search runs only when no list was given.
		if(industryList != null && industryList.size() > 0) {
			resultListView.setVisibility(View.VISIBLE);
			productAdapter = new IndustryAdapter(SearchProductActivity.this, industryList);
			resultListView.setAdapter(productAdapter);
		}
		else if(StringUtils.isNotEmpty(keyword))
			startSearch();
		
		// Item taps go to a listener that gets this activity, so it can act on the displayed
		// industries.
		resultListView.setOnItemClickListener(new ProductIndustrySelectListener(this));

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// 搜索行业
		case R.id.ProductSearchBtn:
			Logger.print("msg", ">>>>>>>>>>>>>==product==");
			// The old results are hidden and the list is cleared in place, with the adapter
			// notified, before a new search runs. An empty or blank entry only shows a toast.
			resultListView.setVisibility(View.GONE);
			if (StringUtils.isNotEmpty(searchText.getText().toString().trim())) {
				if(industryList != null && industryList.size() > 0) 
					industryList.clear();
				keyword = searchText.getText().toString().trim();
				if (productAdapter != null)
					productAdapter.notifyDataSetChanged();				
				startSearch();				
			} else
				Toast.makeText(SearchProductActivity.this,
						getResources().getString(R.string.enter_search_content), Toast.LENGTH_SHORT).show();
			break;
		case R.id.enterbt:
			CommonUtils.hideKeyboard(SearchProductActivity.this, searchText);
			intent = new Intent();
			intent.putExtra("BigIndustryId", bigIndustryId);
			intent.putExtra("BigIndustryName", bigIndustryName);
			intent.putExtra("SubIndustryId", subIndustryId);
			intent.putExtra("MidIndustryName", midIndustryName);
			intent.putExtra("smallIndustryId", smallIndustryId);
			intent.putExtra("SmallIndustryName", smallIndustryName);
			// Navigation happens only once a top-level industry id is set; otherwise a toast is
			// shown. The intent is filled either way.
			if(StringUtils.isNotEmpty(bigIndustryId)) {
				intent.setClass(SearchProductActivity.this, Public_Activity.class);
				startActivity(intent);
			}
			else
				Toast.makeText(SearchProductActivity.this, getResources().getString(R.string.text24), Toast.LENGTH_SHORT).show();
			break;
		case R.id.title_left_iv:
			CommonUtils.hideKeyboard(SearchProductActivity.this, searchText);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the addActivity call in onCreate.
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}
}
