/*
 * Shows one top-level industry's storefront: an auto-advancing ad carousel with dot indicators, up
 * to four sub-industry shortcuts, a hot-brand grid and a product grid. onCreate reads the industry
 * id, name and coordinates from the launching Intent and wires the views. initData then draws any
 * bean cached in the application under that id, and always sends a GetIndexPage request whose
 * reply is handed to SelectIndustryCallback. bindData copies the bean's ads, brands, industries
 * and products into the lists the adapters use and sets each section's visibility. Choosing
 * another industry comes back through onActivityResult and repeats the load; the carousel handler
 * is stopped on pause and destroy and restarted on resume.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.adapter.SelectBottonItemIndustryViewPagerAdapter;
import com.tornerio.bean.SelectBottomItemIndustryBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.LocationHelper;
import com.tornerio.view.MyTextView;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.NoScrollGridView;
import com.tornerio.view.SoleImageView;
import com.tornerio.view.TitleAnimScrollView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectBottomItemIndustryActivity extends CommonBaseActivity implements View.OnClickListener {
	private ImageView titleLeftIcon;
	private RelativeLayout optionLayout;
	private TitleAnimScrollView scrollView;
	private View titleView;
	private ImageView selectIndustryIcon;
	private MyTextView titleMidText;
	private MyViewPager viewPager;
	private SelectBottonItemIndustryViewPagerAdapter pagerAdapter;
	private ImageView[] dots;
	private LinearLayout dotsLayout;
	private LinearLayout rowLayout;
	private View emptyView;
	private RelativeLayout firstLayout;
	private RelativeLayout secondLayout;
	private RelativeLayout thirdLayout;
	private AutoScrollHandler mHandler;
	private RelativeLayout fourthLayout;
	private RelativeLayout hotProLayout;
	private RelativeLayout hotBrandLayout;
	private RelativeLayout viewPagerLayout;
	private TextView firstText;
	private TextView secondText;
	private TextView thirdText;
	private TextView fourthText;
	private SoleImageView firstImage;
	private SoleImageView secondImage;
	private SoleImageView thirdImage;
	private SoleImageView fourthImage;
	private MyTextView adTitle;
	CircleLoadingDialog loadingDialog;
	private NoScrollGridView industryListView;
	/**
	 * Top-level industry id from the "id" extra, or -1 when absent, in which case the request
	 * sends an empty BigIndustryId; onActivityResult replaces it with the picked industry.
	 */
	int bigIndustryId;
	/**
	 * Coordinates from the launching Intent, defaulting to 0; they are sent with the page request
	 * and forwarded to every shop-list launch.
	 */
	double lot;
	double lat;
	Context mContext = this;

	private LocationManager locationManager;
	private LocationHelper locationHelper = new LocationHelper(mContext);

	/**
	 * These lists are handed to their adapters once, when the adapters are created; later loads
	 * refill the same list objects and call notifyDataSetChanged rather than building new
	 * adapters.
	 */
	List<SelectBottomItemIndustryBean.TypesBean.AdsBean> adsList = new ArrayList<>();
	List<SelectBottomItemIndustryBean.TypesBean.BrandBean> brandList = new ArrayList<>();
	List<SelectBottomItemIndustryBean.TypesBean.DatalistBean> dataList = new ArrayList<>();
	SelectBottomItemIndustryBean indexBean;
	private NoScrollGridView hotBrandGrid;
	private TextView brandLineView;
	private LayoutItemAdapter brandAdapter;
	private LayoutItemAdapter industryAdapter;
	private String categoryName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new CircleLoadingDialog(mContext);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		setContentView(R.layout.onlinemall_layout);
		titleLeftIcon = (ImageView) findViewById(R.id.title_left_iv);
		optionLayout = (RelativeLayout) findViewById(R.id.rl_opthion);
		scrollView = (TitleAnimScrollView) findViewById(R.id.sv_select_bottom_item_industry);
		titleView = findViewById(R.id.select_bottom_item_industry_title);
		scrollView.setBgView(titleView);
		titleMidText = (MyTextView) findViewById(R.id.title_mid_tv);
		bigIndustryId = getIntent().getIntExtra("id", -1);
		categoryName = getIntent().getStringExtra("name");
		titleMidText.setText(categoryName);
		lot = getIntent().getDoubleExtra("lot", 0d);
		lat = getIntent().getDoubleExtra("lat", 0d);
		selectIndustryIcon = (ImageView) findViewById(R.id.iv_selected_industry);
		selectIndustryIcon.setVisibility(View.VISIBLE);
		selectIndustryIcon.setOnClickListener(this);
		titleLeftIcon.setOnClickListener(this);
		optionLayout.setVisibility(View.VISIBLE);
		optionLayout.setOnClickListener(this);
		// Order matters: bindViews must fill the view fields before initData, which may call
		// bindData on cached data at once, and before bindListeners attaches to the pager and
		// grids.
		bindViews();
		initData();
		bindListeners();

	}

	private void bindListeners() {
		viewPager.setOnPageChangeListener(new IndustryPageChangeListener(this));
		industryListView.setOnItemClickListener(new IndustryItemClickListener(this));
		hotBrandGrid.setOnItemClickListener(new BrandItemClickListener(this));
	}


	/**
	 * Static and reassigned rather than refilled on each bindData; onClick indexes it by slot
	 * position 0 to 3, so a slot click reads whatever list the last bind stored.
	 */
	public static List<SelectBottomItemIndustryBean.TypesBean.IndustryBean> industryList = new ArrayList<>();
	private void bindViews() {
		viewPagerLayout = (RelativeLayout) findViewById(R.id.rl_vp);
		emptyView = findViewById(R.id.v_bg);
		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		adTitle = (MyTextView) findViewById(R.id.tv_ad_titile);
		dotsLayout = (LinearLayout) findViewById(R.id.ll);
		rowLayout = (LinearLayout) findViewById(R.id.ll_rl);
		firstLayout = (RelativeLayout) findViewById(R.id.rl_first);
		secondLayout = (RelativeLayout) findViewById(R.id.rl_second);
		thirdLayout = (RelativeLayout) findViewById(R.id.rl_third);
		fourthLayout = (RelativeLayout) findViewById(R.id.rl_fourth);
		hotBrandLayout = (RelativeLayout) findViewById(R.id.rl_hot_brand);
		hotProLayout = (RelativeLayout) findViewById(R.id.rl_hot_pro);
		firstLayout.setOnClickListener(this);
		secondLayout.setOnClickListener(this);
		thirdLayout.setOnClickListener(this);
		fourthLayout.setOnClickListener(this);
		hotProLayout.setOnClickListener(this);
		brandLineView = (TextView) findViewById(R.id.tv_brand_line);
		firstText = (TextView) findViewById(R.id.tv_first);
		secondText = (TextView) findViewById(R.id.tv_second);
		thirdText = (TextView) findViewById(R.id.tv_third);
		fourthText = (TextView) findViewById(R.id.tv_fourth);
		hotBrandGrid = (NoScrollGridView) findViewById(R.id.gv_hot_brand);
		firstImage = (SoleImageView) findViewById(R.id.riv_first);
		secondImage = (SoleImageView) findViewById(R.id.riv_second);
		thirdImage = (SoleImageView) findViewById(R.id.riv_third);
		fourthImage = (SoleImageView) findViewById(R.id.riv_fourth);
		industryListView = (NoScrollGridView) findViewById(R.id.lv_select_bottom_item_industry);

	}

	private void initData() {
		// A bean cached under the id string is drawn immediately; otherwise the loading dialog is
		// shown. In both cases the network request below is still sent.
		if (MChatApplication.getInstance().getContantData(String.valueOf(bigIndustryId)) != null) {
			indexBean = (SelectBottomItemIndustryBean) MChatApplication.getInstance().getContantData(String.valueOf(bigIndustryId));
			bindData();
		} else {
			loadingDialog.show();
		}
		requestIndexPage();
	}

	private void requestIndexPage() {
		// Starts location updates through the helper; the coordinates put in the URL still come
		// from the lot and lat fields set from the Intent.
		locationHelper.requestLocation(locationManager);
		
		// For example, id 5 at lot 116.4 and lat 39.9 yields
		// "...BigIndustryId=5&lot=116.4&lat=39.9&UserCustomerId=..." while an id of -1 leaves
		// "BigIndustryId=" empty.
		String url = ApiUrls.indexPageUrl + "method=GetIndexPage&BigIndustryId=" + (bigIndustryId != -1 ? bigIndustryId : "")
				+ "&lot="+ lot +"&lat=" + lat +"&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
		
		HttpRequestManager.getInstance().getText(url, new SelectIndustryCallback(this));
	}


	/**
	 * Carousel driver that posts itself as a Runnable on the main-thread handler, advancing the
	 * pager every 2000 ms until stopped.
	 */
	public class AutoScrollHandler extends Handler implements Runnable {

		public void start() {
			// Clearing first drops any pending tick, so repeated start calls from showContent and
			// onResume do not stack extra cycles.
			stop();
			postDelayed(this, 2000);
		}

		public void stop() {
			// A null token removes every pending callback and message on this handler, including
			// the self-posted Runnable.
			removeCallbacksAndMessages(null);
		}

		@Override
		public void run() {
			// Wraps after the last page: with 3 ads, page 2 moves to (2 + 1) % 3 = 0. The zero
			// check avoids a modulo by zero when the adapter is empty.
			if (viewPager.getAdapter().getCount() != 0) {
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
			}
			postDelayed(this, 2000);
		}
	}

	private void createDots() {
		dotsLayout.removeAllViews();
		// One dot is created per ad so updateDots can always index it, but dots join the layout
		// only when there are two or more ads; a single ad shows no indicator.
		dots = new ImageView[adsList.size()];
		for (int i = 0; i < adsList.size(); i++) {
			ImageView dot = new ImageView(mContext);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					CommonUtils.dp2px(this, 12), CommonUtils.dp2px(this, 12));
			layoutParams.leftMargin = CommonUtils.dp2px(this, 5);
			dots[i] = dot;
			// The first dot starts in the selected drawable (icon_221), the rest in the unselected
			// one (icon_222).
			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.icon_221);
			} else {
				dots[i].setBackgroundResource(R.drawable.icon_222);
			}
			if (adsList.size() > 1) {
				dotsLayout.addView(dots[i], layoutParams);
			}
		}
	}

	private void showContent() {
		if (adsList.size() > 0) {
			emptyView.setVisibility(View.GONE);
			viewPagerLayout.setVisibility(View.VISIBLE);
			// setupPager must run before mHandler.start() because it is where the handler is first
			// created.
			setupPager();
			createDots();
			updateDots(0);
			mHandler.start();
		} else {
			// With no ads the carousel is hidden, the placeholder view shown, and the handler is
			// not started.
			emptyView.setVisibility(View.VISIBLE);
			viewPagerLayout.setVisibility(View.GONE);
		}
	}

	private void setupPager() {
		if (mHandler == null)
			mHandler = new AutoScrollHandler();
		// The pager adapter is built once around adsList and the handler; later binds only notify
		// it, relying on adsList having been refilled in place.
		if (pagerAdapter == null) {
			pagerAdapter = new SelectBottonItemIndustryViewPagerAdapter(mContext, adsList, mHandler);
			viewPager.setAdapter(pagerAdapter);
		} else
			pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Marks the dot at index as selected and every other as unselected; index is an ad position
	 * and highlights nothing unless it is below dots.length.
	 */
	void updateDots(int index) {
		for (int i = 0; i < dots.length; i++) {

			if (index != i) {
				dots[i].setBackgroundResource(R.drawable.icon_222);
			} else {
				dots[index].setBackgroundResource(R.drawable.icon_221);
			}
		}
	}

	final void bindData() {
		// Nothing is drawn unless the bean reports success and carries a types block with an ads
		// list; a response failing any of these checks leaves the screen as it was.
		if (indexBean != null && indexBean.isIsSuccess() && indexBean.getTypes() != null && indexBean.getTypes().getAds() != null) {
			adsList.clear();
			adsList.addAll(indexBean.getTypes().getAds());
			industryList = indexBean.getTypes().getIndustry();

			brandList.clear();
			brandList.addAll(indexBean.getTypes().getBrand());
			// Unlike adsList and brandList, dataList is appended to without clearing here;
			// onActivityResult is where it is emptied before a new industry loads.
			dataList.addAll(indexBean.getTypes().getDatalist());
			Log.i("Draco", "热门产品============" + dataList.toString());
			showContent();
			// The title falls back to the first product's big-category name only when no name came
			// from the Intent or the picker.
			if (TextUtils.isEmpty(categoryName)) {
				if (dataList != null && dataList.size() > 0 && dataList.get(0) != null) {
					titleMidText.setText(dataList.get(0).getO2OBigCategroyName());
				}
			}
			if (brandList.size() > 0) {
				brandLineView.setVisibility(View.VISIBLE);
				hotBrandLayout.setVisibility(View.VISIBLE);
				hotBrandGrid.setVisibility(View.VISIBLE);
			} else {
				brandLineView.setVisibility(View.GONE);
				hotBrandLayout.setVisibility(View.GONE);
				hotBrandGrid.setVisibility(View.GONE);
			}

			// The four fixed slots show the first up to four sub-industries; unused slots become
			// INVISIBLE rather than GONE so the filled ones keep their places in the row, and
			// entries past the fourth are not shown.
			if (industryList.size() > 0) {
				rowLayout.setVisibility(View.VISIBLE);
				secondLayout.setVisibility(View.VISIBLE);
				thirdLayout.setVisibility(View.VISIBLE);
				fourthLayout.setVisibility(View.VISIBLE);
				if (industryList.size() == 1) {
					firstImage.setImageUrl(industryList.get(0).getIconImageUrl());
					firstText.setText(industryList.get(0).getO2OSmallCategroyName());
					secondLayout.setVisibility(View.INVISIBLE);
					thirdLayout.setVisibility(View.INVISIBLE);
					fourthLayout.setVisibility(View.INVISIBLE);
				} else if (industryList.size() == 2) {
					firstImage.setImageUrl(industryList.get(0).getIconImageUrl());
					secondImage.setImageUrl(industryList.get(1).getIconImageUrl());
					firstText.setText(industryList.get(0).getO2OSmallCategroyName());
					secondText.setText(industryList.get(1).getO2OSmallCategroyName());
					thirdLayout.setVisibility(View.INVISIBLE);
					fourthLayout.setVisibility(View.INVISIBLE);
				} else if (industryList.size() == 3) {
					firstImage.setImageUrl(industryList.get(0).getIconImageUrl());
					secondImage.setImageUrl(industryList.get(1).getIconImageUrl());
					thirdImage.setImageUrl(industryList.get(2).getIconImageUrl());
					firstText.setText(industryList.get(0).getO2OSmallCategroyName());
					secondText.setText(industryList.get(1).getO2OSmallCategroyName());
					thirdText.setText(industryList.get(2).getO2OSmallCategroyName());
					fourthLayout.setVisibility(View.INVISIBLE);
				} else if (industryList.size() > 3) {
					firstImage.setImageUrl(industryList.get(0).getIconImageUrl());
					secondImage.setImageUrl(industryList.get(1).getIconImageUrl());
					thirdImage.setImageUrl(industryList.get(2).getIconImageUrl());
					fourthImage.setImageUrl(industryList.get(3).getIconImageUrl());
					firstText.setText(industryList.get(0).getO2OSmallCategroyName());
					secondText.setText(industryList.get(1).getO2OSmallCategroyName());
					thirdText.setText(industryList.get(2).getO2OSmallCategroyName());
					fourthText.setText(industryList.get(3).getO2OSmallCategroyName());
				}
			} else {
				rowLayout.setVisibility(View.GONE);
			}
			
			// Adapters are created on the first successful bind and only notified afterwards; that
			// later path also scrolls back to the top so a reloaded industry starts at its header.
			if (brandAdapter == null) {
				brandAdapter = new SelectBottomItemIndustryBrandAdapter(this, mContext, R.layout.item_gv_hot_brand, brandList);
				hotBrandGrid.setAdapter(brandAdapter);
			} else {
				brandAdapter.notifyDataSetChanged();
			}
			if (industryAdapter == null) {
				industryAdapter = new ProductListAdapter(this, mContext, R.layout.item_sgv_hot_brand, dataList);
				industryListView.setAdapter(industryAdapter);
			} else {
				Log.i("Draco", "刷新==============");
				scrollView.fullScroll(View.FOCUS_UP);
				industryAdapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1004 is the result code this screen handles from the industry picker started with
		// request code 0; the chosen id arrives as a string and must parse as an int, or parseInt
		// throws.
		if (resultCode == 1004) {
			String categroyFirstId = data.getStringExtra("categroyFirstId");
			String categroyFirstName = data.getStringExtra("categroyFirstName");
			Log.i("Draco", "找产品选择行业返回===========id====" + categroyFirstId + "======name=====" + categroyFirstName);
			if (!StringUtils.isEmpty(categroyFirstId)) {
				bigIndustryId = Integer.parseInt(categroyFirstId);
				categoryName = categroyFirstName;
				titleMidText.setText(categoryName);
				// Products are emptied before initData so the new industry's list does not mix
				// with the old one; initData then draws cached data or shows the loading dialog,
				// and re-requests.
				dataList.clear();
				initData();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.title_left_iv:
			finish();
			break;
		case R.id.rl_opthion:
			// The cart page opens only for a logged-in user; otherwise the login screen is started
			// with NotGoMain set.
			if (MChatApplication.getInstance().isLogin) {
				Intent h5 = new Intent(this, ChamberAlertH5Activity.class);
				h5.putExtra("title", getResources().getString(R.string.shopping_car_title));
				h5.putExtra("url", ApiUrls.userCartUrl + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId);
				startActivity(h5);
			} else {
				Intent loginIntent = new Intent(this, LoginNewActivity.class);
				loginIntent.putExtra("NotGoMain", true);
				startActivity(loginIntent);
			}
			break;
		case R.id.iv_selected_industry:
			Intent selectIntent = new Intent(mContext, SelectIndustryActivity.class);
			selectIntent.putExtra("industry_selection", "industry_selection");
			selectIntent.putExtra("categroyFirstName", categoryName);
			selectIntent.putExtra("categroyFirstId", bigIndustryId);
			// Passes the current id and name to the picker; its choice comes back through
			// onActivityResult.
			startActivityForResult(selectIntent, 0);
			break;
		// Each slot opens the shop list for the sub-industry at the same index in industryList
		// (first slot is index 0, fourth is index 3), with the parent id and coordinates, so it
		// relies on bindData having stored at least that many entries.
		case R.id.rl_first:
			intent.setClass(mContext, OnlineShopListActivity.class);
			intent.putExtra("BigIndustryId", bigIndustryId);
			intent.putExtra("SmallIndustryId", industryList.get(0).getO2OSmallCategroyId());
			intent.putExtra("O2OSmallCategroyName", industryList.get(0).getO2OSmallCategroyName());
			intent.putExtra("HaveSmall", industryList.get(0).getHaveSmall());
			intent.putExtra("lot", lot);
			intent.putExtra("lat", lat);
			startActivity(intent);
			break;
		case R.id.rl_second:
			intent.setClass(mContext, OnlineShopListActivity.class);
			intent.putExtra("BigIndustryId", bigIndustryId);
			intent.putExtra("SmallIndustryId", industryList.get(1).getO2OSmallCategroyId());
			intent.putExtra("O2OSmallCategroyName", industryList.get(1).getO2OSmallCategroyName());
			intent.putExtra("HaveSmall", industryList.get(1).getHaveSmall());
			intent.putExtra("lot", lot);
			intent.putExtra("lat", lat);
			startActivity(intent);
			break;
		case R.id.rl_third:
			intent.setClass(mContext, OnlineShopListActivity.class);
			intent.putExtra("BigIndustryId", bigIndustryId);
			intent.putExtra("SmallIndustryId", industryList.get(2).getO2OSmallCategroyId());
			intent.putExtra("O2OSmallCategroyName", industryList.get(2).getO2OSmallCategroyName());
			intent.putExtra("HaveSmall", industryList.get(2).getHaveSmall());
			intent.putExtra("lot", lot);
			intent.putExtra("lat", lat);
			startActivity(intent);
			break;
		case R.id.rl_fourth:
			intent.setClass(mContext, OnlineShopListActivity.class);
			intent.putExtra("BigIndustryId", bigIndustryId);
			intent.putExtra("SmallIndustryId", industryList.get(3).getO2OSmallCategroyId());
			intent.putExtra("O2OSmallCategroyName", industryList.get(3).getO2OSmallCategroyName());
			intent.putExtra("HaveSmall", industryList.get(3).getHaveSmall());
			intent.putExtra("lot", lot);
			intent.putExtra("lat", lat);
			startActivity(intent);
			break;
		case R.id.rl_hot_pro:
			if (!CommonUtils.isClickAllowed()) {
				return;
			}
			Intent intent1 = new Intent(mContext, OnlineShopListActivity.class);
			intent1.putExtra("BigIndustryId", bigIndustryId);
			// Unlike the slot clicks, no sub-industry is chosen here: SmallIndustryId is -1, the
			// name is empty, and a "from" extra is added.
			intent1.putExtra("SmallIndustryId", -1);
			intent1.putExtra("O2OSmallCategroyName", "");
			intent1.putExtra("lot", lot);
			intent1.putExtra("lat", lat);
			intent1.putExtra("from", 32);
			startActivity(intent1);
			break;
		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The carousel stops while the screen is in the background and restarts in onResume;
		// mHandler stays null until ads have been shown once.
		if (mHandler != null)
			mHandler.stop();
		MobclickAgent.onPageEnd("SelectBottomItemIndustryActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focus goes to the title while the product grid is made unfocusable, and the scroll view
		// is then sent to the top, so the page opens at its header.
		titleView.setFocusable(true);
		titleView.setFocusableInTouchMode(true);
		titleView.requestFocus();

		industryListView.setFocusable(false);
		industryListView.setFocusableInTouchMode(false);
		industryListView.requestFocus();
		
		scrollView.fullScroll(View.FOCUS_UP);
		if (mHandler != null)
			mHandler.start();
		MobclickAgent.onPageStart("SelectBottomItemIndustryActivity");
	}

	/**
	 * 规格化数字
	 */
	private static String formatNumber(double num) {
		// Whole values lose the decimal part: 12.0 gives "12", 12.5 gives "12.5".
		return num % 1 == 0 ? (int) num + "" : num + "";
	}

	/**
	 * Builds a price label from three prices sorted ascending, treating zero or negative values as
	 * absent, with the U+FFE5 currency sign before each number. Traces: (0, 0, 30) gives one price
	 * 30; (0, 20, 30) gives the range 20 - 30; (0, 30, 30) gives 30; (10, 20, 30) gives 10 - 30;
	 * (30, 30, 30) gives 30.
	 */
	static String formatPriceRange(double price1, double price2, double price3) {
		String priceRange = "";
		List<Double> priceList = new ArrayList<>();
		priceList.add(price1);
		priceList.add(price2);
		priceList.add(price3);
		Collections.sort(priceList);
		double price_max = priceList.get(2);
		double price_min = priceList.get(0);
		// When the two lowest are both zero or below, only the maximum is shown even if it is
		// itself non-positive: (0, 0, 0) gives a price of 0.
		if ((price_min <= 0 && priceList.get(1) <= 0) || price_max == price_min) {
			priceRange = priceRange + "\uffe5" + formatNumber(price_max);
		} else {
			if (price_min <= 0 && priceList.get(1) > 0) {
				if (price_max != priceList.get(1)) {
					priceRange = priceRange + "\uffe5" + formatNumber(priceList.get(1)) + " - \uffe5";
				} else {
					priceRange = priceRange + "\uffe5";
				}
				priceRange = priceRange + formatNumber(price_max);
			} else {
				priceRange = priceRange + "\uffe5" + formatNumber(price_min) + " - \uffe5" + formatNumber(price_max);
			}
		}

		return priceRange;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the location updates started in requestIndexPage and drops any pending carousel
		// ticks.
		locationHelper.stopLocationUpdates(locationManager);
		if (mHandler != null) {
			mHandler.stop();
		}
	}
}
