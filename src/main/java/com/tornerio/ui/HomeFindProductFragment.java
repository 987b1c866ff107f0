/*
 * Drives the home screen for finding goods: it inflates the layout, sizes and animates the header,
 * fills a banner pager, a fixed grid of four entry tabs and a hot-brand grid, and starts location
 * and server requests. On view creation the settings preferences are opened first, because the
 * cached home JSON stored there is parsed next. That cached payload rebuilds the ads, icon texts
 * and hot brands and then triggers the exhibition request; server responses go to callback objects
 * built with this fragment. Location comes from an AMap client that stops after its first good
 * fix. Results from the scanner, industry picker and area picker return through onActivityResult,
 * and the EventBus registration and industry broadcast receiver both follow the view's lifetime.
 */
package com.tornerio.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.adapter.PicAdapter;
import com.tornerio.bean.AreaSLItemBean;
import com.tornerio.bean.BrandItemBean;
import com.tornerio.bean.DataVersionBean;
import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.bean.HGManuesBean;
import com.tornerio.bean.HGProductBean;
import com.tornerio.bean.HGVaritesBean;
import com.tornerio.bean.ManufactorItemBean;
import com.tornerio.bean.NewCategoryBean;
import com.tornerio.bean.VerietiesItemBean;
import com.tornerio.bean.ZHBean;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.NoScrollGridView;
import com.tornerio.view.PullDownView;
import com.tornerio.view.RoundImageView;
import com.tornerio.view.TitleAnimScrollView;
import com.tornerio.view.recycleview.RotateView;
import com.example.ui.R;
import com.galvanix.ichat.app.CIMMonitorFragment;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own pull-down listener, click listener, map location source, location and geocode
 * listener, and permission callback target, so each of those callbacks below is called on this
 * instance.
 */
