/*
 * Hosts the recharge screen: a title bar and a ViewPager whose pages depend on the "from" intent
 * extra. When that extra ends with "recharge", the title and right-hand text are set and one
 * RechargeRedPacketFragment page is added; otherwise the pager gets an empty page list. onCreate
 * reads the extra before building the title bar and pager, because both branch on it.
 * MyOnPageChangeListener animates a cursor image and recolors two tab labels when the page
 * switches, and the back key and back press both finish the activity.
 */
package com.tornerio.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.MyFragmentPagerAdapter;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class RechargeActivity extends CommonBaseActivity implements RechargeRedPacketFragment.OnFragmentInteractionListener, RechargeDetailActvity.OnRechargeDetailListener {

    private ViewPager viewPager;
    private TextView rightTitle;
    private ImageView backButton;
    private TextView titleText;
    private int cursorOffset = 0;
    private TextView redPacketTab;
    private TextView detailTab;
    private int currentPage = 0;
    private int pageWidth = 0;

    private ImageView cursorImage;

    private Resources resources;
    private String fromType;
    private RechargeRedPacketFragment redPacketFragment;
    private ArrayList<Fragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;
    private int statusBarTop = 0;


    /**
     * 初始化Title栏
     */
    private void initTitleBar() {
        backButton = (ImageView) findViewById(R.id.imageView_back);
        backButton.setOnClickListener(new RechargeBackClickListener(this));
        titleText = (TextView) findViewById(R.id.back_name);
        rightTitle = (TextView) findViewById(R.id.title_right_tv);
        rightTitle.setOnClickListener(new RechargeClickListener(this));
        // fromType must be non-null, since endsWith is called on it; only values ending in
        // "recharge" change the title texts.
        if (fromType.endsWith("recharge")) {
            titleText.setText(getString(R.string.alpay_wechat_pay));
            rightTitle.setText(R.string.recharge_detai);
        }
    }


    /**
     * 初始化VIewPager
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.red_packet_main_layout_vPager);
        fragments = new ArrayList<>();

        // Only the recharge source adds a page, so any other source leaves the adapter with an
        // empty list.
        if (fromType.endsWith("recharge")) {
            redPacketFragment = new RechargeRedPacketFragment();
            fragments.add(redPacketFragment);

        }

        pagerAdapter = new MyFragmentPagerAdapter<Fragment>(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discu_red_packet_layout);

        // Read before initTitleBar and initViewPager, which both branch on this value.
        fromType = getIntent().getStringExtra("from");

        resources = getResources();
        //初始化Title栏
        initTitleBar();
        //初始化VIewPager
        initViewPager();

        currentPage = 0;

        // Stores the top edge of the window's visible display frame in statusBarTop.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarTop = frame.top;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the image loader's memory cache after the base class teardown.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        finish();
    }


    /**
     * 点击相应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so keys other than Back are consumed here and never reach
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // Finishes the activity first, then lets the base class process the press.
        finish();
        super.onBackPressed();

    }


    /**
     * 翻页监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Picks the cursor slide from the previous page. Going from 1 to 0 slides from
         * cursorOffset to 0 and grays the detail tab; going from 0 to 1 slides from 0 to
         * cursorOffset and grays the red packet tab. The newly selected tab is always set to
         * black.
         */
        @Override
        public void onPageSelected(int arg0) {

            Animation animation = null;
            switch (arg0) {
                case 0:
                    //tab切换动画
                    if (currentPage == 1) {
                        animation = new TranslateAnimation(cursorOffset, 0, 0, 0);
                        detailTab.setTextColor(resources.getColor(R.color.gray));
                    }
                    redPacketTab.setTextColor(resources.getColor(R.color.black));
                    break;
                case 1:
                    if (currentPage == 0) {
                        animation = new TranslateAnimation(0, cursorOffset, 0, 0);
                        redPacketTab.setTextColor(resources.getColor(R.color.gray));
                    }
                    detailTab.setTextColor(resources.getColor(R.color.black));
                    break;
                default:
                    break;
            }

            // Updated before the animation runs, so the next page change compares against this
            // page.
            currentPage = arg0;

            // The cursor keeps its end position after the 300 ms slide.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorImage.startAnimation(animation);

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }
}
