/*
 * Shows a keyword search box above tabs for search history and, outside contacts mode, recently
 * browsed items. iSearchKey (default 1) picks the hint and the behaviour. In company mode (1), a
 * SearchCompanyFragment is also placed in fragment_container and receives this activity's
 * onActivityResult calls. Tapping the search bar records the keyword in the history fragment,
 * opens the company or contacts result screen for modes 1 and 3, and closes this screen. An empty
 * keyword shows an error on the input instead.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tornerio.adapter.SearchTabAdapter;
import com.tornerio.ui.fragment.SearcHistoryFragment;
import com.tornerio.ui.fragment.SearcLatelyBrowseFragment;
import com.tornerio.ui.fragment.SearchCompanyFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索结果界面
 */
public class SearchByKeywordResultActivity extends CommonBaseActivity implements View.OnClickListener {
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private String keywords;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SearchTabAdapter tabAdapter;
    SearcHistoryFragment historyFragment;
    private SearcLatelyBrowseFragment latelyBrowseFragment;//最近浏览
    private ImageView backImage;
    EditText searchInput;
    private RelativeLayout searchBar;
    int searchKey;
    SearchCompanyFragment companyFragment;
    FrameLayout fragmentContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_keyword_result);
        // Defaults to 1, company mode, when the extra is absent.
        searchKey = getIntent().getIntExtra("iSearchKey", 1);//搜索分类值
        // getStringExtra returns null when the caller sent no keywords; the value is passed as is
        // to SearchCompanyFragment in mode 1.
        keywords = getIntent().getStringExtra("keywords");
        // Must run before the switch, which sets the hint on searchInput created here.
        initView();

        // Modes 2 and 3 only set a hint; the company fragment and its container exist only in mode
        // 1.
        switch (searchKey) {
            case 1:
                searchInput.setHint(R.string.please_enter_name_or_number);
                //公司对应的容器
                fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
                companyFragment = SearchCompanyFragment.newInstance(keywords, "");
                CommonUtils.replaceFragment(R.id.fragment_container, this, companyFragment);
                break;

            case 2:
                searchInput.setHint("请输入产品关键字");
                break;

            case 3:
                searchInput.setHint("请输入关键字搜索人脉");
                break;

        }
    }

    private void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_fragment_title);
        backImage = (ImageView) findViewById(R.id.title_left_iv);
        backImage.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.vp_fragment_pager);
        searchInput = (EditText) findViewById(R.id.tv_search_text);


        // The input is made focusable before showKeyboard so the keyboard has a target.
        searchInput.setFocusableInTouchMode(true);
        searchInput.setFocusable(true);
        CommonUtils.showKeyboard(this, searchInput);
        searchInput.addTextChangedListener(new SearchResultTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchResultEditorActionListener(this));
        searchBar = (RelativeLayout) findViewById(R.id.rl_search_by_keyword_result);
        searchBar.setOnClickListener(this);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // History is always the first tab, so tabTitles.get(0) is always present.
        historyFragment = SearcHistoryFragment.newInstance(searchKey, "");
        fragments.add(historyFragment);
        tabTitles.add(getString(R.string.search_by_keyword_history));
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(tabTitles.get(0));
        tabLayout.addTab(tab);

        // 人脉搜索没有最近浏览页
        if (searchKey != 3) {
            latelyBrowseFragment = SearcLatelyBrowseFragment.newInstance(searchKey, "");
            fragments.add(latelyBrowseFragment);
            tabTitles.add(getString(R.string.search_by_keyword_browse));
            tab = tabLayout.newTab();
            tab.setText(tabTitles.get(1));
            tabLayout.addTab(tab);
        }

        // Both lists are given to the adapter in the same order, so each page lines up with its
        // title.
        tabAdapter = new SearchTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabAdapter);
        // The support TabLayout rebuilds its tabs from the ViewPager's adapter here, replacing the
        // tabs added by hand above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;

            case R.id.rl_search_by_keyword_result:
                String key = searchInput.getText().toString();
                if (StringUtils.isNotEmpty(key)) {
                    // The keyword goes into history before any navigation, so mode 2 records it
                    // and then closes without opening another screen.
                    historyFragment.search(key, "", "");
                    Intent intent = new Intent();
                    if (searchKey == 1) {
                        intent.setClass(this, SearchAllTypeCompanyActivity.class);
                        intent.putExtra("keywords", key);
                        startActivity(intent);
                    } else if (searchKey == 3) {
                        intent.setClass(this, SearchAllTypeContantsActivity.class);
                        intent.putExtra("keywords", key);
                        startActivity(intent);
                    }

                } else {
                    searchInput.setError(getString(R.string.enter_search_content));
                    // Returning keeps this screen open so the user can correct the input; every
                    // successful path reaches finish below.
                    return;
                }
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only in mode 1, the only mode that creates companyFragment.
        if (searchKey == 1)
            companyFragment.onActivityResult(requestCode, resultCode, data);
    }
}
