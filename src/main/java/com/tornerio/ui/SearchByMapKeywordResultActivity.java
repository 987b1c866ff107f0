/*
 * Runs an AMap POI keyword search for companies and lists the hits in a recycler view. A tap on
 * the search bar hides the keyboard and, for a non-empty keyword, starts an asynchronous query for
 * up to 20 items on page pageNum. When a LatLonPoint was passed in, the query is bounded to 5 km
 * around it. onPoiSearched replaces the contents of the poiItems list, which the adapter shares,
 * and refreshes the adapter. When the result code is not 1000, or the result or its list is null,
 * it shows a toast instead.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tornerio.adapter.NearbyCompanyAdapter;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 地图查询结果页面
 */
public class SearchByMapKeywordResultActivity extends CommonBaseActivity implements
        PoiSearch.OnPoiSearchListener, View.OnClickListener {
    EditText searchInput;
    private RelativeLayout searchBar;
    private ImageView backImage;
    private SoleRecyclerView recyclerView;
    /**
     * The same list instance is given to the adapter and changed in place, so notifyDataSetChanged
     * shows its current contents.
     */
    ArrayList<PoiItem> poiItems;
    private NearbyCompanyAdapter poiAdapter;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Taken from the LatLonPoint extra; when it is null, searchPoi adds no bound.
     */
    LatLonPoint location;
    private int searchKey;
    /**
     * Set to 0 in onCreate and never changed in this class, so each search asks for the first
     * page.
     */
    private int pageNum = 0;
    private View.OnClickListener itemClickListener = new SearchPoiClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_map_keyword_result);
        // Falls back to 1 when the extra is absent; only mode 6 changes the hint.
        searchKey = getIntent().getIntExtra("iSearchKey", 1);
        location = getIntent().getParcelableExtra("LatLonPoint");
        pageNum = 0;
        initView();
        if (searchKey == 6) {
            searchInput.setHint(R.string.tingli);
        }
    }

    private void initView() {
        backImage = (ImageView) findViewById(R.id.title_left_iv);
        backImage.setOnClickListener(this);

        recyclerView = (SoleRecyclerView) findViewById(R.id.nearby_company_recyclerview);

        poiItems = new ArrayList<>();
        poiAdapter = new NearbyCompanyAdapter(this, R.layout.item_nearby_companies_layout, poiItems, itemClickListener);
        recyclerView.setAdapter(poiAdapter);

        searchInput = (EditText) findViewById(R.id.tv_search_text);
        searchInput.addTextChangedListener(new MapTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchKeywordEditorActionListener(this));
        searchBar = (RelativeLayout) findViewById(R.id.rl_search_by_keyword_result);
        searchBar.setOnClickListener(this);
    }

    protected void searchPoi(String key, String city, LatLonPoint latLonPoint) {
        //第一个参数表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(key, "公司企业", "");
        // Up to 20 results per page.
        query.setPageSize(20);
        query.setPageNum(pageNum);

        // A new PoiSearch is built for each query, and this activity is set as its listener before
        // the search starts.
        poiSearch = new PoiSearch(SearchByMapKeywordResultActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (latLonPoint != null) {

            // 设置搜索边界
            poiSearch.setBound((new PoiSearch.SearchBound(latLonPoint, 5000, true)));
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // rCode 1000 is taken as success; any other code, or a null result or POI list, leads to
        // the toast.
        if (rCode == 1000 && result != null && result.getPois() != null) {
            if (poiItems != null) {
                // Clearing first makes each search replace the previous results instead of adding
                // to them.
                poiItems.clear();
            }
            ArrayList<PoiItem> pois = result.getPois();

            poiItems.addAll(pois);

            poiAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, R.string.no_search_content, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;

            case R.id.rl_search_by_keyword_result:
                // The keyboard is hidden even when the keyword turns out to be empty.
                CommonUtils.hideKeyboard(this, searchInput);
                String key = searchInput.getText().toString();
                if (StringUtils.isNotEmpty(key)) {
                    // The city argument is always an empty string here, and the bound uses the
                    // point from the intent.
                    searchPoi(key, "", location);
                } else {
                    searchInput.setError(getString(R.string.enter_search_content));
                }
                break;
        }
    }
}
