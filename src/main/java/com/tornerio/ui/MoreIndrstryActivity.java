/*
 * Shows a grid of industry entries with a search box, opened with a location passed as "lot" and
 * "lat" extras (0 when absent). loadMoreIndustry requests ApiUrls.industryUrl and hands the reply,
 * together with the search name, to MoreIndustryCallback. rebuildIndustryAdapter puts a new
 * adapter over industrylist each time it is called. Back taps, search text changes and grid taps
 * each go to a listener class that holds this activity.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.MoreIndustryBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.NoScrollGridView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MoreIndrstryActivity extends CommonBaseActivity {
	private ImageView ivback;
	LayoutItemAdapter indrstryadapter;
	Context mContext = MoreIndrstryActivity.this;
	List<MoreIndustryBean.TypesBean.DatalistBean> industrylist = new ArrayList<MoreIndustryBean.TypesBean.DatalistBean>();
	private EditText searchtxt;
	private NoScrollGridView gv_more_industry;
	double lot;
	double lat;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_industry);
		ivback = (ImageView) findViewById(R.id.imageView_back);
		((TextView)findViewById(R.id.back_name)).setText("更多");
		searchtxt = findViewById(R.id.searchText);
		gv_more_industry = findViewById(R.id.ngv_more_industry);
		lot = getIntent().getDoubleExtra("lot", 0);
		lat = getIntent().getDoubleExtra("lat", 0);
		loadMoreIndustry("");
		setListeners();
	}
	/**
	 * The name is not added to the URL; only the callback receives it, so every search requests
	 * the same address.
	 */
	final void loadMoreIndustry(String name) {
			HttpRequestManager.getInstance().getText(ApiUrls.industryUrl, new MoreIndustryCallback(this, name));
	}
	/**
	 * A new adapter replaces the old one instead of notifying it, so the grid redraws from
	 * industrylist as it stands now.
	 */
	final void rebuildIndustryAdapter() {
		indrstryadapter = new MoreIndustryAdapter(this,
				mContext, R.layout.item_industry_layout, industrylist);
		gv_more_industry.setAdapter(indrstryadapter);
	}
	private void setListeners() {
		ivback.setOnClickListener(new MoreIndustryBackClickListener(this));
		searchtxt.addTextChangedListener(new MoreIndustrySearchWatcher(this));
		gv_more_industry.setOnItemClickListener(new MoreIndustryItemClickListener(this));
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume to time this page for the analytics agent.
		MobclickAgent.onPageEnd("MoreIndrstryActivity");
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Clearing typeData on each resume keeps the base data of the vertical left from carrying
		// over to the next one opened from the grid.
		DetailRelaseActivity.typeData = null;
		MobclickAgent.onPageStart("MoreIndrstryActivity");
	}


}
