/*
 * Shows a two-column, paged grid of shop products and lets the user narrow it by search keyword,
 * sort order, category and attribute filter. onCreate reads the intent extras and wires the views,
 * starts background work for categories and location, then loads page one through initData.
 * initData builds the request URL from the activity's current filter fields, and its callback
 * replaces or extends productList. The search box's Enter key, a sort choice, an area result and a
 * filter result each reset pageIndex to 1 before calling initData, so the list is rebuilt, while
 * onLoadMore advances pageIndex to append the next page. An empty result shows a hint that is
 * inflated from a ViewStub the first time it is needed.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.StateSelectPopup;
import app.popup.TwoLevelListPopup;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.adapter.IndustryProductAdapter;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.IndustryProductBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OnlineShopListActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {


    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so
     * notifyDataSetChanged on the same adapter reflects every page.
     */
    ArrayList<IndustryProductBean.TypesBean.DatalistBean> productList = new ArrayList<>();
    SoleRecyclerView recyclerView;
    IndustryProductAdapter productAdapter;

    /**
     * 1-based page sent as PageIndex; set back to 1 by every filter change and incremented only by
     * onLoadMore.
     */
    int pageIndex = 1;
    LinearLayoutManager layoutManager;
    /**
     * Search text sent as the keyword parameter; updated only when Enter is pressed in the search
     * box.
     */
    String keyword = "";


    /**
     * Read from the intent in initView with a default of -1, which initData sends as an empty
     * O2OBigIndustryId or O2OSmallIndustryId value.
     */
    int bigIndustryId, smallIndustryId;
    private RelativeLayout categoryLayout;
    private String areaName, areaId;
    /**
     * -1 means no small industry is chosen: the filter screen is unavailable and no
     * SmallIndustryId is sent. Picking a small industry in the category popup sets its id, which
     * is sent.
     */
    int selectedSmallIndustryId = -1;
    private TextView emptyTitleText, emptyHintText;
    private View emptyView;

    /**
     * True until the ViewStub has been inflated once; after that the stub is only toggled between
     * visible and gone.
     */
    private boolean firstEmptyShow = true;
    TextView categoryText;
    private TextView sortText;
    private StateSelectPopup sortPopup;
    private TwoLevelListPopup categoryPopup;
    EditText searchEdit;
    //产品行业选择
    String categoryName;
    String selectedText;
    /**
     * Intent extra "from", defaulting to 16; only the value 32 changes behaviour, giving the "所有"
     * category label when no category name was passed.
     */
    private int fromType;
    List<TwoLevelListPopup.CategoryItem> industryList;
    ViewStub emptyViewStub;
    private CommonBaseActivity mContext;
    /**
     * -1 until a sort is picked; 0 and 1 request price order (orderType=JG) with that sortType,
     * and any other value, including -1 and 2, requests orderType=SJ.
     */
    int sortType = -1;
    List<CategoryBean> categoryList;
    /**
     * Attribute filter returned by the filter screen: segments separated by "^", each "key:value"
     * with optional comma-separated values; null or empty leaves ColumnItems out of the request.
     */
    String categoryBelongData;


    private void showCategoryPopup() {
        // Does nothing while industryList is null or empty, so the category tab has no effect
        // until that list holds entries.
        if (industryList != null && industryList.size() > 0) {
            // The popup is built once, preselected with the current categoryName, and reused on
            // later taps, so it keeps the last selection.
            if (categoryPopup == null) {
                categoryPopup = new TwoLevelListPopup(this, industryList, 3);
                categoryPopup.selectItem(categoryName);
                categoryPopup.setSelectListener(new CategorySelectListener(this));
            }
            categoryPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            categoryPopup.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            categoryPopup.showAsDropDown(categoryLayout);
        }
    }

    private void openFilter() {

        // A chosen small industry is sent as the parent for level-3 attribute selection together
        // with the current categoryBelongData; the result comes back through onActivityResult with
        // request code 8.
        if (selectedSmallIndustryId != -1) {
            Intent intent = new Intent(OnlineShopListActivity.this, CategorySeleteNextActivity.class);
            intent.putExtra("parentId", "" + selectedSmallIndustryId);
            intent.putExtra("level", "3");
            intent.putExtra("categroyBelongData", categoryBelongData);
            intent.putExtra("isFrom", "OnlineShopListActivity");
            startActivityForResult(intent, 8);
        } else {
            // Without a small industry, a hint screen titled for attribute selection and saying
            // none are available is opened, and no result comes back.
            Intent intent2 = new Intent(OnlineShopListActivity.this, EmptyHintActivity.class);
            intent2.putExtra("title", "选择属性");
            intent2.putExtra("hintText", "暂无属性");
            startActivity(intent2);
        }
    }

    final void initData() {
        // PageSize is fixed at 10, matching the size check in onSuccess that detects the last
        // page; lot and lat are read from the application instance at the moment of the call.
        String url = ApiUrls.onlineShopListUrl + "&PageIndex=" + pageIndex + "&PageSize=" + 10 + "&O2OBigIndustryId=" + (bigIndustryId == -1 ? "" : bigIndustryId) + "&O2OSmallIndustryId=" + (smallIndustryId == -1 ? "" : smallIndustryId) + "&lot=" + MChatApplication.getInstance().lot + "&lat=" + MChatApplication.getInstance().lat + "&keyword=" + keyword;
        if (selectedSmallIndustryId != -1) {
            url += ("&SmallIndustryId=" + selectedSmallIndustryId);
        }
        // Example: sortType 1 appends "&sortType=1&orderType=JG", while sortType 2 or the initial
        // -1 appends only "&orderType=SJ".
        if (sortType == 1 || sortType == 0) {
            //有序
            url += ("&sortType=" + sortType + "&orderType=JG");
        } else {
            url += ("&orderType=SJ");
        }
        // ColumnItems is added only after a non-empty filter has been returned from the filter
        // screen.
        if (!TextUtils.isEmpty(categoryBelongData)) {
            url += "&ColumnItems=" + encodeCategoryBelong();
        }


        HttpRequestManager.getInstance().getText(url, new ResponseCallback<String>() {


            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(String response) {
                // An empty body, or a bean that parses to null, leaves the current list and the
                // load-more state unchanged.
                if (TextUtils.isEmpty(response)) return;
                IndustryProductBean industryProductBean = JSONObject.parseObject(response, IndustryProductBean.class);
                if (industryProductBean == null) return;
                Logger.e("lqx", "response:" + response);
                if (industryProductBean.getTypes() != null && industryProductBean.getTypes().getDatalist() != null) {
                    Logger.e("lqx", "types:" + industryProductBean.getTypes().getDatalist().size());
                    // Page one replaces the old results and hides any empty hint left by an
                    // earlier query.
                    if (pageIndex == 1) {
                        productList.clear();
                        if (emptyViewStub != null) {
                            emptyViewStub.setVisibility(View.GONE);
                        }
                    }
                    // Fewer than 10 items marks the last page and turns load-more off; a full page
                    // of exactly 10 keeps it on, so one further request may return 0 items, which
                    // then ends paging.
                    if (industryProductBean.getTypes().getDatalist().size() < 10) {
                        productList.addAll(industryProductBean.getTypes().getDatalist());
                        recyclerView.disableLoadMore();
                        // The empty hint is shown only on an empty first page, and is hidden when
                        // a later first page holds items.
                        if (pageIndex == 1 && productList.isEmpty()) {
                            showEmptyHint("暂无商品");
                        }
                        productAdapter.notifyDataSetChanged();
                    } else {
                        productList.addAll(industryProductBean.getTypes().getDatalist());
                        productAdapter.notifyDataSetChanged();
                        recyclerView.onLoadComplete();
                    }
                } else {
                    // A response without types or a datalist shows the hint and stops paging on
                    // any page, without clearing productList.
                    showEmptyHint("暂无商品");
                    productAdapter.notifyDataSetChanged();
                    recyclerView.disableLoadMore();
                }
            }
        });
    }

    private void initView() {
        // Defaults: from is 16 and both industry ids are -1, meaning no industry filter in the
        // request.
        fromType = getIntent().getIntExtra("from", 16);
        bigIndustryId = getIntent().getIntExtra("BigIndustryId", -1);
        smallIndustryId = getIntent().getIntExtra("SmallIndustryId", -1);
        categoryName = getIntent().getStringExtra("O2OSmallCategroyName");


        searchEdit = (EditText) findViewById(R.id.et_search);
        categoryText = (TextView) findViewById(R.id.tv_category);
        sortText = (TextView) findViewById(R.id.tv_sort);
        emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);

        categoryLayout = (RelativeLayout) findViewById(R.id.rl_category);
        findViewById(R.id.rl_category).setOnClickListener(this);
        findViewById(R.id.rl_sort).setOnClickListener(this);
        findViewById(R.id.rl_filter).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // A passed-in small category name becomes the label; without one, only from-type 32 sets
        // categoryName to "所有", which the category popup then preselects.
        if (TextUtils.isEmpty(categoryName)) {
            if (fromType == 32) {
                categoryName = "所有";
                categoryText.setText(categoryName);
            }
        } else {
            categoryText.setText(categoryName);
        }


        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_online_product);
        productAdapter = new IndustryProductAdapter<>(this, productList, true);
        // Vertical grid with two columns.
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(productAdapter);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setPreviousTotal(pageIndex);
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts a fresh search from page one with the box's text; other keys return
                // false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    keyword = searchEdit.getText().toString();
                    pageIndex = 1;
                    initData();
                    return true;
                }
                return false;
            }
        });

    }

    private void startLocating() {
        // Each call creates a new background thread that builds a LocationHelper and starts it
        // with the application context.
        Thread thread=new Thread(){
            @Override
            public void run() {
                super.run();
                LocationHelper locationHelper = new LocationHelper();
                locationHelper.startLocation(MChatApplication.getInstance().getApplicationContext());
            }
        };
        thread.start();
    }

    private void showSortPopup() {
        // Maps sortType to the popup row to preselect: 2 to row 0, 0 to row 1, 1 to row 2; for the
        // initial -1, SparseIntArray.get returns its default 0, so row 0 is preselected.
        SparseIntArray rowBySortType = new SparseIntArray();
        rowBySortType.put(2, 0);
        rowBySortType.put(0, 1);
        rowBySortType.put(1, 2);
        List<String> stringList = new ArrayList<>();
        stringList.add("按时间排序");
        stringList.add("按价格从低到高排序");
        stringList.add("按价格从高到低排序");
        sortPopup = new StateSelectPopup(this, rowBySortType.get(sortType), stringList, new StateSelectPopup.StateSelectListener() {
            @Override
            public void onSelect(int position, String name) {
                // The choice is matched by label text, not by position; a label that matches none
                // leaves sortType unchanged but still reloads from page one.
                if ("按时间排序".equals(name)) {
                    sortType = 2;
                } else if ("按价格从低到高排序".equals(name)) {
                    sortType = 1;
                } else if ("按价格从高到低排序".equals(name)) {
                    sortType = 0;
                }
                pageIndex = 1;
                initData();
            }
        });
        sortPopup.showAsDropDown(categoryLayout);
    }

    /**
     * Turns categoryBelongData into semicolon-separated key:value pairs and expands each
     * multi-value segment, so "3:a,b^5:c" becomes "3:a;3:b;5:c" before it is passed to
     * StringUtils.encode.
     */
    private String encodeCategoryBelong() {
        String[] categoryData = categoryBelongData.split("\\^");
        StringBuilder tmp = new StringBuilder();
        for (String str : categoryData) {
            if (str.contains(",")) {
                String key = str.substring(0, str.indexOf(":"));
                String[] value = str.substring(str.indexOf(":") + 1, str.length()).split(",");
                for (String temp : value) {
                    tmp.append(key).append(":").append(temp).append(";");
                }
            } else {
                tmp.append(str).append(";");
            }
        }
        // Drops the separator appended after the last pair.
        tmp.deleteCharAt(tmp.length() - 1);
        return StringUtils.encode(tmp.toString());
    }


    @Override
    public void onLoadMore() {
        // Moves to the next page; initData then appends instead of replacing, because pageIndex is
        // no longer 1.
        pageIndex++;
        initData();
    }

    @Override
    public void onFirstItemVisible(boolean value) {

    }

    public void showEmptyHint(String title) {
        // The first call inflates the stub, which replaces it in the layout; later calls set the
        // stub visible, and ViewStub applies that to the inflated view. If the stub is null on the
        // first call, emptyView stays null and the text update below is skipped.
        if (firstEmptyShow) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                firstEmptyShow = false;
            }
        } else {
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        // The views are looked up on every call, so the title shows the latest message, and the
        // second text line is always hidden.
        if (emptyView != null) {
            emptyTitleText = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleText.setText(title);
            emptyHintText = (TextView) emptyView
                    .findViewById(R.id.custom_empty_tv2);
            emptyHintText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8888 carries an area; choosing "全国" clears the area and restores the "地区"
        // label. Either way the list is reloaded from page one.
        if (resultCode == 8888) {
            areaName = data.getStringExtra("AreaName");
            areaId = data.getStringExtra("AreaID");
            if ("全国".equals(areaName)) {
                areaId = "";
                areaName = "";
                sortText.setText("地区");
            } else {
                sortText.setText(areaName);
            }
            Logger.e("lqx", "地区:" + areaName + "--" + areaId);
            pageIndex = 1;
            initData();
        }
        // Request code 8 is the filter screen opened by openFilter; an empty returned value clears
        // the filter, which drops ColumnItems from the next request.
        if (requestCode == 8 && data != null) {
            String resultList = data.getStringExtra("data");
            Logger.e("lqx", "categoryBelongData:" + resultList);
            if (StringUtils.isNotEmpty(resultList)) {
                categoryBelongData = resultList;
            } else {
                categoryBelongData = "";
            }
            pageIndex = 1;
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_filter:
                openFilter();
                break;
            case R.id.rl_sort:
                showSortPopup();
                break;
            case R.id.rl_category:
                showCategoryPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_shop_list);
        mContext = this;

        // initView must run before initData: initData uses the ids it reads from the intent, and
        // its callback uses the recyclerView and adapter that initView creates.
        initView();
        new CategoryLoadThread(this).start();
        startLocating();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports pause and resume to the Umeng analytics agent for session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