public class HomeFindProductFragment extends CIMMonitorFragment ////找货源界面
		implements PullDownView.PullDownListener, View.OnClickListener, LocationSource, AMapLocationListener,
		GeocodeSearch.OnGeocodeSearchListener, AppPermissions.PermissionCallbacks {
	private int pageIndex = 0;
	private int retryCount = 2;
	private boolean loading = false;
	private PullDownView pullDownView;
	/**
	 * Page of the exhibition list to load next: reset to 1 by onRefresh and by a successful
	 * geocode, and advanced by onMore once at least ten items are held.
	 */
	private int pageNumber = 1;
	private boolean refreshing = false;
	private RelativeLayout topAreaLayout,searchLayout;//区域布局
	private ImageView scanImage,areaImage;
	private View titleBackground;
	private GridView industryGridView;// 行业展示
	private TextView topAreaText;

	private MyViewPager adPager;// 广告
	private NoScrollGridView personalGridView;
	private TextView adTitleText;// 广告标题
	LinearLayout mContainer;// 广告标示布局
	private BannerAutoScroller bannerAutoScroller;// 图片轮换控制
	private PicAdapter adPicAdapter;// 图片适配器
	private IndustryTabAdapter industryAdapter;// 行业数据适配器
	private RelativeLayout headerLayout;
	private RelativeLayout contentActivityLayout, rightActivityLayout;
	private TextView leftTitleText, contentTitleText, contentText, rightTitleText,
			rightContentText;
	private TextView noticeTitleText;// 通知文字
	private RoundImageView leftIconImage, contentIconImage, rightIconImage;

	private TitleAnimScrollView bottomScrollView;
	private RelativeLayout titleHeaderLayout;

	/**
	 * onMore reads this list's size to decide whether another page exists.
	 */
	private List<ZHBean.TypesBean.DataListBean> zhDataList = new ArrayList<>();

	private List<BrandItemBean.TypesBean.DataListBean> brandList = new ArrayList<>();
    private LinearLayout imageLine;
	private LinearLayout zhanhuiLayout;
	private RelativeLayout nowPurchaseLayout, myPurchaseLayout, myQuoteLayout,
			waitQuoteLayout;
	private boolean needNoScrollData = false;
	private String scanResult = "";// 扫一扫得到的内容
	String savedAreaName;
	String savedAreaId;

	/**
	 * Drops the fractional part only when the value is whole: 12.0 becomes "12" while 12.5 stays
	 * "12.5"; the int cast removes the ".0" that plain double concatenation would add.
	 */
	private static String formatNumber(double d) {
		if (d % 1.0 == 0.0)
			return (int) d + "";
		return d + "";
	}

	/**
	 * 三个价格排序后生成价格或价格区间文字
	 */
	static String formatPriceRange(double price1, double price2, double price3) {
		List<Double> prices = new ArrayList<>();
		prices.add(price1);
		prices.add(price2);
		prices.add(price3);
		// Sorting ascending puts the lowest price at index 0 and the highest at index 2, whatever
		// order the caller passed them in.
		Collections.sort(prices);
		double maxPrice = prices.get(2);
		double minPrice = prices.get(0);
		double middlePrice = prices.get(1);
		if (minPrice <= 0.0 && middlePrice <= 0.0 || maxPrice == minPrice) {
			return "\uffe5" + formatNumber(maxPrice);
		}
		// Reached only when the lowest and middle prices are not both zero or less, so this test
		// holds exactly when the lowest price is positive and gives the full span, e.g. (8, 3, 5)
		// sorts to 3, 5, 8 and yields 3 - 8, each with the currency sign.
		if (!(minPrice <= 0.0) || !(middlePrice > 0.0)) {
			return "\uffe5" + formatNumber(minPrice) + " - \uffe5" + formatNumber(maxPrice);
		}
		// Here the lowest price is zero or less but the middle one is positive, so the lowest is
		// left out: (0, 4, 9) yields 4 - 9, while (0, 6, 6) falls through to the single price 6.
		if (maxPrice != middlePrice) {
			return "\uffe5" + formatNumber(middlePrice) + " - \uffe5" + formatNumber(maxPrice);
		}
		return "\uffe5" + formatNumber(maxPrice);
	}

	/**
	 * Looks up the header views and sets their click listeners, then starts the looping header
	 * animations; it also posts the first delayed message through scheduleRefresh, which works
	 * because messageHandler is a field initializer already run at construction.
	 */
	private void initHeaderViews(View inflate) {
		headerLayout = (RelativeLayout) inflate.findViewById(R.id.rl_home_header);
		RelativeLayout.LayoutParams lp11 = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
		// The header spans the full screen width and is 80 percent of that tall, e.g. a
		// 1080-pixel-wide screen gives an 864-pixel-tall header.
		lp11.width = CommonUtils.getScreenWidth(getActivity());
		lp11.height = (int) ((CommonUtils.getScreenWidth(getActivity())) * 0.8);
		headerLayout.setLayoutParams(lp11);
		headerLayout.requestLayout();
		noticeTitleText = (TextView) inflate.findViewById(R.id.soumai_notice_title_content);
		noticeTitleText.setOnClickListener(this);
		topAreaText = (TextView) inflate.findViewById(R.id.soumai_top_title_area_text);
		topAreaText.setOnClickListener(this);
		topAreaLayout = (RelativeLayout) inflate.findViewById(R.id.soumai_top_title_area_layout);
		industryGridView = (GridView) inflate.findViewById(R.id.top_industry_gv);
		adPager = (MyViewPager) inflate.findViewById(R.id.vp_main);
		adTitleText = (TextView) inflate.findViewById(R.id.tv_ad_titile);
		mContainer = (LinearLayout) inflate.findViewById(R.id.ll_container);
		rightActivityLayout = (RelativeLayout) inflate.findViewById(R.id.rl_right_activity);
		contentActivityLayout = (RelativeLayout) inflate.findViewById(R.id.rl_content_activity);
		nowPurchaseLayout = (RelativeLayout) inflate.findViewById(R.id.rl_now_purchase);
		myPurchaseLayout = (RelativeLayout) inflate.findViewById(R.id.rl_my_purchase);
		myQuoteLayout = (RelativeLayout) inflate.findViewById(R.id.rl_my_quote);
		waitQuoteLayout = (RelativeLayout) inflate.findViewById(R.id.rl_wait_quote);
		inflate.findViewById(R.id.rl_purchase_anim).setOnClickListener(this);
		contentActivityLayout.setOnClickListener(this);
		rightActivityLayout.setOnClickListener(this);
		leftTitleText = (TextView) inflate.findViewById(R.id.tv_left_title);
		contentTitleText = (TextView) inflate.findViewById(R.id.tv_content_title);
		contentText = (TextView) inflate.findViewById(R.id.tv_content_context);
		rightTitleText = (TextView) inflate.findViewById(R.id.tv_right_title);
		rightContentText = (TextView) inflate.findViewById(R.id.tv_right_content);
		leftIconImage = (RoundImageView) inflate.findViewById(R.id.iv_left_icon);
		contentIconImage = (RoundImageView) inflate.findViewById(R.id.iv_content_icon);
		rightIconImage = (RoundImageView) inflate.findViewById(R.id.iv_right_icon);
		zhanhuiLayout = (LinearLayout) inflate.findViewById(R.id.top_zhanhui_layout);
		imageLine = (LinearLayout) inflate.findViewById(R.id.image_line);
		//弹性放大
		RelativeLayout rl_root = (RelativeLayout) inflate.findViewById(R.id.rl_circle_root);
		// Scales about the view's centre between 105 and 95 percent; INFINITE repeats with REVERSE
		// mode make it grow and shrink back every 1500 ms with no end.
		ScaleAnimation animation = new ScaleAnimation(1.05f,0.95f,1.05f,0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1500);
		animation.setFillAfter(true);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		rl_root.setAnimation(animation);
		animation.start();

		innerCircleImage0 = (ImageView)inflate.findViewById(R.id.iv_inner_circle_color0);
		innerCircleImage1 = (ImageView)inflate.findViewById(R.id.iv_inner_circle_color1);
		innerCircleImage2 = (ImageView)inflate.findViewById(R.id.iv_inner_circle_color2);
		innerCircleImage3 = (ImageView)inflate.findViewById(R.id.iv_inner_circle_color3);
		innerCircleImage4 = (ImageView)inflate.findViewById(R.id.iv_inner_circle_color4);
		innerCircleImage5 = (ImageView)inflate.findViewById(R.id.iv_inner_circle_color5);
		innerCircleImage6 = (ImageView)inflate.findViewById(R.id.iv_inner_circle_color6);

		leafImage6 = (ImageView)inflate.findViewById(R.id.iv_purchase_leaf6);
		leafImage5 = (ImageView)inflate.findViewById(R.id.iv_purchase_leaf5);
		leafImage4 = (ImageView)inflate.findViewById(R.id.iv_purchase_leaf4);
		leafImage3 = (ImageView)inflate.findViewById(R.id.iv_purchase_leaf3);
		leafImage2 = (ImageView)inflate.findViewById(R.id.iv_purchase_leaf2);

		// Queues the delayed message 131 on messageHandler; it runs after the leaf views have been
		// looked up.
		scheduleRefresh();

		//重复放大缩小，叶子摇摆效果
		ScaleAnimation leafAnimation2 = new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		leafAnimation2.setDuration(1500);
		leafAnimation2.setFillAfter(true);
		leafAnimation2.setRepeatCount(Animation.INFINITE);
		leafAnimation2.setRepeatMode(Animation.REVERSE);

		AlphaAnimation leafAlpha2 = new AlphaAnimation(1.0f,0.8f);
		leafAlpha2.setDuration(1500);
		leafAlpha2.setFillAfter(true);
		leafAlpha2.setRepeatCount(Animation.INFINITE);
		leafAlpha2.setRepeatMode(Animation.REVERSE);

		RotateAnimation leafRotate2 = new RotateAnimation(0.0f, 360.0f,
				  RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				  RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		leafRotate2.setDuration(48000);
		leafRotate2.setRepeatCount(Animation.INFINITE);

		// Passing false keeps each child's own interpolator; the set combines a scale pulse, a
		// fade between full and 80 percent opacity, and one full turn every 48 seconds.
		AnimationSet animationSet2 = new AnimationSet(false);
		animationSet2.addAnimation(leafAnimation2);
		animationSet2.addAnimation(leafAlpha2);
		animationSet2.addAnimation(leafRotate2);
		leafImage2.setAnimation(animationSet2);
		animationSet2.start();


		ScaleAnimation leafAnimation3 = new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Each leaf uses the same animation shape with a different pulse length (1500, 1750, 1250,
		// 2000 and 1000 ms for leaves 2 to 6), so the leaves pulse out of step while all turning
		// at the same 48-second rate.
		leafAnimation3.setDuration(1750);
		leafAnimation3.setFillAfter(true);
		leafAnimation3.setRepeatCount(Animation.INFINITE);
		leafAnimation3.setRepeatMode(Animation.REVERSE);

		AlphaAnimation leafAlpha3 = new AlphaAnimation(1.0f,0.8f);
		leafAlpha3.setDuration(1750);
		leafAlpha3.setFillAfter(true);
		leafAlpha3.setRepeatCount(Animation.INFINITE);
		leafAlpha3.setRepeatMode(Animation.REVERSE);

		RotateAnimation leafRotate3 = new RotateAnimation(0.0f, 360.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		leafRotate3.setDuration(48000);
		leafRotate3.setRepeatCount(Animation.INFINITE);

		AnimationSet animationSet3 = new AnimationSet(false);
		animationSet3.addAnimation(leafAnimation3);
		animationSet3.addAnimation(leafAlpha3);
		animationSet3.addAnimation(leafRotate3);
		leafImage3.setAnimation(animationSet3);
		animationSet3.start();


		ScaleAnimation leafAnimation4 = new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		leafAnimation4.setDuration(1250);
		leafAnimation4.setFillAfter(true);
		leafAnimation4.setRepeatCount(Animation.INFINITE);
		leafAnimation4.setRepeatMode(Animation.REVERSE);

		AlphaAnimation leafAlpha4 = new AlphaAnimation(1.0f,0.8f);
		leafAlpha4.setDuration(1250);
		leafAlpha4.setFillAfter(true);
		leafAlpha4.setRepeatCount(Animation.INFINITE);
		leafAlpha4.setRepeatMode(Animation.REVERSE);

		RotateAnimation leafRotate4 = new RotateAnimation(0.0f, 360.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		leafRotate4.setDuration(48000);
		leafRotate4.setRepeatCount(Animation.INFINITE);

		AnimationSet animationSet4 = new AnimationSet(false);
		animationSet4.addAnimation(leafAnimation4);
		animationSet4.addAnimation(leafAlpha4);
		animationSet4.addAnimation(leafRotate4);
		leafImage4.setAnimation(animationSet4);
		animationSet4.start();


		ScaleAnimation leafAnimation5 = new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		leafAnimation5.setDuration(2000);
		leafAnimation5.setFillAfter(true);
		leafAnimation5.setRepeatCount(Animation.INFINITE);
		leafAnimation5.setRepeatMode(Animation.REVERSE);

		AlphaAnimation leafAlpha5 = new AlphaAnimation(1.0f,0.8f);
		leafAlpha5.setDuration(2000);
		leafAlpha5.setFillAfter(true);
		leafAlpha5.setRepeatCount(Animation.INFINITE);
		leafAlpha5.setRepeatMode(Animation.REVERSE);

		RotateAnimation leafRotate5 = new RotateAnimation(0.0f, 360.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		leafRotate5.setDuration(48000);
		leafRotate5.setRepeatCount(Animation.INFINITE);

		AnimationSet animationSet5 = new AnimationSet(false);
		animationSet5.addAnimation(leafAnimation5);
		animationSet5.addAnimation(leafAlpha5);
		animationSet5.addAnimation(leafRotate5);
		leafImage5.setAnimation(animationSet5);
		animationSet5.start();


		ScaleAnimation leafAnimation6 = new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		leafAnimation6.setDuration(1000);
		leafAnimation6.setFillAfter(true);
		leafAnimation6.setRepeatCount(Animation.INFINITE);
		leafAnimation6.setRepeatMode(Animation.REVERSE);

		AlphaAnimation leafAlpha6 = new AlphaAnimation(1.0f,0.8f);
		leafAlpha6.setDuration(1000);
		leafAlpha6.setFillAfter(true);
		leafAlpha6.setRepeatCount(Animation.INFINITE);
		leafAlpha6.setRepeatMode(Animation.REVERSE);

		RotateAnimation leafRotate6 = new RotateAnimation(0.0f, 360.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		leafRotate6.setDuration(48000);
		leafRotate6.setRepeatCount(Animation.INFINITE);

		AnimationSet animationSet6 = new AnimationSet(false);
		animationSet6.addAnimation(leafAnimation6);
		animationSet6.addAnimation(leafAlpha6);
		animationSet6.addAnimation(leafRotate6);
		leafImage6.setAnimation(animationSet6);
		animationSet6.start();
	}

	private String targetUserId;// 二维码返回的个人数据的id
	CircleLoadingDialog loadingDialog;
	ArrayList<UserInfoResponse> userInfoList;

	/**
	 * 请求二维码返回的用户数据
	 *
	 * @param usercuustomerId
	 */
	private void requestUserInfo(String usercuustomerId) {
		String msgUrl = ApiUrls.userCustomerDetailUrl + "UserCustomerId="
				+ Uri.encode(usercuustomerId) + "&MyUserCustomerId="
				+ CurrentUser.getInstance().userCustomerId;
		// The response is handled by a HomeFindUserResultCallback holding this fragment rather
		// than by a method of this class.
		HttpRequestManager.getInstance().getText(msgUrl,
				new HomeFindUserResultCallback(this)
		);
	}
	private ImageView innerCircleImage6;
	private ImageView leafImage6;
	private ImageView leafImage5;
	private ImageView leafImage4;
	private ImageView leafImage3;
	private ImageView leafImage2;

	private AMapLocationClientOption mLocationOption;

	/**
	 * 根据图标数据设置中间和右侧的标题、描述及图片
	 *
	 * @param mkList
	 */
	void updateIconViews(
			List<NewProductIndexResponse.TypesBean.IconBean> mkList) {
		// Entries 1 and 2 fill the middle and right panels, so the list must hold at least three
		// items; entry 0 is not read here.
		contentTitleText.setText(mkList.get(1).getImgTitle());
		contentText.setText(mkList.get(1).getImgDesc());
		rightTitleText.setText(mkList.get(2).getImgTitle());
		rightContentText.setText(mkList.get(2).getImgDesc());
		// Titles and descriptions are always set, but the icon URLs are loaded only when a network
		// is available.
		if (CommonUtils.isNetworkAvailable(getContext())) {
			contentIconImage.setHeadRoubdImageUrl(mkList.get(1).getImgUrl());
			rightIconImage.setHeadRoubdImageUrl(mkList.get(2).getImgUrl());
		}
	}

	private String areaId;

	private double longitude, latitude, searchLongitude, searchLatitude;
	private String cityName;
	ArrayList<NewProductIndexResponse.TypesBean.DatalistBean> hotBrandList;
	ArrayList<NewProductIndexResponse.TypesBean.AdsBean> adList = new ArrayList<>();

	/**
	 * Binds each tab map's "img" entry, a drawable resource id, and its "title" string to the item
	 * layout; initIndustryTabs builds those maps.
	 */
	private class IndustryTabAdapter extends
			LayoutItemAdapter<Map<String, Object>> {
		public IndustryTabAdapter(Context context, int layoutId,
								  List<Map<String, Object>> list) {
			super(context, layoutId, list);
		}

		@Override
		protected void bindItem(CommonViewHolder holder, int position,
								Map<String, Object> item) {
			holder.setImageResource(R.id.image_top,
					(Integer) item.get("img"));
			holder.setText(R.id.top_name, (String) item.get("title"));
		}
	}

	private ArrayList<RotateView> rotateViews = new ArrayList<>();
	private float rotationDegrees = 360f;

	/**
	 * Counts one more pending request and posts message 131 to messageHandler after 1800 ms; each
	 * call adds its own message, so calls made close together queue separate messages.
	 */
	final void scheduleRefresh() {
		pendingRequests++;
		messageHandler.sendEmptyMessageDelayed(131, 1800);
	}
	private void startScanner() {
		Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
		intent.putExtra("from_where", "com.tornerio.ui.MainActivity");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Started from the host activity rather than the fragment, so the 9998 result reaches the
		// activity's onActivityResult first; the fragment's 9998 branch runs only if the activity
		// hands the result on.
		getActivity().startActivityForResult(intent, 9998);
	}

	private ArrayList<ZHBean.TypesBean.DataListBean> zhList = new ArrayList<>();// 展会列表
	/**
	 * Set once in onViewCreated and only ever to true.
	 */
	private boolean hasStoragePermission;//是否有存储权限

	private GeocodeSearch mGeocoderSearch;

	List<NewCategoryBean> categoryList = new ArrayList<>();

	private LocationSource.OnLocationChangedListener mListener; // 定位监听器;
	private AMapLocationClient mlocationClient;//定位对象



	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// Stores the map's listener until deactivate clears it.
		mListener = listener;
	}

	/**
	 * 定位初始化.
	 */
	@PermissionRequest(REQUEST_CODE_LOC)
	public void checkLocationPermission() {
		// When fine location is already granted, locating starts at once; otherwise the request
		// goes out under code 8 with a rationale text, and the answer returns through
		// onRequestPermissionsResult.
		if (AppPermissions.hasPermissions(getActivity(),
				Manifest.permission.ACCESS_FINE_LOCATION)) {
			initLocation();
		} else {
			AppPermissions.requestPermissions(this,
					"需要位置信息",
					REQUEST_CODE_LOC,
					Manifest.permission.ACCESS_FINE_LOCATION);
		}
	}

	/**
	 * 地图定位初始化
	 */
	private void initLocation() {
		// The null check makes repeated calls do nothing while a client exists; deactivate sets it
		// back to null, so a later call builds a fresh client and a fresh geocoder.
		if (mlocationClient == null) {
			mlocationClient = new AMapLocationClient(getActivity());
			//初始化定位参数
			mLocationOption = new AMapLocationClientOption();
			//设置定位监听
			mlocationClient.setLocationListener(this);
			//设置为高精度定位模式
			mLocationOption.setLocationMode(
					AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
			);
			//设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
			//启动定位
			mlocationClient.startLocation();

			mGeocoderSearch = new GeocodeSearch(getActivity());
			//设置监听
			mGeocoderSearch.setOnGeocodeSearchListener(this);
		}
	}

	@Override
	public void deactivate() {
		mListener = null;
		// The client is stopped and destroyed before being dropped, so it is never restarted; with
		// no client this only clears the listener.
		if (mlocationClient != null) {
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mlocationClient = null;
	}


	/**
	 * Incremented by each scheduleRefresh call.
	 */
	int pendingRequests = 0;
	/**
	 * Main-looper handler given to each new BannerAutoScroller.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {

		// A result counts only with code 1000 and at least one address; the first address's point
		// becomes the search position and paging restarts at 1, while any other result leaves the
		// previous position untouched.
		if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
				&& result.getGeocodeAddressList().size() > 0) {
			GeocodeAddress address = result.getGeocodeAddressList().get(0);
			searchLatitude = address.getLatLonPoint().getLatitude();
			searchLongitude = address.getLatLonPoint().getLongitude();
			pageNumber = 1;
		}
	}

	List<AreaSLItemBean.TypesBean.DataListBean> areaList = new ArrayList<>();
	private List<ManufactorItemBean.TypesBean.DataListBean> manufactorList = new ArrayList<>();

	private List<VerietiesItemBean.TypesBean.DataListBean> varietyList = new ArrayList<>();

	private List<HGVaritesBean> hgVarietyList = new ArrayList<>();

	private List<HGManuesBean> hgManufactureList = new ArrayList<>();

	private List<HGProductBean> hgProductList = new ArrayList<>();

	private List<ElectronicsBrandBean> electronicsBrandList = new ArrayList<>();

	ExecutorService executor = Executors.newSingleThreadExecutor();

	final void requestMjList() {
		HttpRequestManager.getInstance().getText(ApiUrls.MJ_LIST_URL,
				new HomeProductCallback(this)
		);
	}
	/**
	 * Taken from the current user when the fragment is constructed, and replaced when the industry
	 * picker returns result code 1004.
	 */
	String bigIndustryId = CurrentUser.getInstance().bigIndustryId;
	String industryName = CurrentUser.getInstance().bigIndustryName;
	private boolean industryChanged = false;

	/**
	 * 展会信息列表
	 */
	final void requestZhanhuiIndex() {
		// The industry id in the query is read from the field at call time, so after an industry
		// change this request uses the new choice.
		String msgUrl = ApiUrls.zhanHuiApiUrl + "Method=ZhanHuiIndexPage&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&BigIndustryId=" + bigIndustryId;
		Logger.debug("msg", "msgUrl>>>>>>>====" + msgUrl);
		HttpRequestManager.getInstance().getObject(msgUrl,
				new HomeFindProductCallback(this)
		);
	}
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Error code 0 marks a successful fix; failed fixes are ignored and locating keeps
		// running.
		if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
			latitude = aMapLocation.getLatitude();//获取纬度
			longitude = aMapLocation.getLongitude();//获取经度
			// The coordinates are also copied to the application object as lot and lat.
			MChatApplication.getInstance().lot = longitude;
			MChatApplication.getInstance().lat = latitude;
			cityName = aMapLocation.getCity();
			StringUtils.isNotEmpty(cityName);
			// The search position starts as the device position and is replaced later if a geocode
			// search succeeds.
			searchLongitude = longitude;
			searchLatitude = latitude;
			// Locating stops after the first successful fix, so only one position is taken per
			// activation.
			deactivate();
		}
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
	}

	//初始化数据
	private void requestIndexData() {
		// The DataVersionCallback built with this fragment handles the response.
		HttpRequestManager.getInstance().getText(ApiUrls.INDEX_DATA_URL,
				new DataVersionCallback(this)
		);
	}

	List<DataVersionBean.TypesBean.DataListBean> dataVersionList = new ArrayList<>();

	final void requestEventList() {
		HttpRequestManager.getInstance().getText(ApiUrls.EVENT_LIST_URL,new FindProductCallback(this));
	}

	public static HomeFindProductFragment newInstance() { //静态实例化
		// The attached Bundle is empty.
		Bundle args = new Bundle();
		HomeFindProductFragment fragment = new HomeFindProductFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Receives the delayed 131 messages posted by scheduleRefresh; it is built with this fragment.
	 */
	Handler messageHandler = new FindProductAnimHandler(this);

	@Override
	public void onMoveDown() {

	}

	@Override
	public void onMoveUp() {

	}

	@Override
	public void onRefresh() {
		// Clearing dataLoaded makes the next loadCachedHome rebuild the ad list and pager instead
		// of skipping that step.
		dataLoaded = false;
		loadCachedHome();
		pageNumber = 1;
	}

	@Override
	public void onMore() {
		// Fewer than ten exhibitions held means the last page has been reached, so the footer is
		// hidden instead of the page advancing; e.g. 7 items hides it, while 10 moves on to page
		// 2.
		if (zhDataList != null && zhDataList.size() < 10) {
			pullDownView.hideFooter();
		} else {
			pageNumber++;
		}
	}

	/**
	 * Guards the ad rebuild in loadCachedHome so the banner is rebuilt once per refresh, while
	 * icons and hot brands are updated on every call.
	 */
	boolean dataLoaded;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;

	/**
	 * Reads the cached home JSON from preferences, so preferences must be set first. With no cache
	 * it goes straight to the exhibition request. With a cache, it requests exhibitions only after
	 * a parse whose success flag is set and whose types are present, and any exception is printed
	 * and stops the remaining steps.
	 */
	private void loadCachedHome() {
		String jsonString = preferences.getString("home_notice_date", "");
		if (StringUtils.isNotEmpty(jsonString)) {
			try {
				NewProductIndexResponse responseData = JSON.parseObject(jsonString, NewProductIndexResponse.class);
				if (responseData != null && responseData.isIsSuccess() && responseData.getTypes() != null) {
					if (!dataLoaded) {
						// The ad list object is kept and only cleared and refilled; it is the same
						// object passed to PicAdapter when that adapter is first created.
						adList.clear();
						if (mContainer != null) {
							mContainer.removeAllViews();
						}
						dataLoaded = true;
						if (responseData.getTypes() != null && responseData.getTypes().getAds().size() > 0) {
							adList.addAll(responseData.getTypes().getAds());
						}
						setupAdPager();
					}

					if (responseData.getTypes().getIcon() != null && responseData.getTypes().getIcon().size() > 0) {
						List<NewProductIndexResponse.TypesBean.IconBean> iconBeans = new ArrayList<>();
						iconBeans = responseData.getTypes().getIcon();
						updateIconViews(iconBeans);
					}

					if (responseData.getTypes() != null && responseData.getTypes().getDatalist() != null && responseData.getTypes().getDatalist().size() > 0) {
						// A non-empty list is cleared in place, while an empty or missing one is
						// replaced by a new list object.
						if (hotBrandList != null && hotBrandList.size() > 0) {
							hotBrandList.clear();
						} else {
							hotBrandList = new ArrayList<>();
						}
						hotBrandList.addAll(responseData.getTypes().getDatalist());
						refreshHotBrandGrid();
					}
					requestZhanhuiIndex();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			requestZhanhuiIndex();
		}
	}

	final void requestHotList() {
		HttpRequestManager.getInstance().getObject(ApiUrls.HOT_LIST_URL,
				new HomeFindProductTypesCallback(this)
		);
	}

	/**
	 * Wires the rest of the screen in a set order: header views come first because the tabs need
	 * industryGridView and the cached load needs the pager and dot container. Then come the
	 * receiver, the cached data and click listeners, and finally location and the index request.
	 */
	private void initContentViews(View inflate) {
		personalGridView = (NoScrollGridView) inflate
				.findViewById(R.id.personal_layout_listview);
		bottomScrollView = (TitleAnimScrollView) findViewById(R.id.sv_select_bottom_item_industry);

		initHeaderViews(inflate);

		initIndustryTabs();

		titleHeaderLayout = (RelativeLayout) inflate
				.findViewById(R.id.title_top_header);
		titleHeaderLayout.setBackgroundColor(Color.parseColor("#3e4040"));
		bottomScrollView.setBgView(titleHeaderLayout);

		findViewById(R.id.search_top_edit).setOnClickListener(this);
		searchLayout = (RelativeLayout) inflate.findViewById(R.id.rl_et);
		titleBackground = inflate.findViewById(R.id.title_bg);
		areaImage = (ImageView) inflate
				.findViewById(R.id.area_top_img_layout);
		areaImage.setOnClickListener(this);
		scanImage = (ImageView) inflate.findViewById(R.id.sys_top_imageView2);
		scanImage.setOnClickListener(this);

		IntentFilter mFileFilter = new IntentFilter();
		mFileFilter.addAction("receiver_reflsh_industry");
		// The receiver is registered once, when the view is created. onDestroyView unregisters it.
		getActivity().registerReceiver(industryReceiver, mFileFilter);

		loadCachedHome();

		industryGridView.setOnItemClickListener(new HomeFindProductItemClickListener(this));
		personalGridView.setOnItemClickListener(new HomeHotBrandItemClickListener(this));

		checkLocationPermission();
		requestIndexData();
	}

	/**
	 * The adapter is created once, with the list object current at that time; later calls only
	 * notify it, so new data has to go into that same list object to appear.
	 */
	final void refreshHotBrandGrid() {
		if (hotBrandList == null) {
			hotBrandList = new ArrayList<>();
		}
		if (hotBrandAdapter == null) {
			hotBrandAdapter = createHotBrandAdapter();
			personalGridView.setAdapter(hotBrandAdapter);
		} else {
			hotBrandAdapter.notifyDataSetChanged();
		}
	}

	private LayoutItemAdapter<NewProductIndexResponse.TypesBean.DatalistBean> createHotBrandAdapter() {
		return new HomeFindProductAdapter(this,getContext(),R.layout.item_sgv_hot_brand, hotBrandList);
	}

	/**
	 * Builds the four fixed tabs in the order products, companies, contacts and funding, each a
	 * map with a "title" and a drawable id under "img".
	 */
	private void initIndustryTabs() {
		List<Map<String, Object>> mData2 = new ArrayList<>();
		Map<String, Object> dataMap = new HashMap<>();
		dataMap.put("title", "找产品");
		dataMap.put("img", R.drawable.top_product_min);
		mData2.add(dataMap);

		dataMap = new HashMap<>();
		dataMap.put("title", "找企业");
		dataMap.put("img", R.drawable.top_company_min);
		mData2.add(dataMap);

		dataMap = new HashMap<>();
		dataMap.put("title", "找人脉");
		dataMap.put("img", R.drawable.top_person_min);
		mData2.add(dataMap);

		dataMap = new HashMap<>();
		dataMap.put("title", "找资金");
		dataMap.put("img", R.drawable.top_money_min);
		mData2.add(dataMap);

		industryAdapter = new IndustryTabAdapter(getActivity(),
				R.layout.item_industry_layout, mData2);
		industryGridView.setAdapter(industryAdapter);
		industryAdapter.notifyDataSetChanged();
	}

	private BroadcastReceiver industryReceiver = new HomeFindProductReceiver(this);

	private LayoutItemAdapter hotBrandAdapter;

	/**
	 * Fades from full opacity to none over 700 ms; without fill-after the view shows at full
	 * opacity again once the animation ends.
	 */
	final void fadeOut(View img){
		final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0);
		alphaAnimation.setDuration(700);

		img.setAnimation(alphaAnimation);
		alphaAnimation.start();
	}
	ImageView innerCircleImage0;
	ImageView innerCircleImage1;
	ImageView innerCircleImage2;
	ImageView innerCircleImage3;
	ImageView innerCircleImage4;
	ImageView innerCircleImage5;
	private HomeFindProductPageListener adPageListener;
	/**
	 * Rebuilds the banner on each call: the adapter is made once while attached, the page listener
	 * is swapped, the dots are redrawn, and the old scroller is stopped and a new one made.
	 */
	final void setupAdPager() {
		if (getActivity() != null && adPicAdapter == null) {
			adPicAdapter = new PicAdapter<>(getActivity(), adList, 5);
		}
		// The previous page listener is removed first, since this method runs again on every refresh.
		adPager.removeOnPageChangeListener(adPageListener);
		adPager.addOnPageChangeListener(adPageListener = new HomeFindProductPageListener(this));
		if (mContainer != null) {
			mContainer.removeAllViews();
		}
		// One 12 dp dot with a 5 dp left margin per ad; dots are added only when there are at
		// least two ads, and the first dot gets the other drawable.
		for (int i = 0; i < adList.size(); i++) {
			View view = new View(getActivity());
			view.setBackgroundResource(R.drawable.icon_221);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					CommonUtils.dp2px(getActivity(), 12),
					CommonUtils.dp2px(getActivity(), 12));
			lp.leftMargin = CommonUtils.dp2px(getActivity(), 5);
			if (adList.size() > 1) {
				mContainer.addView(view, lp);
			}
			if (i == 0) {
				view.setBackgroundResource(R.drawable.icon_222);
			}
		}
		adPager.setAdapter(adPicAdapter);
		// The previous scroller is stopped so that only the newly created one is started below.
		if (bannerAutoScroller != null) {
			bannerAutoScroller.stop();
		}

		// 图片轮换
		bannerAutoScroller = new BannerAutoScroller(mainHandler,
				adPager);
		// 广告
		if (adList != null && adList.size() > 1) {
			// Starts at the largest multiple of the ad count not above 35000: with 3 ads, 35000 %
			// 3 is 2, so the pager opens at 34998, which is divisible by 3. With a single ad the
			// scroller is created but never started.
			int size = adList.size();
			int id = 35000 % size;
			int startId = 35000 - id;
			adPager.setCurrentItem(startId);
			adPicAdapter.notifyDataSetChanged();
			bannerAutoScroller.start();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Preferences must exist before initContentViews, because loadCachedHome reads them during
		// that call.
		preferences = getContext().getSharedPreferences("settings",Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		if (AppPermissions.hasPermissions(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
			hasStoragePermission = true;
		}
		initContentViews(view);
	}

	@Override
	public void onResume() {

		super.onResume();
		// Page start here is paired with the page end in onPause for MobclickAgent page timing.
		MobclickAgent.onPageStart("HomeFindProductFragment");

	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPageEnd("HomeFindProductFragment");
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.find_productfragment_layout,
				container,
				false);
		// Registered here and unregistered in onDestroyView, so each view creation is matched by
		// one removal.
		EventBus.getDefault().register(this);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(industryReceiver);
		super.onDestroyView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Only the cases that break reach startActivity at the end; cases that return do their own
		// work or nothing, and any other view id does nothing.
		switch (v.getId()) {
			case R.id.area_top_img_layout : {
				// Started from the fragment with request code 0; the picker's answer is matched in
				// onActivityResult by result code 1004, not by request code.
				Intent industryIntent = new Intent(getActivity(), SelectIndustryActivity.class);
				industryIntent.putExtra("industry_selection", "industry_selection");
				industryIntent.putExtra("categroyFirstName", industryName);
				industryIntent.putExtra("categroyFirstId", bigIndustryId);
				startActivityForResult(industryIntent, 0);
				return;
			}
			case R.id.rl_purchase_anim :
				// When isClickAllowed is false, the click returns without opening anything.
				if (CommonUtils.isClickAllowed()) {
					intent = new Intent(getActivity(), NewSupplyChainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("DengDaiBaoJia", "");
					intent.putExtra("GeiWoBaoJia", "");
					break;
				}
				return;
			case R.id.search_top_edit :
				if (CommonUtils.isClickAllowed()) {
					intent = new Intent(getActivity(), NewSearchAllKeybordActivity.class);
					break;
				}
				return;
			case R.id.sys_top_imageView2 :
				startScanner();
				return;
			default :
				return;
		}
		startActivity(intent);
	}

	private static final int REQUEST_CODE_LOC = 8;

	@Override
	public void onPermissionsGranted(
			int requestCode,
			List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(
			int requestCode,
			List<String> perms) {
		// Only the first denied permission is checked.
		if (perms.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
			CommonUtils.showPermissionDialog((Context) getActivity(),
					getString(R.string.common_location));
		}
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the results to AppPermissions, which passes them to the permission callbacks this
		// fragment implements.
		AppPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onActivityResult(
			int requestCode,
			int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("Alden", "返回值==========resultCode===" + resultCode);
		// Scanner results only: text starting with http opens through ACTION_VIEW unless it equals
		// one fixed download address, which shows a toast instead.
		if (requestCode == 9998
				&& resultCode == Activity.RESULT_OK) {
			scanResult = data.getExtras().getString("result").trim();
			Logger.debug("Corwin", "扫一扫====扫到的内容========" + scanResult);
			if (scanResult.startsWith("http")) {
				if (!scanResult.equals("http://d.download.example")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(scanResult));
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "您已下载搜脉", Toast.LENGTH_SHORT)
							.show();
				}
			} else if (scanResult.startsWith("www")) {
				// Text starting with www gets an http prefix and is then handled like the branch
				// above.
				scanResult = "http://" + scanResult;
				if (!scanResult.equals("http://d.download.example")) {

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(scanResult));
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "您已下载搜脉", Toast.LENGTH_SHORT)
							.show();
				}
			} else if (scanResult != null && scanResult.contains("&&")) {
				targetUserId = scanResult
						.substring(scanResult.indexOf("&&") + 2);
				Logger.debug("Alden", "用户usercustomerid======" + targetUserId);
				if (targetUserId != null) {
					if (MChatApplication.getInstance().isLogin) {
						loadingDialog = new CircleLoadingDialog(
								HomeFindProductFragment.this
										.getActivity());
						loadingDialog.show();
						this.requestUserInfo(targetUserId);
					} else {
						CommonUtils.showLoginDialog(getActivity());
					}
				}
			}
		}
		// This switch tests only the result code, whatever the request code, so it also runs after
		// a scanner result; 8888 is an area choice, 6666 a second-level industry and 1004 a
		// top-level industry.
		switch (resultCode) {
			case 8888 :// 区域
				String menuName = data.getStringExtra("AreaName");
				areaId = data.getStringExtra("AreaID");
				if (menuName.length() > 2) {
					menuName.substring(0, 2);
				}
				// A non-empty area name replaces cityName.
				if (StringUtils.isNotEmpty(menuName)) {
					cityName = menuName;
				}
				break;
			case 6666 :// 二级行业
				String menuName1 = data.getStringExtra("MidIndustryName");
				data.getStringExtra("MidIndustryID");
				if (menuName1.length() > 4)
					menuName1.substring(0, 4);
				break;
			case 1004 :// 选择行业

				String menuId11 = data.getStringExtra("categroyFirstId");
				String menuName11 = data.getStringExtra("categroyFirstName");

				Log.i("Alden", "选择行业返回===========id====" + menuId11 + "======name====="
						+ menuName11);
				// An empty id keeps the current industry; otherwise the exhibitions are requested
				// again for the new id and industryChanged is set.
				if (!StringUtils.isEmpty(menuId11)) {
					bigIndustryId = menuId11;
					industryName = menuName11;
					requestZhanhuiIndex();
					industryChanged = true;
				}
				break;
		}
	}

	@Override
	public void getMessageRequestRefresh(Intent n) {

	}

}
