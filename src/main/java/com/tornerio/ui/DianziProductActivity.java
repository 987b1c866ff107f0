/*
 * Lists electronic products from a remote search service, filtered by category, brand and keyword,
 * and loads them page by page. initView writes the filters from the launching Intent into the
 * shared params map. loadProducts adds the keyword and paging values to the same map, posts it,
 * and hands the reply to DianziProductCallback. Category data comes from a separate GET handled by
 * DianziClassCallback, and the category popup stays closed while classList is null. Typed searches
 * are also kept as a comma-separated history in SharedPreferences.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.popup.BrandPickerPopup;
import app.popup.TwoLevelListPopup;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.DianZiClassBean;
import com.tornerio.bean.DianZiProductBean;
import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.db.ElectronicsBrandDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianziProductActivity
        extends CommonBaseActivity
        implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {
    TextView classText;
    TextView brandText;
    SoleRecyclerView productList;
    private TwoLevelListPopup classPopup;
    private BrandPickerPopup brandPopup;
    private ImageView titleLeftIcon;
    private View productLine;
    private EditText searchEdit;

    /**
     * This is the backing list shared with the adapter. setupAdapter creates it once, so later
     * refreshes refer to the same list.
     */
    ArrayList<DianZiProductBean> products;
    private SimpleRecyclerAdapter adapter;
    /**
     * This holds the category tree used to build the category popup. While it is null, a tap on
     * the category label does nothing.
     */
    CommonListBean<CommonTypeBean<DianZiClassBean>> classList;
    // 默认展示大类ID
    private int bigClassId;
    // 默认展示大类Name
    String bigClassName;
    // 默认展示小类ID
    private int minClassId;
    // 默认展示小类Name
    String minClassName;
    // 展示品牌ID
    private String brandId;
    //被选择触发页
    String fromStr = "";

    /**
     * Page number sent as pageIndex; it starts at 1 and onLoadMore raises it before each further
     * request.
     */
    int pageIndex = 1;
    /**
     * The map is kept across requests, so every page carries the category and brand filters that
     * initView puts here.
     */
    Map<String, String> params = new HashMap<String, String>();

    //历史记录
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String searchHistory = "";

    /**
     * The type token is built before the request so the callback can parse the reply. If building
     * it throws, the stack trace is printed and the callback receives a null type.
     */
    final void loadProducts() {
        Type type = null;
        try {
            type = new DianziProductTypeReference(this).getType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-blank keyword is recorded in the history before the search is sent. A blank search
        // is still sent but is not recorded.
        if (StringUtils.isNotEmpty(searchEdit.getText().toString().trim())) {
            saveSearchHistory(searchEdit.getText().toString().trim());
        }
        // These three keys overwrite their previous values. For example, page 3 with keyword "x"
        // sends keyword=x, pageIndex=3 and pageSize=30, plus any category and brand filters
        // already in params.
        params.put("keyword", searchEdit.getText().toString().trim());
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "30");

        HttpRequestManager.getInstance().postWithContext(ApiUrls.solecsyProductListUrl, params, this,
                new DianziProductCallback(this, type)
        );
    }

    /**
     * The first call creates the list and binds a new adapter to the RecyclerView. Later calls
     * only refresh the adapter after the list has changed.
     */
    final void setupAdapter() {
        if (products == null) {
            products = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new DianziProductAdapter(this, this, R.layout.item_dianzi_product, products);
            productList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianzi_product);

        // initView must run first, because it finds the views that bindListeners and setupAdapter
        // use.
        initView();
        bindListeners();
        setupAdapter();
        loadClasses();
    }

    private void loadClasses() {
        Type type = new DianziClassTypeReference(this).getType();
        HttpRequestManager.getInstance().getText(ApiUrls.solecsyCategoryUrl,
                new DianziClassCallback(this, type));
    }

    private void initView() {
        // The saved history is read once here. saveSearchHistory builds on this in-memory copy.
        prefs = this.getSharedPreferences("com.example.ui_preferences", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        searchHistory = prefs.getString("chamber_dianzi_search_history", "");

        minClassName = getIntent().getStringExtra("class_min_Str");
        // A missing ID extra defaults to -1.
        minClassId = getIntent().getIntExtra("class_min", -1);
        bigClassName = getIntent().getStringExtra("class_big_Str");
        bigClassId = getIntent().getIntExtra("class_big", -1);
        brandId = getIntent().getStringExtra("pp");
        fromStr = getIntent().getStringExtra("fromStr");

        productList = (SoleRecyclerView) findViewById(R.id.detil_relase_listview);
        titleLeftIcon = (ImageView) findViewById(R.id.title_left_iv);
        productLine = findViewById(R.id.product_line);
        searchEdit = (EditText) findViewById(R.id.search_top_edit);
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("keywords"))){
            searchEdit.setText(getIntent().getStringExtra("keywords"));
        }
        classText = (TextView) findViewById(R.id.dianzi_class_tv);
        brandText = (TextView) findViewById(R.id.dianzi_pp_tv);
        // A category ID is sent only when its name extra is non-empty, so an ID passed without a
        // name does not filter the list.
        if (!TextUtils.isEmpty(bigClassName)) {
            params.put("BigProductCategoryID", bigClassId + "");
        }
        if (!TextUtils.isEmpty(minClassName)) {
            params.put("SmallProductCategoryID", minClassId + "");

            classText.setText(minClassName);
            // The small-category name is shown in orange to mark an active filter.
            classText.setTextColor(getResources().getColor(R.color.orange));
        }
        // The brand ID is sent only if the local brand table has a row for it. The first matching
        // row's name becomes the brand label.
        if (!TextUtils.isEmpty(brandId)) {
            List<ElectronicsBrandBean> list
                    = ElectronicsBrandDBManager.getManager().queryLetterBrandListByCid(brandId);
            if (list != null && list.size() != 0) {
                String bName = list.get(0).getChangShangName();
                brandText.setText(bName);
                brandText.setTextColor(getResources().getColor(R.color.orange));
                params.put("ChangShangID", brandId);
            }
        }
    }

    private void bindListeners() {
        classText.setOnClickListener(this);
        brandText.setOnClickListener(this);
        titleLeftIcon.setOnClickListener(this);
        productList.setOnAdapterLoadingListener(this);
        // Pressing the keyboard's action key in the search field is handled by
        // DianziSearchListener.
        searchEdit.setOnEditorActionListener(new DianziSearchListener(this));
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with the same filters and keyword.
        pageIndex++;
        loadProducts();
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.dianzi_class_tv:
                // The tap is ignored until category data is available in classList.
                if (classList == null) return;
                // The popup is built only once. Each top-level category becomes an item, and its
                // child category names become that item's sub-items.
                if (classPopup == null) {
                    List<TwoLevelListPopup.CategoryItem> itemList = new ArrayList<>();
                    for (DianZiClassBean type : classList.getTypes().getDataList()) {
                        TwoLevelListPopup.CategoryItem item = new TwoLevelListPopup.CategoryItem();
                        item.name = type.getCategoryName();
                        item.subItems = new ArrayList<>();
                        for (DianZiClassBean.DataListBean sub : type.getDataList()) {
                            item.subItems.add(sub.getCategoryName());
                        }
                        itemList.add(item);
                    }
                    classPopup = new TwoLevelListPopup(this, itemList, 0);
                    classPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                    classPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // With no preset big category, any sub-selection is cleared. The item whose
                    // name matches bigClassName is then selected.
                    if (TextUtils.isEmpty(bigClassName)) {
                        classPopup.clearSubSelection();
                    }
                    classPopup.selectItem(bigClassName);
                }
                classPopup.showAsDropDown(productLine);
                // The select listener is attached again on each opening, after the popup is shown.
                classPopup.setSelectListener(new DianziProductSelectListener(this));
                break;
            case R.id.dianzi_pp_tv:
                if (brandPopup == null) {
                    brandPopup = new BrandPickerPopup(this);
                    brandPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                    brandPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    brandPopup.setLetterPopupVisible(false);
                }
                // The brand currently on the label is preselected, so reopening the picker
                // highlights the active brand.
                String currentBrand = brandText.getText().toString();
                if (!TextUtils.isEmpty(currentBrand)) {
                    brandPopup.getBrandAdapter().setSelectedName(currentBrand);
                }
                brandPopup.showAsDropDown(productLine);
                brandPopup.update();
                // The alap_bg view is shown while the picker is open. The dismiss listener
                // attached below is set again each time the picker opens.
                findViewById(R.id.alap_bg).setVisibility(View.VISIBLE);
                brandPopup.setOnDismissListener(new PopupDismissListener(this));
                brandPopup.setSelectListener(new ElectronicsBrandPickListener(this));
                break;
        }
    }
    /**
     * Rebuilds the comma-separated history without any earlier copy of item and appends item last,
     * so the newest search ends up at the end. For example, history "a,b,c" plus "b" becomes
     * "a,c,b", and an empty history plus "b" becomes "b".
     */
    private void saveSearchHistory(String item) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(searchHistory)) {
            String[] strings = searchHistory.split(",");
            if (strings.length > 0) {
                for (String search : strings) {
                    if (!item.equals(search)) {
                        builder.append(search + ",");
                    }
                }
            }
        }
        // commit writes synchronously, and the broadcast then tells receivers of this action that
        // the history has changed.
        prefsEditor.putString("chamber_dianzi_search_history", builder.append(item).toString()).commit();
        sendBroadcast(new Intent("com.tornerio.serchFragmentUpdate"));

    }
}
