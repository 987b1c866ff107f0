package com.tornerio.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.SearchTabAdapter;
import com.tornerio.ui.fragment.ProductionCopyrightFragment;
import com.tornerio.ui.fragment.SoftCopyrightFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  著作权列表
 *
 */
public class CopyrightListActivity extends CommonBaseActivity {
    private SearchTabAdapter adapter;
    private TabLayout tabLayout;
    private String companyName;
    private String companyId;
    private ImageView leftIcon;
    private List<Fragment> fragments;
    private List<String> titles;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright_list);
        initView();
    }

    private void initView() {
        TextView midTv = (TextView) findViewById(R.id.title_mid_tv);
        leftIcon = (ImageView) findViewById(R.id.title_left_iv);
        companyName = getIntent().getStringExtra("companyName");
        // The key is spelled "companyID" with a capital ID, and a launcher using another spelling
        // leaves this null.
        companyId = getIntent().getStringExtra("companyID");

        leftIcon.setOnClickListener(new CopyrightListBackListener(this));
        midTv.setText("著作权");
        tabLayout = (TabLayout) findViewById(R.id.tab_fragment_title);
        viewPager = (ViewPager) findViewById(R.id.vp_fragment_pager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Index 0 here must stay paired with titles index 0, and index 1 with index 1, because the
        // adapter receives both lists side by side.
        fragments.add(SoftCopyrightFragment.newInstance(companyName, companyId));
        fragments.add(ProductionCopyrightFragment.newInstance(companyName, companyId));
        titles.add("软件著作权");
        titles.add("作品著作权");

        TabLayout.Tab softTab = tabLayout.newTab();
        softTab.setText(titles.get(0));
        tabLayout.addTab(softTab);
        TabLayout.Tab productionTab = tabLayout.newTab();
        productionTab.setText(titles.get(1));
        tabLayout.addTab(productionTab);
        adapter = new SearchTabAdapter(getSupportFragmentManager(), fragments,
                titles);
        viewPager.setAdapter(adapter);
        // Binding happens after setAdapter, so TabLayout rebuilds its tabs from the pager's
        // adapter and replaces the two tabs added by hand above.
        tabLayout.setupWithViewPager(viewPager);

    }
}
