/*
 * Brand screen with two tabs, a letter-sorted fragment and a region fragment, held in a ViewPager.
 * Clicking a tab title moves the pager to that page. Each page selection recolors the titles and
 * slides an indicator line by half the screen width. selectedIndex is shared between setup and the
 * page listener, and it records the previous tab so the slide direction can be chosen. The static
 * firstLoad flag is set to true during setup.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.MyFragmentPagerAdapter;
import com.tornerio.ui.fragment.BrandAreaFragment;
import com.tornerio.ui.fragment.BrandLetterFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class InternetPlusBrandActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * Set to true in initView and not reset in this class.
     */
    public static boolean firstLoad = false;
    private ViewPager viewPager;//用来放置界面切换
    private ArrayList<Fragment> fragments;//装载Fragment的集合
    private TextView letterTab, areaTab;//两个标题
    private ImageView indicatorLine;//标题底部的指示器
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Half the screen width, which is also applied as the indicator's width.
     */
    private int halfWidth;//指示器的宽度
    private int moveDistance = 0;  //指示器向右移动的距离
    /**
     * Computed in initView but not used by the animation code shown.
     */
    private int initialOffset = 0;//动画图片偏移量
    private int selectedIndex = 0;//当前要选择的项

    private ImageView backImage;
    private TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internet_plusbrand_layout);
        initView();
    }

    private void initView() {
        backImage = (ImageView) findViewById(R.id.imageView_back);
        backImage.setOnClickListener(this);

        titleTv = (TextView) findViewById(R.id.back_name);
        titleTv.setText("品牌");

        indicatorLine = (ImageView) findViewById(R.id.iv_bottom_line);
        // For a 1080 px screen, the indicator is 540 px wide.
        Display display = getWindowManager().getDefaultDisplay();
        //获取每个标题的宽度(屏幕宽度的一半)
        halfWidth = display.getWidth() / 2;
        ViewGroup.LayoutParams layoutParams = indicatorLine.getLayoutParams();
        layoutParams.width = halfWidth;
        //获取屏幕高度和宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        /** 获取分页标题栏的总宽度,总宽度的一半,标题栏的宽度,指示器向右移动的距离 **/
        //屏幕宽度的一半
        double totalwidth_header = widthPixels / 2.0;
        //标题栏的宽度(总宽度一半)
        double width_half_header = halfWidth;
        // Both terms are half the screen width, so the result is 0. For a 1081 px screen it is
        // (540.5 − 540) / 2 = 0.25, which truncates to 0.
        initialOffset = (int) ((totalwidth_header - width_half_header) / 2);
        // The indicator slides by half the screen width, for example 540 px on a 1080 px screen.
        moveDistance = (int) (totalwidth_header);
        firstLoad = true;
        /** 标题选中的颜色&标题未选中的颜色 **/
        letterTab = (TextView) findViewById(R.id.internet_plusbrand_letter);
        areaTab = (TextView) findViewById(R.id.internet_plusbrand_area);
        //根据当前选中标题设置颜色
        if (selectedIndex == 0) {
            // selectedIndex is still 0 at this point, so the letter tab starts in the selected
            // color.
            letterTab.setTextColor(ContextCompat.getColor(this, R.color.customer_text_color1));
        } else if (selectedIndex == 1) {
            areaTab.setTextColor(ContextCompat.getColor(this, R.color.customer_text_color1));
        }
        //为标题设置点击事件
        letterTab.setOnClickListener(new TabClickListener(0));
        // The indices 0 and 1 match the order in which the fragments are added below.
        areaTab.setOnClickListener(new TabClickListener(1));

        /** ViewPager数据设置 **/
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // A limit of 2 keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(2);
        //通过适配器封装Fragment
        fragments = new ArrayList<>();
        Fragment brandFragment = BrandLetterFragment.newInstance();//字母排序
        Fragment brandFragment2 = BrandAreaFragment.newInstance();//地区
        fragments.add(brandFragment);
        fragments.add(brandFragment2);
        //vPager设置适配器
        pagerAdapter = new MyFragmentPagerAdapter<>(getSupportFragmentManager(), fragments);
        // The list order sets the page indices: 0 is letters and 1 is regions.
        viewPager.setAdapter(pagerAdapter);
        // The page listener is attached only after this call, so the initial selection does not
        // trigger onPageSelected.
        viewPager.setCurrentItem(0);
        //为ViewPager设置监听器
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

    }


    /**
     * Each instance stores one page index and moves the pager there on click; a tab click then
     * reaches onPageSelected like a swipe does.
     */
    public class TabClickListener implements View.OnClickListener {//标题点击事件处理
        private int tabIndex = 0;

        public TabClickListener(int index) {
            tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabIndex);
        }

    }

    /**
     * ViewPager切换监听事件 position: 当前页面，及你点击滑动的页面
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * The old tab is turned gray and the indicator slides only when the tab actually changes.
         * For example, going from 1 to 0 slides the line from moveDistance back to 0.
         */
        @Override
        public void onPageSelected(int position) {
            {
                Animation animation = null;
                switch (position) {
                    case 0:
                        if (selectedIndex == 1) {
                            animation = new TranslateAnimation(moveDistance, 0, 0, 0);  //右滑切换
                            areaTab.setTextColor(ContextCompat.getColor(InternetPlusBrandActivity.this, R.color.gray));
                        }
                        letterTab.setTextColor(ContextCompat.getColor(InternetPlusBrandActivity.this, R.color.customer_text_color1));
                        break;
                    case 1:
                        if (selectedIndex == 0) {
                            animation = new TranslateAnimation(0, moveDistance, 0, 0);  //左滑切换
                            letterTab.setTextColor(ContextCompat.getColor(InternetPlusBrandActivity.this, R.color.gray));
                        }
                        areaTab.setTextColor(ContextCompat.getColor(InternetPlusBrandActivity.this, R.color.customer_text_color1));
                        break;
                }
                // Saved so the next selection can decide which way to slide.
                selectedIndex = position;
                // Keeps the line at its end position after the animation.
                animation.setFillAfter(true);      //true:设置图片停在动画结束位置
                animation.setDuration(300);
                indicatorLine.startAnimation(animation);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
        }
    }
}
