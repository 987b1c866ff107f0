/*
 * "My quotes" screen with two tabbed fragment lists, created by MyQuoteListFragment.newInstance
 * with 1 and 5. ButterKnife fills the title, tab and pager fields before initView uses them. The
 * tab strip gets its labels from the adapter's page titles. The right title button opens an order
 * page in ChamberAlertH5Activity, and onPause/onResume report the screen to Umeng analytics.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.ui.fragment.MyQuoteListFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的报价列表页
 */
public class MyQuoteActivity extends CommonBaseActivity implements View.OnClickListener {

	/**
	 * None of these views is assigned in this class; they are set by ButterKnife.bind, so they are
	 * null until onCreate has called it.
	 */
	TextView mTvTitle;
	MyTextView titleRightTv;
	TabLayout mTlTitle;
	ViewPager mVpContent;

	private CommonBaseActivity mContext;
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * Index i labels fragment i, so this array must be at least as long as mFragments.
	 */
	private String[] titles = { "待处理", "待确认" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_quote);
		mContext = this;
		// Has to come before initView, which uses the bound fields right away.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	private void initData() {
	}

	private void initView() {
		findViewById(R.id.title_left_iv).setOnClickListener(this);
		mTvTitle.setText("我的报价");
		titleRightTv.setText("订单管理");
		titleRightTv.setOnClickListener(this);
		mFragments.add(MyQuoteListFragment.newInstance(1));
		mFragments.add(MyQuoteListFragment.newInstance(5));
		mTlTitle.setTabMode(TabLayout.MODE_FIXED);
		mTlTitle.addTab(mTlTitle.newTab());
		mTlTitle.addTab(mTlTitle.newTab());
		TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
		mVpContent.setAdapter(pagerAdapter);
		// Links the tabs to the pager, so each tab's text comes from getPageTitle.
		mTlTitle.setupWithViewPager(mVpContent);
	}

	/**
	 * Serves the fragments from mFragments by position, and the page titles from titles.
	 */
	class TitlePagerAdapter extends FragmentPagerAdapter {

		TitlePagerAdapter(FragmentManager supportFragmentManager) {
			super(supportFragmentManager);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_left_iv:
			finish();
			break;
		case R.id.title_right_tv:
			// Uses order state 0 together with the current user's id; the page opens in
			// ChamberAlertH5Activity with this URL as its "url" extra.
			String url = ApiUrls.gylMerchantOrderUrl + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&state=" + 0;
			Intent intent = new Intent(this, ChamberAlertH5Activity.class);
			intent.putExtra("url", url);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
