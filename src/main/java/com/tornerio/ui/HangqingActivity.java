/*
 * Shows the Hangqing screen: two fragment pages in a ViewPager, kept in step with a two-button
 * RadioGroup and a CursorIndicator. onCreate sets the layout, then initView reads the style extra,
 * builds both pages with createFragment and wires the pager, indicator and radio group, and
 * finally the back button is bound. Swiping updates the radio button and the indicator through
 * PageChangeListener, and checking a radio button moves the pager, so each control drives the
 * other.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tornerio.adapter.PageViewFragmentAdapter;
import com.tornerio.ui.fragment.HangqingBaseFragment;
import com.tornerio.view.AutoScrollImageView.indicator.CursorIndicator;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class HangqingActivity extends CommonBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private CursorIndicator indicator;

    /**
     * Style extra from the launching intent; it must be set before createFragment runs, because
     * createFragment chooses the part ids from it.
     */
    private String style;

    /**
     * Pages in pager order: index 0 is firstFragment and index 1 is secondFragment, matching the
     * two radio buttons.
     */
    private ArrayList<Fragment> fragments;

    /**
     * 第一部分
     */
    private HangqingBaseFragment firstFragment;

    /**
     * 第二部分
     */
    private HangqingBaseFragment secondFragment;


    /**
     * 设置头部点击事件
     */
    private void bindTitleClick() {
        findViewById(R.id.title_left_iv).setOnClickListener(this);
    }

    private void initView() {
        // 界面风格
        style = getIntent().getStringExtra("style");

        TextView titleTv = ((TextView) findViewById(R.id.title_mid_tv));
        titleTv.setText("行情指数");

        fragments = new ArrayList<Fragment>();
        firstFragment = createFragment(0);
        secondFragment = createFragment(1);
        fragments.add(firstFragment);
        fragments.add(secondFragment);

        radioGroup = (RadioGroup) findViewById(R.id.recharge_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = (CursorIndicator) findViewById(R.id.recharge_ci_cursor);
        // The fragment list is filled before the adapter is built from it.
        viewPager.setAdapter(new PageViewFragmentAdapter(getSupportFragmentManager(), this, fragments));
        // A limit of 2 is at least the number of other pages, so both fragments stay alive while
        // the user switches between them.
        viewPager.setOffscreenPageLimit(2); //默认页面个数
        // The count 2 must match the number of pages added to fragments above.
        indicator.bind(viewPager, 2); // 子View的个数
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }


    /**
     * Supplies the titles of the two pages by position, with a fixed count of 2; any position
     * other than 0 or 1 gets a null title.
     */
    public class MyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        protected MyPagerAdapter() {
            super(null);
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "相关行情";
            } else if (position == 1) {
                return "价格指数";
            }

            return null;
        }
    }

    private class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // The child at each index is cast to RadioButton, so the group's children must be
            // radio buttons in page order.
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);

            // Checking a button that is not yet checked fires onCheckedChanged, which asks the
            // pager to show the page it already shows.
            radioButton.setChecked(true);
            indicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * 获取指定的子Fragment
     */
    public HangqingBaseFragment createFragment(int index) {
        // Maps the style and page index to a part id. For index 0 and 1, style "888" gives 1 and
        // 2, "999" gives 3 and 4, "777" gives 5 and 6, and "666" gives 7 and 8. For a null, empty
        // or other style the method returns null.
        HangqingBaseFragment fragment = null;
        // 设置fragment所需参数

        if (StringUtils.isNotEmpty(style) && style.equals("888")) {
            fragment = new HangqingBaseFragment();

            // Example: index 1 with style "888" gives (1 + 1) = 2, passed as the string "2".
            fragment.setPartId((index + 1) + "");
        } else if (StringUtils.isNotEmpty(style) && style.equals("666")) {
            fragment = new HangqingBaseFragment();

            fragment.setPartId((index + 7) + "");
        } else if (StringUtils.isNotEmpty(style) && style.equals("777")) {
            fragment = new HangqingBaseFragment();

            fragment.setPartId((index + 5) + "");
        } else if (StringUtils.isNotEmpty(style) && style.equals("999")) {
            fragment = new HangqingBaseFragment();

            fragment.setPartId((index + 3) + "");
        }

        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Radio ids map to pages 0 and 1, and any other id is ignored.
        switch (i) {
            case R.id.purchase_mycaigou:
                // This triggers onPageSelected, which checks the same button again. A button that
                // is already checked fires no new change, so the two listeners do not loop.
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.purchase_waitting:
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangqing_view);

        initView();

        bindTitleClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
