/*
 * Shows a two-page swipe screen with a bill-detail list and the current withdrawal's details,
 * under a tab strip tied to the pager. onCreate inflates the layout, then initView reads the
 * "hasWithdrawMoney" extra, builds both fragments in a fixed order, gives them to the inner
 * adapter and links the tabs to the pager. The back icon finishes the activity. The adapter counts
 * pages by its fragment list but takes titles from a fixed two-entry array, so the two must stay
 * the same length.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tornerio.ui.fragment.BillDetailFragment;
import com.tornerio.ui.fragment.WithdrawDetailFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 流水明细+此次提现
 */
public class BillWithdrawDetailActivity extends CommonBaseActivity implements View.OnClickListener {

    private String withdrawMoney;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_withdraw_detail);
        initView();
    }

    private void initView(){
        // getStringExtra gives null when the intent lacks this key, and that null is passed on
        // unchanged to WithdrawDetailFragment.newInstance.
        withdrawMoney = getIntent().getStringExtra("hasWithdrawMoney");

        findViewById(R.id.title_left_iv).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_mid_tv)).setText("流水明细");
        TabLayout tl = (TabLayout) findViewById(R.id.tl_title);

        viewPager = (ViewPager) findViewById(R.id.vp_content);

        // These blank tabs do not last: setupWithViewPager below clears the tabs and rebuilds them
        // from the adapter's pages and titles.
        tl.addTab(tl.newTab());
        tl.addTab(tl.newTab());
        tl.setTabMode(TabLayout.MODE_FIXED);

        List<Fragment> fragments = new ArrayList<>();
        BillDetailFragment billFm = BillDetailFragment.newInstance();
        WithdrawDetailFragment withdrawDetailFm = WithdrawDetailFragment.newInstance(withdrawMoney);
        fragments.add(billFm);
        fragments.add(withdrawDetailFm);
        BillPagerAdapter adapter = new BillPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);

        // Must run after setAdapter so the rebuilt tabs take their labels from getPageTitle.
        tl.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_iv://返回
                finish();
                break;
        }
    }
    private class BillPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;//存放两个fragment
        /**
         * Index 0 labels the bill fragment and index 1 labels the withdraw fragment, matching the
         * order they were added; a third fragment would overrun this array in getPageTitle.
         */
        private String [] titles = {"账单明细","提现流水"};//对应两个标题

        BillPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override public int getCount() { return fragments.size(); }
        @Override public Fragment getItem(int position) { return fragments.get(position); }
        @Override public CharSequence getPageTitle(int position) {  return titles[position]; }
    }
}
