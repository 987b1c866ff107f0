/*
 * Shows the industry finance screen: a title bar over a scroll view that holds an inflated block
 * with an ad banner and several entry buttons. onCreate builds the views, binds the buttons, then
 * requests the banner ads, and SoleFinancialBannerCallback receives the reply. setupBanner wires
 * the pager, the indicator dots and the auto scroller over adList, starting at a large position
 * that is a multiple of the ad count. Every button opens FinancialApplyActivity with its own
 * zhaoMeiType code. onDestroy clears the handler the scroller was given.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.PicAdapter;
import com.tornerio.bean.BannerBean;
import com.tornerio.service.BannerAutoScroller;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.TitleAnimScrollView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

/**
 * 自营金融
 *
 */
public class SoleFinancialActivity extends CommonBaseActivity implements View.OnClickListener {

    private TitleAnimScrollView scrollView;
    private ImageView backImage;
    private TextView titleText;
    /**
     * 滚动广告
     */
    private MyViewPager bannerPager;
    @SuppressWarnings("rawtypes")
    private PicAdapter bannerAdapter;
    /**
     * Holds one indicator dot per ad, added in setupBanner.
     */
    LinearLayout container;//壮广告点父控件

    private LinearLayout serviceLayout;//服务
    private LinearLayout applicationLayout;//申请
    private LinearLayout prepareDataLayout;//备资料
    private TextView accountsReceivableText;//应收帐融资
    private TextView orderFinancingText;//订单融资
    private TextView pledgeFinancingText;//质押融资
    private TextView quickApplyText;//快速申请

    /**
     * setupBanner builds the dots and the adapter from whatever this list holds at the time of the
     * call.
     */
    ArrayList<BannerBean.TypesBean.AdDataBean> adList = new ArrayList<BannerBean.TypesBean.AdDataBean>(); //广告资源

    /**
     * Halved in setupBanner to find the middle of the pager range, so 9999 gives 4999.
     */
    private int startPosition = 9999;//开始位置，设置比较大的值；

    /**
     * Bound to the main looper and handed to the banner scroller; onDestroy clears it.
     */
    private Handler mHandler = new ActivityHandler(this, Looper.getMainLooper());

    final void setupBanner() {

        // The adapter is created on the first call and reused after that.
        if (bannerAdapter == null) {
            this.bannerAdapter = new PicAdapter<BannerBean.TypesBean.AdDataBean>(this, adList, 6);
        }
        bannerPager.addOnPageChangeListener(new SoleFinancialPageListener(this));

        for (int i = 0; i < adList.size(); i++) {
            //从小点到大点
            View pointView = new View(SoleFinancialActivity.this);

            pointView.setBackgroundResource(R.drawable.icon_222);//圆点小
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2px(this, 12), CommonUtils.dp2px(this, 12));
            params.leftMargin = CommonUtils.dp2px(SoleFinancialActivity.this, 5);
            // A single ad gets no dots, since nothing is added to the container.
            if (adList.size() != 1) {
                container.addView(pointView, params);//添加到轮播容器父控件
            }

            // The first dot starts large to mark the first ad, and the others stay small.
            if (i == 0) {
                pointView.setBackgroundResource(R.drawable.icon_221);//圆点大
            }
        }
        int centerPosition = startPosition / 2;//中心位置
        bannerPager.setAdapter(bannerAdapter);
        BannerAutoScroller scroller = new BannerAutoScroller(mHandler, bannerPager);//自定义轮播类子

