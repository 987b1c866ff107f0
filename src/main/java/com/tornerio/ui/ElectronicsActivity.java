/*
 * Builds an industry landing screen with an auto-scrolling banner pager, a row of indicator dots,
 * a category grid and several buttons that open other screens. onCreate looks up the views, shows
 * a loading dialog, wires the click handlers and sends two network requests, each callback
 * receiving this activity. Banner data lives in adDataList and category data in categoryList.
 * reload rebuilds the pager, dots and timer from adDataList, and setupGrid binds or refreshes the
 * grid from categoryList. The AutoScrollHandler timer is started by reload and onResume and
 * stopped in onPause.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.utils.AppConfig;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ElectronicsBannerBean;
import com.tornerio.bean.ElectronicsBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.MyViewPager;
import com.tornerio.view.NoScrollGridView;
import com.tornerio.view.SoleImageView;
import com.tornerio.view.TitleAnimScrollView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ElectronicsActivity extends CommonBaseActivity implements View.OnClickListener {
    Context mContext = this;
    /**
     * Read by the pager adapter, the dot row and the page count used by the auto-scroll modulus;
     * reload expects it to be filled already.
     */
    List<ElectronicsBannerBean.TypesBean.AdDataBean> adDataList = new ArrayList<>();
    List<ElectronicsBean.TypesBean.DataListBean> categoryList = new ArrayList<>();
    private MyViewPager viewPager;
    private ImageView[] dots;
    private BannerPagerAdapter bannerAdapter;
    private LinearLayout container;
    private NoScrollGridView gridView;
    private LinearLayout productLayout;
    private LinearLayout brandLayout;
    private LinearLayout applyLayout;
    private LinearLayout programmeLayout;
    private TextView searchTv;
    private TextView purchaseTv;
    private TextView supplyTv;
    private ImageView backIv;
    private TitleAnimScrollView scrollView;
    private MyTextView titleView;
    private AutoScrollHandler mHandler;
    private LayoutItemAdapter gridAdapter;
    /**
     * Both static fields are shared by every instance of this activity; electronicsBean starts as
     * an empty bean, not null.
     */
    public static String parentCategoryIdKey = "parentCategoryId";
    public static ElectronicsBean electronicsBean = new ElectronicsBean();
    CircleLoadingDialog loadingDialog;

    /**
     * Marks dot i with icon_221 and every other dot with icon_222. With no dots it returns early,
     * and an index outside the array leaves all dots unselected. With one banner the array still
     * holds a dot, though that dot was never added to the layout.
     */
    final void selectDot(int i) {
        ImageView[] imageViewArr = this.dots;
        if (imageViewArr == null || imageViewArr.length <= 0) {
            return;
        }
        for (int index = 0; index < this.dots.length; index++) {
            if (i != index) {
                this.dots[index].setBackgroundResource(R.drawable.icon_222);
            } else {
                this.dots[i].setBackgroundResource(R.drawable.icon_221);
            }
        }
    }

    /**
     * Uses viewPager and gridView, so it must run after onCreate has looked them up.
     */
    private void initListeners() {
        this.viewPager.setOnPageChangeListener(new ElectronicsPageChangeListener(this));
        this.gridView.setFocusable(true);
        this.gridView.setFocusableInTouchMode(true);
        this.gridView.requestFocus();
        this.gridView.setOnItemClickListener(new ElectronicsItemClickListener(this));
    }

    /**
     * The first call wraps categoryList in a new adapter and attaches it. Later calls only scroll
     * back to the first item and notify that adapter, so new data has to go into this same
     * categoryList object, not a replacement list.
     */
    final void setupGrid() {
        if (this.gridAdapter == null) {
            this.gridAdapter = new ElectronicsAdapter(this, this.mContext, R.layout.item_gv_electronics, this.categoryList);
            this.gridView.setAdapter(this.gridAdapter);
            return;
        }
        this.gridView.setSelection(0);
        this.gridAdapter.notifyDataSetChanged();
    }

    /**
     * Issues two requests through HttpRequestManager, one for banners and one for categories, and
     * hands both results to callbacks that hold this activity.
     */
    private void loadData() {
        HttpRequestManager.getInstance().getText(ApiUrls.ELECTRONICS_BANNER_URL, new ElectronicsBannerCallback(this));
        HttpRequestManager.getInstance().getText(AppConfig.local("https://api.example/ver4.0/ShopAPI.ashx?action=getcategory"), new ElectronicsCallback(this));
    }

    private void initDots() {
        // Clearing first stops repeated reloads from stacking old dots beside new ones.
        this.container.removeAllViews();
        this.dots = new ImageView[this.adDataList.size()];
        for (int i = 0; i < this.adDataList.size(); i++) {
            ImageView imageView = new ImageView(this.mContext);
            // Each dot is 12 dp square with a 5 dp gap on its left, converted to pixels for the
            // screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.dp2px(this, 12), CommonUtils.dp2px(this, 12));
            layoutParams.leftMargin = CommonUtils.dp2px(this, 5);
            this.dots[i] = imageView;
            if (i == 0) {
                this.dots[i].setBackgroundResource(R.drawable.icon_221);
            } else {
                this.dots[i].setBackgroundResource(R.drawable.icon_222);
            }
            // Indicator dots are only shown when there is more than one banner
            if (this.adDataList.size() > 1) {
                this.container.addView(this.dots[i], layoutParams);
            }
        }
    }

    /**
     * initBanner creates mHandler on first use, so calling start before it would fail on the first
     * reload. selectDot(0) returns the indicator to the first dot, and start restarts the
     * two-second timer from zero.
     */
    final void reload() {
        initBanner();
        initDots();
        selectDot(0);
        this.mHandler.start();
    }

    /**
     * Creates the timer and adapter once and attaches the adapter. Later calls only notify the
     * adapter, so the pager re-reads getCount after adDataList changes.
     */
    private void initBanner() {
        if (this.mHandler == null) {
            this.mHandler = new AutoScrollHandler();
        }
        BannerPagerAdapter bannerPagerAdapter = this.bannerAdapter;
        if (bannerPagerAdapter == null) {
            this.bannerAdapter = new BannerPagerAdapter();
            this.viewPager.setAdapter(this.bannerAdapter);
        } else {
            bannerPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Every navigation case opens its screen only when CommonUtils.isClickAllowed returns
        // true; the back button is the one case without that check.
        switch (view.getId()) {
            case R.id.caigou_tv:
                if (CommonUtils.isClickAllowed()) {
                    // purchaseTv and supplyTv open the same screen and differ only in the formStr
                    // extra, "1" here and "2" below. Both need a logged-in user and show the login
                    // dialog otherwise.
                    if (MChatApplication.getInstance().isLogin) {
                        intent.setClass(this.mContext, ElectronicsCaiGouOrGongHuoActivity.class);
                        intent.putExtra("formStr", "1");
                        startActivity(intent);
                        return;
                    }
                    CommonUtils.showLoginDialog(this);
                    return;
                }
                return;
            case R.id.cp_ll:
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this.mContext, DianziProductActivity.class);
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.fa_ll:
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this.mContext, ElectronicsProgrammeActivtity.class);
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.gonghuo_tv:
                if (CommonUtils.isClickAllowed()) {
                    if (MChatApplication.getInstance().isLogin) {
                        intent.setClass(this.mContext, ElectronicsCaiGouOrGongHuoActivity.class);
                        intent.putExtra("formStr", "2");
                        startActivity(intent);
                        return;
                    }
                    CommonUtils.showLoginDialog(this);
                    return;
                }
                return;
            case R.id.iv_back:
                finish();
                return;
            case R.id.pp_ll:
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this.mContext, InternetPlusBrandActivity.class);
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.tv_search:
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this.mContext, SearchByKeyWords.class);
                    // from is put as an int, so the receiving screen must read it as an int extra
                    // to get 3.
                    intent.putExtra("from", 3);
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.yy_ll:
                if (CommonUtils.isClickAllowed()) {
                    intent.setClass(this.mContext, ElectronicsApplyActivity.class);
                    startActivity(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_electronics);
        loadingDialog = new CircleLoadingDialog(mContext);
        loadingDialog.show();
        this.scrollView = (TitleAnimScrollView) findViewById(R.id.sv_electronics_industry);
        this.scrollView.smoothScrollTo(0, 20);
        View findViewById = findViewById(R.id.electronics_title);
        this.scrollView.setBgView(findViewById);
        this.titleView = (MyTextView) findViewById(R.id.title_mid_tv);
        this.titleView.setFocusable(true);
        this.titleView.setFocusableInTouchMode(true);
        this.titleView.requestFocus();
        this.titleView.setText(getIntent().getStringExtra("name"));
        this.viewPager = (MyViewPager) findViewById(R.id.vp_main);
        this.container = (LinearLayout) findViewById(R.id.ll_container);
        this.productLayout = (LinearLayout) findViewById(R.id.cp_ll);
        this.brandLayout = (LinearLayout) findViewById(R.id.pp_ll);
        this.applyLayout = (LinearLayout) findViewById(R.id.yy_ll);
        this.programmeLayout = (LinearLayout) findViewById(R.id.fa_ll);
        this.searchTv = (TextView) findViewById(R.id.tv_search);
        this.purchaseTv = (TextView) findViewById(R.id.caigou_tv);
        this.supplyTv = (TextView) findViewById(R.id.gonghuo_tv);
        this.backIv = (ImageView) findViewById(R.id.iv_back);
        LinearLayout linearLayout = this.productLayout;
        linearLayout.setOnClickListener(this);
        linearLayout = this.brandLayout;
        linearLayout.setOnClickListener(this);
        linearLayout = this.applyLayout;
        linearLayout.setOnClickListener(this);
        linearLayout = this.programmeLayout;
        linearLayout.setOnClickListener(this);
        TextView textView = this.searchTv;
        textView.setOnClickListener(this);
        textView = this.purchaseTv;
        textView.setOnClickListener(this);
        textView = this.supplyTv;
        textView.setOnClickListener(this);
        ImageView imageView = this.backIv;
        imageView.setOnClickListener(this);
        this.gridView = (NoScrollGridView) findViewById(R.id.gv_electronics_industry);
        loadData();
        initListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mHandler stays null until initBanner first runs, so before that, pausing and resuming
        // leave the timer alone.
        if (this.mHandler != null) {
            this.mHandler.stop();
        }
        // Pairs with onPageStart in onResume, so Umeng times each visible stretch of this page.
        MobclickAgent.onPageEnd("ElectronicsActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mHandler != null) {
            this.mHandler.start();
        }
        MobclickAgent.onPageStart("ElectronicsActivity");
    }

    // Advances the banner pager by one page every two seconds
    public class AutoScrollHandler extends Handler implements Runnable {
        /**
         * Removing pending callbacks before posting stops a repeated start, such as reload
         * followed by onResume, from running two timers at once.
         */
        public void start() {
            stop();
            postDelayed(this, 2000);
        }

        public void stop() {
            // A null token removes every pending callback and message on this handler, including a
            // queued run.
            removeCallbacksAndMessages(null);
        }

        @Override
        public void run() {
            // Moves one page forward, modulo the adapter count. With several banners the count is
            // Integer.MAX_VALUE, so page 7 goes to 8. With one banner, (0 + 1) % 1 keeps page 0.
            // Re-posting keeps the cycle going until stop.
            ElectronicsActivity.this.viewPager.setCurrentItem((ElectronicsActivity.this.viewPager.getCurrentItem() + 1) % ElectronicsActivity.this.viewPager.getAdapter().getCount());
            postDelayed(this, 2000);
        }
    }

    class BannerPagerAdapter extends PagerAdapter {
        // With more than one banner the page count is effectively endless so the pager can loop
        @Override
        public int getCount() {
            // A single banner gives exactly one page with no looping, and an empty list gives no
            // pages.
            if (ElectronicsActivity.this.adDataList.size() == 1) {
                return 1;
            }
            if (ElectronicsActivity.this.adDataList.size() > 0) {
                return Integer.MAX_VALUE;
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            SoleImageView soleImageView = new SoleImageView(ElectronicsActivity.this.mContext);
            // The position is reduced modulo the banner count: with 3 banners, virtual page 7
            // shows banner 1, so the endless count cycles through the list.
            soleImageView.setImageUrl(ElectronicsActivity.this.adDataList.get(i % ElectronicsActivity.this.adDataList.size()).getAdPicUrl());
            soleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup viewGroup2 = (ViewGroup) soleImageView.getParent();
            if (viewGroup2 != null) {
                viewGroup2.removeAllViews();
            }
            viewGroup.addView(soleImageView);
            return soleImageView;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }
    }
}
