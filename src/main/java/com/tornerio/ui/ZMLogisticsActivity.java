/*
 * A logistics home screen with an advertising banner and four entry tiles that open the ship,
 * cargo, send-goods and vehicle-registration screens. onCreate lays out the views, sizes the
 * header to half the screen width and starts two requests. Their callbacks receive the activity;
 * setupBanner expects adList to be filled before it runs. The banner scroller posts work on
 * mHandler, which onDestroy clears.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.PicAdapter;
import com.tornerio.bean.response.LogisticsAdResponse;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class ZMLogisticsActivity extends CommonBaseActivity implements View.OnClickListener {

    private MyViewPager viewPager;

    private PicAdapter adapter;
    private LinearLayout leftLayout, middleLayout, rightLayout, enterLayout;
    private RelativeLayout headerLayout;
    SoleImageView middleHint;
    /**
     * A main-thread handler shared with BannerAutoScroller, so its queued work can be removed in
     * onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    int screenWidth;
    ArrayList<LogisticsAdResponse.TypesBean.AdDataBean> adList = new ArrayList<>();
    LinearLayout container;

    private void loadAds() {

        // 物流广告
        String logisticsAd = ApiUrls.zhaoMeiAdImgDataBaseUrl + "&adIndex=8&Adtype=666";
        HttpRequestManager.getInstance().getText(logisticsAd, new LogisticsAdCallback(this));
    }

    private void loadNotices() {

        String url = ApiUrls.zmLogisticJrImgListPlainUrl + "&Seq=10";
        HttpRequestManager.getInstance().getText(url,
                new ZMLogisticsPicCallback(this));
    }

    private void initView() {

        ((TextView) findViewById(R.id.title_mid_tv)).setText(R.string.zm_logistics);
        findViewById(R.id.title_left_iv).setOnClickListener(new ZMLogisticsBackClickListener(this));
        viewPager = (MyViewPager)findViewById(R.id.vp_main);
        container = (LinearLayout) findViewById(R.id.ll_container);

        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        middleLayout = (LinearLayout) findViewById(R.id.ll_middle);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        enterLayout = (LinearLayout) findViewById(R.id.ll_enter);
        middleHint = (SoleImageView) findViewById(R.id.iv_middle_propmt);
        leftLayout.setOnClickListener(this);
        middleLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        enterLayout.setOnClickListener(this);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_home_header);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        // The header is made half as tall as the screen is wide, giving the banner a 2:1 shape.
        params.height = screenWidth / 2;
        headerLayout.setLayoutParams(params);
    }

    final void setupBanner() {

        // 8 is the same adIndex value used in the advertisement request URL.
        adapter = new PicAdapter<>(this, adList, 8);
        viewPager.addOnPageChangeListener(new ZMPageChangeListener(this));

        for (int i = 0; i < adList.size(); i++) {

            // 每个点
            View view = new View(this);
            view.setBackgroundResource(R.drawable.icon_222);
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(
                            CommonUtils.dp2px(ZMLogisticsActivity.this, 12),
                            CommonUtils.dp2px(ZMLogisticsActivity.this, 12));
            pointParams.leftMargin = CommonUtils.dp2px(ZMLogisticsActivity.this, 5);

            // Indicator dots are added only when there is more than one ad; a single ad gets no
            // dots.
            if (adList.size() > 1) {

                container.addView(view, pointParams);
                // 默认第一个点为选中状态
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.icon_221);
                }
            }
        }

        viewPager.setAdapter(adapter);
        BannerAutoScroller scroller = new BannerAutoScroller(mHandler, viewPager);

        // 多于一张广告时从中间位置开始自动滚动
        if (adList != null && adList.size() > 1) {
            // The start item is the largest multiple of the ad count not above 25000, so the pager
            // starts on the first ad with many pages on either side. With 3 ads, 25000 % 3 is 1,
            // giving item 24999, and 24999 % 3 is 0.
            int ads = 25000;
            int finalADs = ads % adList.size();
            viewPager.setCurrentItem(ads - finalADs);
            adapter.notifyDataSetChanged();
            // Auto-scrolling starts only when there are at least two ads to cycle through.
            scroller.start();
        }

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.ll_left:
                // 找船
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this, ZMFindShipActivity.class);
                    break;
                }

                return;

            case R.id.ll_middle:
                // 找货
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this, ZMFindCargoActivity.class);
                    break;
                }

                return;

            case R.id.ll_right:
                // 发货
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this, ZMSendOutGoodsActivity.class);
                    break;
                }

                return;

            case R.id.ll_enter:
                // 车船入驻
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this, LogisticsEnterActivity.class);
                    break;
                }

                return;

            default:
                return;

        }

        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zm_logistics);
        initView();
        loadAds();
        loadNotices();

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on mHandler, which stops the
        // banner scroller from posting after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