        // The start offset and auto scrolling apply only with two or more ads; a single ad is left
        // where setAdapter put it.
        if (adList != null && adList.size() > 1) {
            int currentPosition = centerPosition % adList.size();
            // Rounds the centre down to a multiple of the ad count: with 3 ads, 4999 % 3 = 1, so
            // the pager starts at 4998, and 4998 % 3 = 0.
            int fianlPosition = centerPosition - currentPosition;
            bannerPager.setCurrentItem(fianlPosition);//默认选中位置

            bannerAdapter.notifyDataSetChanged();

            scroller.start();
        }
    }

    private void initView() {

        scrollView = (TitleAnimScrollView) findViewById(R.id.tasv_scrollview);
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);

        backImage = (ImageView) findViewById(R.id.iv_back);//返回按钮
        // The back button has its own close listener instead of this activity's onClick.
        backImage.setOnClickListener(new SoleFinancialCloseListener(this));

        titleText = (TextView) findViewById(R.id.title_mid_tv);
        titleText.setText("产业金融");


        // Inflated without a parent and then added to the scroll view, which hosts the whole
        // content block.
        View topView = getLayoutInflater().inflate(R.layout.layout_sole_financial, null);

        bannerPager = (MyViewPager) topView.findViewById(R.id.vp_main);
        container = (LinearLayout) topView.findViewById(R.id.ll_container);//轮播父容器（点

        serviceLayout = (LinearLayout) topView.findViewById(R.id.ll_service);//服务
        applicationLayout = (LinearLayout) topView.findViewById(R.id.ll_application);//申请
        prepareDataLayout = (LinearLayout) topView.findViewById(R.id.ll_prepare_data);//备资料
        accountsReceivableText = (TextView) topView.findViewById(R.id.tv_accounts_receivable);//应收帐融资
        orderFinancingText = (TextView) topView.findViewById(R.id.tv_order_financing);//订单融资
        pledgeFinancingText = (TextView) topView.findViewById(R.id.tv_pledge_financing);//质押融资
        quickApplyText = (TextView) topView.findViewById(R.id.tv_quick_apply);//快速申请

        scrollView.addView(topView);

    }

    //绑定监听器
    private void bindClickListeners(){
        serviceLayout.setOnClickListener(this);
        applicationLayout.setOnClickListener(this);
        prepareDataLayout.setOnClickListener(this);
        accountsReceivableText.setOnClickListener(this);
        orderFinancingText.setOnClickListener(this);
        pledgeFinancingText.setOnClickListener(this);
        quickApplyText.setOnClickListener(this);

    }

    /**
     * Requests banner ad data with fixed query values; SoleFinancialBannerCallback receives the
     * reply.
     */
    public void loadBannerAds(){
        //广告
        String url = ApiUrls.zhaoMeiAdImgDataUrl
                + "666" + "&adIndex=7";
        HttpRequestManager.getInstance().getText( url, new SoleFinancialBannerCallback(this));
    }

    @Override
    public void onClick(View v) {
        // One intent serves every button, and only the zhaoMeiType extra differs between them.
        Intent intent = new Intent(SoleFinancialActivity.this, FinancialApplyActivity.class);
        switch (v.getId()) {

            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_service://服务
                intent.putExtra("zhaoMeiType","4");
                startActivity(intent);
                break;
            case R.id.ll_application://申请
                intent.putExtra("zhaoMeiType","6");
                startActivity(intent);
                break;
            case R.id.ll_prepare_data://备资料
                intent.putExtra("zhaoMeiType","7");
                startActivity(intent);
                break;
            case R.id.tv_accounts_receivable://应收账融资
                intent.putExtra("zhaoMeiType","1");
                startActivity(intent);
                break;
            case R.id.tv_order_financing://订单融资
                intent.putExtra("zhaoMeiType","2");
                startActivity(intent);
                break;
            case R.id.tv_pledge_financing://质押融资 商品融资
                intent.putExtra("zhaoMeiType","3");	//产品货物融资
                startActivity(intent);
                break;
            case R.id.tv_quick_apply://快速申请
                intent.putExtra("zhaoMeiType","5");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.comment_title_gradient_scrollview);

        // initView must run before bindClickListeners, which uses the views it finds.
        initView();

        bindClickListeners();

        loadBannerAds();//广告引导
    }

    @Override
    protected void onDestroy() {
        // Drops every message and callback still queued on the handler, so nothing given to the
        // scroller runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
