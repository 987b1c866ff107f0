/*
 * Shows traffic statistics as two swipeable tabs, each backed by its own fragment: search engine
 * traffic and phone call counts. onCreate wires the title bar and builds matching fragment and
 * title lists. It hands them to SearchTabAdapter and links the tab strip to the pager.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.tornerio.adapter.SearchTabAdapter;
import com.tornerio.ui.fragment.MobileStatisticsFragment;
import com.tornerio.ui.fragment.SearchStatisticsFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrafficStatisticsActivity extends CommonBaseActivity {

    private TextView titleView;

    /**
     * fragments and titles run in parallel. Index 0 is the search fragment and its title, and
     * index 1 is the phone one.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private SearchTabAdapter tabAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_statistics);
        titleView = (TextView) findViewById(R.id.title_mid_tv);
        findViewById(R.id.title_left_iv).setOnClickListener(new TrafficStatisticsClickListener(this));
        titleView.setText("流量统计");
        tabLayout = (TabLayout) findViewById(R.id.tab_fragment_title);
        viewPager= (ViewPager) findViewById(R.id.vp_fragment_pager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        fragments.add(new SearchStatisticsFragment());
        fragments.add(new MobileStatisticsFragment());
        titles.add("搜索引擎流量统计");
        titles.add("移动电话拨打统计");
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabAdapter = new SearchTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);
        // setupWithViewPager fills the tabs from the adapter's page titles and replaces the two
        // tabs added by hand above.
        tabLayout.setupWithViewPager(viewPager);

    }
}
