/*
 * Builds a message management screen with three tabs: mobile enquiry messages, website messages
 * and system messages. Each tab is backed by its own fragment in a ViewPager. The fragments and
 * titles lists are filled in matching order and handed together to SearchTabAdapter, so entry i of
 * one belongs to entry i of the other. The title bar shows the message management caption, and its
 * left icon gets a LeaveMessageClickListener bound to this activity.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.tornerio.adapter.SearchTabAdapter;
import com.tornerio.ui.fragment.MobileEnquiryMessageFragment;
import com.tornerio.ui.fragment.SystemMessageFragment;
import com.tornerio.ui.fragment.WebMessageFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageActivity extends CommonBaseActivity {
    private TextView titleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SearchTabAdapter adapter;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain title_mid_tv, title_left_iv, tab_fragment_title and
        // vp_fragment_pager. If one is missing, findViewById returns null and the calls on it
        // below throw.
        setContentView(R.layout.activity_traffic_statistics);
        this.titleView = (TextView) findViewById(R.id.title_mid_tv);
        findViewById(R.id.title_left_iv).setOnClickListener(new LeaveMessageClickListener(this));
        this.titleView.setText("留言管理");
        this.tabLayout = (TabLayout) findViewById(R.id.tab_fragment_title);
        this.viewPager = (ViewPager) findViewById(R.id.vp_fragment_pager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        // MODE_FIXED makes the three tabs share the width and not scroll.
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        this.fragments.add(new MobileEnquiryMessageFragment());
        this.fragments.add(new WebMessageFragment());
        this.fragments.add(new SystemMessageFragment());
        this.titles.add("移动询价留言");
        this.titles.add("网站留言管理");
        this.titles.add("系统消息管理");
        TabLayout tabLayout = this.tabLayout;
        TabLayout.Tab tabAt = tabLayout.newTab();
        tabAt.setText(this.titles.get(0));
        tabLayout.addTab(tabAt);
        TabLayout tabLayout2 = this.tabLayout;
        TabLayout.Tab tabAt2 = tabLayout2.newTab();
        tabAt2.setText(this.titles.get(1));
        tabLayout2.addTab(tabAt2);
        TabLayout tabLayout3 = this.tabLayout;
        TabLayout.Tab tabAt3 = tabLayout3.newTab();
        tabAt3.setText(this.titles.get(2));
        tabLayout3.addTab(tabAt3);
        // Adding or reordering a page means changing both fragments and titles at the same
        // position, because the adapter pairs them by index.
        this.adapter = new SearchTabAdapter(getSupportFragmentManager(), this.fragments, this.titles);
        this.viewPager.setAdapter(this.adapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // With three pages, a limit of 2 keeps all of them alive, since from any page the other
        // two are at most two positions away; switching tabs then does not recreate the fragments.
        this.viewPager.setOffscreenPageLimit(2);
    }
}
