/*
 * Shows product management as two tabs, 未上架 and 已上架, each an InquiryProductFragment created with
 * index 0 or 1. initView fills mFragments in that order, and TabPagerAdapter serves pages and
 * titles from mFragments and tabTitles at the same position. Both therefore need the same length
 * and order. onResume and onPause report the screen to MobclickAgent.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.ui.fragment.InquiryProductFragment;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class InquiryManagerForProductActivity extends CommonBaseActivity {
    ImageView titleLeftIv;
    MyTextView titleMidTv;
    MyTextView titleRightTv;
    RelativeLayout titleTopHeader;
    TabLayout tlTitle;
    ViewPager vpContent;
    RelativeLayout rlRoot;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] tabTitles = {"未上架", "已上架"};

    private void initView() {
        titleMidTv.setText("产品管理");
        mFragments.add(InquiryProductFragment.newInstance(0));
        mFragments.add(InquiryProductFragment.newInstance(1));
        tlTitle.setTabMode(TabLayout.MODE_FIXED);
        // 给TabLayout 添加选项卡
        tlTitle.addTab(tlTitle.newTab());
        tlTitle.addTab(tlTitle.newTab());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(adapter);
        // Runs after setAdapter so the tab strip follows the pager and can take its labels from
        // getPageTitle.
        tlTitle.setupWithViewPager(vpContent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quote);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Takes no view argument and simply closes the screen.
     */
    public void OnClick() {
        finish();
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

    class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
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
            // Indexes tabTitles by page position, which holds only while mFragments has no more
            // entries than tabTitles.
            return tabTitles[position];
        }
    }
}
