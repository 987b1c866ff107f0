/*
 * Shows one user's posts, chosen by the UserCustomerId extra, in the same parallax list as
 * PersonDongTanActivity, but read-only: the publish button is hidden. The header takes the bgImg
 * and headimg extras, with fallbacks, and initData queues the first load as LOAD_TYPE_M1 on
 * mHandler. onRefresh and onLoad send the same code for paging. The empty view is a ViewStub
 * inflated on first use by inflateView, and addBigPic gathers one entry per image into bigPicList.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornerio.adapter.MomentsDongtanAdapter;
import com.tornerio.bean.PersonalDongTanEventUtil.TypesEntity.EventListsEntity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.tornerio.view.ParallaxScollListView;
import com.tornerio.view.RoundImageView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class PersonDongTanActivity2 extends CommonBaseActivity implements View.OnClickListener,
		ParallaxScollListView.OnRefreshAndLoadListener {

	private final static int LOAD_TYPE_M1 = 6555;
	private TextView titleView;
	ParallaxScollListView listView;
	MomentsDongtanAdapter adapter;
	private RoundImageView headImg;
	private SoleImageView headerBg;
	/**
	 * MomentsDongtanAdapter is given this same list, and the field is public, so code outside this
	 * class can fill it. Call notifyDataSetChanged after changing it.
	 */
	public ArrayList<EventListsEntity> eventLists = new ArrayList<EventListsEntity>();

	/**
	 * Filled by addBigPic, one entry per non-empty image.
	 */
	public ArrayList<EventListsEntity> bigPicList = new ArrayList<EventListsEntity>();
	/**
	 * 商家动态的UserCustomerId
	 */
	String userCustomerId = "";

	ProgressBar loadingBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_dongtan3);
		mContext = this;
		MChatApplication.addActivity(this);
		initView();
		initData();
		// Only the delete action is listened for here; onDestroy unregisters the same receiver.
		IntentFilter filter = new IntentFilter("receiver_personal_delete_dongtai");
		registerReceiver(receiver, filter);
	}

	private void initView() {
		findViewById(R.id.imageView_back).setOnClickListener(this);// 点击返回按钮
		titleView = (TextView) findViewById(R.id.dongtan_title);
		findViewById(R.id.homepage_more_imageview).setVisibility(View.GONE);
		emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
		listView = (ParallaxScollListView) findViewById(R.id.personal_layout_listview);

		listView.setOnPositionChangedListener(new ParallaxScrollListener(this));
		View mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.other_dongtan_header_view, null);
		headerBg = (SoleImageView) mHeaderView.findViewById(R.id.other_dongtan_header_bg);
		String bgImg = getIntent().getStringExtra("bgImg");
		// A missing or empty bgImg extra falls back to a fixed default image.
		bgImg = StringUtils.isEmpty(bgImg) ? "http://img.shop.example/weixinstore/20160929/b_617_201609290928196732.png" : bgImg;
		headerBg.setImageUrl(bgImg);
		headerBg.setOnClickListener(new PersonDongTanClickListener(this));
		imageLine = (LinearLayout) mHeaderView.findViewById(R.id.image_line);
		headImg = (RoundImageView) mHeaderView.findViewById(R.id.other_dongtan_headimg);
		loadingBar = (ProgressBar) mHeaderView.findViewById(R.id.loading);
		listView.addHeaderView(mHeaderView);
		listView.setParallaxImageView(headerBg);
		listView.setLine(imageLine);
		// 设置listView的ontouch滑动事件
		listView.setOnTouchListener(new OtherPersonDongTanTouchListener(this));
		adapter = new MomentsDongtanAdapter(mContext, eventLists, userCustomerId, true, mHandler);
		listView.setAdapter(adapter);
		listView.setOnRefreshAndLoadListener(this);
		listView.stopLoading();
	}

	private void initData() {

		String headimg = getIntent().getStringExtra("headimg");

		if (StringUtils.isNotEmpty(headimg)) {
			// Picasso shows icon_048 while loading and when loading fails, the same icon used when
			// no URL was given.
			RequestCreator request = Picasso.with(mContext).load(headimg);
			request.error(R.drawable.icon_048);
			request.placeholder(R.drawable.icon_048);
			request.into(headImg);
		} else {
			headImg.setImageResource(R.drawable.icon_048);
		}
		userCustomerId = getIntent().getStringExtra("UserCustomerId");
		// The name comes from niName when that extra is non-empty, otherwise from othersName,
		// which is the key PersonDongTanActivity sends.
		othersName = getIntent().getStringExtra(StringUtils.isNotEmpty(getIntent().getStringExtra("niName")) ? "niName" : "othersName");
		titleView.setText("生意经");
		loadingBar.setVisibility(View.VISIBLE);
		// Unlike PersonDongTanActivity, the first load uses LOAD_TYPE_M1, the same code that
		// refresh and load-more send.
		mHandler.sendEmptyMessage(LOAD_TYPE_M1);
	}

	private String othersName;// 用来描述他人的名字
	PersonDongTanActivity2 mContext;

	List<EventListsEntity> eventList;

	boolean isRefreshing = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:// 返回按钮
			finish();
			break;
		}
	}

	private BroadcastReceiver receiver = new PersonDongTan2Receiver(this);

	private Handler mHandler = new OtherPersonDongTanHandler(this);

	int page = 1;
	ViewStub emptyStub;
	private TextView emptyTextBottom;
	private TextView emptyTextTop;
	private View emptyView;
	private boolean isEmptyViewPending = true;

	public void inflateView() {
		// The first call inflates the stub and keeps the inflated view. Later calls set the stub
		// visible, which ViewStub passes on to the view it inflated. If emptyStub is null, nothing
		// is inflated and the text setup below is skipped.
		if (isEmptyViewPending) {
			if (emptyStub != null) {
				emptyView = emptyStub.inflate();
				isEmptyViewPending = false;
			}
		} else {
			emptyStub.setVisibility(View.VISIBLE);
		}
		if(emptyView != null){
			emptyTextTop = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
			emptyTextTop.setText("这家伙很懒，还没发布过生意经");
			emptyTextBottom = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
			emptyTextBottom.setVisibility(View.GONE);
		}
	}

	/**
	 * RefreshAndLoad
	 */
	@Override
	public void onRefresh() {
		page = 1;
		isRefreshing = true;
		loadingBar.setVisibility(View.VISIBLE);
		mHandler.sendEmptyMessage(LOAD_TYPE_M1);
	}

	@Override
	public void onLoad() {
		if (listView.getLoadStated() || listView.getIsLoadFullStated()) {
			listView.stopLoading();
			return;
		}
		int lastIndex = eventLists.size();
		Logger.debug("cccccccccccc", "onLoad page===========" + page);
		// Same rule as PersonDongTanActivity.onLoad: a size that is a multiple of 10, such as 10
		// or 0, asks for more, and any other size, such as 14, marks the end.
		if (lastIndex % 10 == 0) {
			isRefreshing = false;
			mHandler.sendEmptyMessage(LOAD_TYPE_M1);
		} else {
			listView.setResultSize(1);
			listView.stopLoading();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		MChatApplication.removeActivity(this);
	}

	final ArrayList<EventListsEntity> collectBigPics(EventListsEntity event) {
		ArrayList<EventListsEntity> bigPics = new ArrayList<EventListsEntity>();
		// The six image slots are visited in order, ImgUrl to ImgUrl6; a null event adds nothing.
		if (event != null) {
			addBigPic(event, event.ImgUrl);
			addBigPic(event, event.ImgUrl2);
			addBigPic(event, event.ImgUrl3);
			addBigPic(event, event.ImgUrl4);
			addBigPic(event, event.ImgUrl5);
			addBigPic(event, event.ImgUrl6);
		}
		return bigPics;
	}

	private void addBigPic(EventListsEntity event, String img) {
		// Each copy carries the post's InfoID, InfoTitle and UpdateTime, and stores the image,
		// passed through CommonUtils.swapImagePrefix, in bigPic. Empty or null slots are skipped,
		// so a post with three images adds three entries.
		EventListsEntity theEvent = new EventListsEntity();
		theEvent.InfoID = event.InfoID;
		theEvent.InfoTitle = event.InfoTitle;
		theEvent.UpdateTime = event.UpdateTime;
		if (!TextUtils.isEmpty(img)) {
			theEvent.bigPic = CommonUtils.swapImagePrefix(img);
			bigPicList.add(theEvent);
		}
	}

	private LinearLayout imageLine;

}
