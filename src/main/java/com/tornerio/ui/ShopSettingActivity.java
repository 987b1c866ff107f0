/*
 * Sets up a two-tab pager. onCreate builds both fragments, wires them to the tab layout through
 * SearchTabAdapter and requests the industry list for the filter. The filter popup later calls
 * applyFilter, which forwards only the indices to templateFragment. The mobile fragment's messages
 * on handler toggle the title button through updateTitleRight.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornerio.adapter.SearchTabAdapter;
import com.tornerio.bean.BigIndustryResponseBean;
import com.tornerio.ui.fragment.MobileShopTemplateSettingsFragment;
import com.tornerio.ui.fragment.ShopTemplateSettingsFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.TabLayout;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.popup.TemplateFilterPopup;

/**
 * 商铺设置: the templates of the computer shop and of the mobile shop, one tab each. The title's
 * "筛选" filters the computer templates by level and industry; it is hidden while the mobile tab
 * is shown (the mobile fragment reports its visibility through ShopSettingHandler).
 */
public class ShopSettingActivity extends CommonBaseActivity {
    ImageView imageViewBack;
    MyTextView titleRightTv;
    MyTextView backName;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    /** Industries of the filter popup, "全部" first; filled by BigIndustryCallback. */
    List<BigIndustryResponseBean> industryList = new ArrayList<>();
    Handler handler = new ShopSettingHandler(this);
    private ShopTemplateSettingsFragment templateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Butter Knife fills the view fields here, so backName, titleRightTv and the pager are
        // null before this call and usable after it.
        ButterKnife.bind(this);
        backName.setText("商铺设置");
        titleRightTv.setText("筛选");
        titleRightTv.setVisibility(View.VISIBLE);

        templateFragment = new ShopTemplateSettingsFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(templateFragment);
        // Only the computer fragment is kept in a field, because applyFilter needs it; the mobile
        // one talks back only through the handler it is given.
        fragments.add(MobileShopTemplateSettingsFragment.newInstance(handler));
        List<String> titles = new ArrayList<>();
        titles.add("电脑模板");
        titles.add("手机模板");
        mViewPager.setAdapter(new SearchTabAdapter(getSupportFragmentManager(), fragments, titles));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        // The industry request runs once per creation; until BigIndustryCallback fills
        // industryList, the popup is opened with an empty list.
        HttpRequestManager.getInstance().getText(ApiUrls.bigIndustryUrl, new BigIndustryCallback(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.title_right_tv:
                // The popup gets the live industryList and is anchored under the title button with
                // no offset.
                new TemplateFilterPopup(this, industryList).showAsDropDown(titleRightTv, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * From the mobile template tab: 2 while it is shown (no filter there), 1 when it is left.
     */
    final void updateTitleRight(int state) {
        // Any value other than 2 shows the button, so 1 and any other state alike make the filter
        // available.
        titleRightTv.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * Confirm of the template filter popup.
     */
    public void applyFilter(String level, int levelIndex, String industry, int industryId) {
        templateFragment.applyFilter(levelIndex, industryId);
    }
}
