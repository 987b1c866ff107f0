/*
 * Lists open purchase requests for one top-level industry and, once chosen, one city, ten per
 * page, in a SoleRecyclerView, with dropdown popups for changing industry and region. initView
 * takes the starting industry from the logged-in user or from application defaults, each onResume
 * requests the current page, and PurchaseHallCallback handles each response. onLoadMore moves to
 * the next page, while a region or industry choice sets page back to 1 and reloads. Industry names
 * come from CategoryManager at level "1", with "全部" placed before them.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.popup.AreaSelectPopup;
import app.popup.TypeFilterPopup;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.PublishCaiGouBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.CategoryManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 名 称：PurchaseHallActivity
 * 类的功能描述：采购大厅
 */


public class PurchaseHallActivity extends CommonBaseActivity implements View.OnClickListener,
        SoleRecyclerView.OnAdapterLoadingListener {
    Context mContext = this;
    SoleRecyclerView recyclerView;
    List<PublishCaiGouBean.TypesBean.DataListBean> publishList = new ArrayList<PublishCaiGouBean.TypesBean.DataListBean>();
    private LinearLayout regionLayout, industryLayout;

    private AreaSelectPopup regionPopup;
    private TextView regionText, industryText;
    private ImageView backImage;
    private View bgView;
    /**
     * These ids become query parameters in loadPublishList; an empty bigIndustryId sends no
     * industry filter.
     */
    private String bigIndustryId, provinceId, cityId;
    /**
     * Index 0 is always "全部" and index i > 0 names categories.get(i - 1).
     */
    private ArrayList<String> industryNames = new ArrayList<String>();

    private List<CategoryBean> categories = new ArrayList<CategoryBean>();
    /**
     * 1-based page index sent as pageIndex.
     */
    int page = 1;
    private int searchMode = 0;
    private String industryName = "";

    /**
     * Adapter set
     */
    com.tornerio.adapter.SimpleRecyclerAdapter<PublishCaiGouBean.TypesBean.DataListBean> hallAdapter;
    /**
     * Creates the adapter over publishList on the first call and only notifies it on later calls.
     */
    final void setupAdapter() {
        if (hallAdapter == null) {
            hallAdapter = new PurchaseHallAdapter(this, this, R.layout.item_purchase_hall, publishList);
            recyclerView.setAdapter(hallAdapter);
        } else {
            hallAdapter.notifyDataSetChanged();
        }
    }

    final void loadIndustries() {
        // Reads level-1 categories from the database on each call and rebuilds the names list so
        // it stays aligned with categories.
        categories = CategoryManager.getManager().queryCategoryByLevel("1");
        if (industryNames.size() > 0) industryNames.clear();
        industryNames.add("全部");
        for (final CategoryBean categoryBean : categories) {
            industryNames.add(categoryBean.getIndustryName());
        }
    }


    private void initView() {
        bgView = findViewById(R.id.alap_bg);
        backImage = (ImageView) findViewById(R.id.iv_back);
        backImage.setOnClickListener(this);
        industryLayout = (LinearLayout) findViewById(R.id.industry_ll);
        industryLayout.setOnClickListener(this);
        regionLayout = (LinearLayout) findViewById(R.id.region_ll);
        regionLayout.setOnClickListener(this);
        regionText = (TextView) findViewById(R.id.region_tv);
        industryText = (TextView) findViewById(R.id.industry_tv);
        recyclerView = (SoleRecyclerView) findViewById(R.id.detail_purchase_hall_listview);
        recyclerView.setOnAdapterLoadingListener(this);

        if (MChatApplication.getInstance().isLogin) {
            bigIndustryId = CurrentUser.getInstance().bigIndustryId;
            industryName = CurrentUser.getInstance().bigIndustryName;
        } else {
            bigIndustryId = MChatApplication.getInstance().BigIndustryId;
            industryName = MChatApplication.getInstance().BigIndustryName;
        }

        if (StringUtils.isNotEmpty(industryName)) {
            industryText.setText(industryName);
        }

        setupAdapter();
    }

    private void loadPublishList() {
        // IsJieSu=0 asks only for purchases not yet ended; ProvinceId is sent empty, so the region
        // filter comes from cityId alone.
        String url = ApiUrls.woYaoBaoJiaByBigIndustryForCaiGouUrl + "&pageIndex=" + page + "&pageSize=" + 10 + "&BigIndustryId=" + bigIndustryId + "&MidIndustryId=&BaoJiaCustomerId=" +
                CurrentUser.getInstance().userCustomerId + "&IsJieSu=0&CustomerId=&ProductKey=&ProvinceId=" + "&SmallIndustryId=&CityId=" + cityId;
        Log.e("PurchaseHall", ">>>>>>getPublishCaiGouUrl:" + url);
        HttpRequestManager.getInstance().getText(url, new PurchaseHallCallback(this));
    }

    @Override
    public void onLoadMore() {
        // Only the page number changes here, so the industry and city filters stay as they were.
        page++;
        loadPublishList();
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Puts the window back to full opacity when a popup closes; only the region popup is given
     * this listener.
     */
    class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }


    public void onRegionSelected(String provinceId, String provinceName, String cityId, String cityName) {
        // A choice without a city id changes nothing; otherwise the new city becomes the filter
        // and the list restarts from page 1.
        if (StringUtils.isNotEmpty(cityId)) {
            this.provinceId = provinceId;
            this.cityId = cityId;
            regionText.setText(cityName);
            searchMode = 2;
            page = 1;
            loadPublishList();
        }
    }


    @Override
    public void onFirstItemVisible(boolean loading) {

    }

    public void onIndustrySelected(int index, String productClassName) {
        // Returns when no categories are loaded, because the index could not be mapped.
        if (categories.size() <= 0) {
            return;
        }

        if (index >= 0) {
            // The index covers the names list, which has "全部" at 0, but categories lacks that
            // entry. So the category at names position i is read here as categories.get(i - 1).
            bigIndustryId = "全部".equals(productClassName) ? "" : String.valueOf(categories.get(index - 1).getIndustryId());
            Logger.log("msg", ">>>>>>>bid===" + bigIndustryId);
            industryText.setText(productClassName);
            industryName = productClassName;
            searchMode = 2;
            page = 1;
            loadPublishList();
        }
    }

    @Override
    public void onClick(View v) {
        // Only cases that break reach update() below; back and unknown ids return first.
        PopupWindow currentPopup = null;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;

            case R.id.region_ll:
                // A new region popup is built on each tap and shown below regionLayout.
                regionPopup = new AreaSelectPopup(PurchaseHallActivity.this, "3");
                regionPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                regionPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                regionPopup.showAsDropDown(regionLayout);
                regionPopup.setFocusable(true);
                regionPopup.setOnDismissListener(new WindowAlphaResetListener());
                currentPopup = regionPopup;
                break;

            case R.id.industry_ll:
                // The names are rebuilt before the popup opens, and nothing opens when the list is
                // empty.
                loadIndustries();
                final ArrayList<String> names = new ArrayList<String>();
                if (industryNames.size() <= 0) {
                    return;
                }
                currentPopup = new TypeFilterPopup(PurchaseHallActivity.this, industryNames, null, industryName, "", "1");
                currentPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                currentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // The industry popup is anchored below regionLayout as well.
                currentPopup.showAsDropDown(regionLayout);
                break;

            default:
                return;
        }
        currentPopup.update();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_hall);
        initView();
        // PurchaseHallRefreshTask runs on a separate thread so it does not block onCreate.
        Thread initCategoryThread = new Thread(new PurchaseHallRefreshTask(this));
        initCategoryThread.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests the current page on every resume without resetting it to 1.
        loadPublishList();
    }
}
