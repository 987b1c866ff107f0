/*
 * Shows a tabbed pager of company pages for one resource category. initView reads the category
 * code from the "strType" extra and copies company items from the static
 * DetailRelaseActivity.typeData: "888" takes its data list and any other code its MingQi list.
 * MyPagerAdapter builds up to four pages, one per item. For each page it picks the fragment class
 * and request URL by category code. Tab titles combine each company's name and logo for
 * CategoryTabStripTwo. onCreate sets the layout before initView, because initView looks up the
 * pager and tab strip views.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.ui.fragment.MingqiBaseFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.view.CategoryTabStripTwo;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MingqiResourceActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Filled once in initView; the pager uses page positions as direct indexes into this list.
     */
    private List<CommonBaseBean> items = new ArrayList();
    private ViewPager viewPager;
    private CategoryTabStripTwo categoryTabStrip;
    private String type;
    private MyPagerAdapter pagerAdapter;

    @SuppressWarnings("unchecked")
    private void initView() {

        // The extra must be present, because equals on a null type would throw.
        type = getIntent().getStringExtra("strType");
        if(type.equals("888")) {
            // Nothing is added when typeData or the chosen list is null, which leaves the pager
            // with zero pages.
            if(DetailRelaseActivity.typeData != null && DetailRelaseActivity.typeData.getDataList() != null) {
                items.addAll(DetailRelaseActivity.typeData.getDataList());
            }
        } else {
            if(DetailRelaseActivity.typeData != null && DetailRelaseActivity.typeData.getMingQiData() != null) {
                items.addAll(DetailRelaseActivity.typeData.getMingQiData());
            }
        }

        TextView titleTv = findViewById(R.id.title_mid_tv);
        titleTv.setText("名企专区");

        categoryTabStrip = (CategoryTabStripTwo) findViewById(R.id.category_strip);
        viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        // The tab strip is attached after the adapter is set, so it sees the pages from the start.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        categoryTabStrip.setViewPager(viewPager);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private final List<String> titles = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is at most 4 and never more than the number of items loaded.
            return Math.min(4, items.size());
        }

        /**
         * Code "888" uses SuliaoFragment with the plastics enterprise URL; "666", "777" and "999"
         * each use ZhaomeiFragment with their own URL; any other code leaves fragment null.
         */
        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            if(StringUtils.isNotEmpty(type) && type.equals("888")) {
                // The account id becomes a string by concatenation, and the company name is passed
                // along for the page's request.
                fragment = new SuliaoFragment();
                ((MingqiBaseFragment)fragment).initArguments(ApiUrls.zhaoSuLiaoQiYeUrl, items.get(position).getAccountId() + "", items.get(position).getCompanyName());
                ((MingqiBaseFragment)fragment).setAdapterTag(type);
            } else if (StringUtils.isNotEmpty(type) && type.equals("666")) {
                fragment = new ZhaomeiFragment();
                ((MingqiBaseFragment)fragment).initArguments(ApiUrls.zhaoMeiQiYeUrl, items.get(position).getAccountId() + "", items.get(position).getCompanyName());
                ((MingqiBaseFragment)fragment).setAdapterTag(type);
            } else if (StringUtils.isNotEmpty(type) && type.equals("777")) {
                fragment = new ZhaomeiFragment();
                ((MingqiBaseFragment)fragment).initArguments(ApiUrls.zhaoGangQiYeUrl, items.get(position).getAccountId() + "", items.get(position).getCompanyName());
                ((MingqiBaseFragment)fragment).setAdapterTag(type);
            } else if (StringUtils.isNotEmpty(type) && type.equals("999")) {
                fragment = new ZhaomeiFragment();
                ((MingqiBaseFragment)fragment).initArguments(ApiUrls.huaGongQiYeUrl, items.get(position).getAccountId() + "", items.get(position).getCompanyName());
                ((MingqiBaseFragment)fragment).setAdapterTag(type);
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Title is the company name and logo joined by '#'
            return items.get(position).getCompanyName() + "#" + items.get(position).getCompanylogo();
        }
    }

    /**
     * Page for code "888": its adapter is SuliaoResourceAdapter over the item_detail_release
     * layout, and createAdapter records the account id it receives.
     */
    public static class SuliaoFragment extends MingqiBaseFragment<CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>>>{
        String accountId2;

        @Override
        public LayoutItemAdapter createAdapter(List list, String accountId) {
            accountId2 = accountId;
            return new SuliaoResourceAdapter(this, this.getContext(), R.layout.item_detail_release, list);
        }
    }

    /**
     * Page for codes "666", "777" and "999": it differs from SuliaoFragment only in using
     * ZhaomeiResourceAdapter.
     */
    public static class ZhaomeiFragment extends MingqiBaseFragment<CommonListBean<CommonTypeBean<ZhaoMeiCommonBean>>>{

        String accountId3;

        @Override
        public LayoutItemAdapter createAdapter(List list, String accountId) {
            accountId3 = accountId;
            return new ZhaomeiResourceAdapter(this, this.getContext(), R.layout.item_detail_release, list);
        }
    }

    private void bindListeners() {
        this.findViewById(R.id.title_left_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back icon has this listener, so its case is the only one handled.
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }

    }

    /**
     * The content view must be set before initView and bindListeners, since both look up views by
     * id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mingqi_area);

        initView();
        bindListeners();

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
