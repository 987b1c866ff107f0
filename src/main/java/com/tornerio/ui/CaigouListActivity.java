/*
 * Shows a paged list of purchase requests for one of four trade categories, chosen by the "style"
 * intent extra ("666", "777", "888" or "999"), and picks the request URL, response type and row
 * adapter for that style. onCreate wires views and listeners, builds the adapter, then calls
 * loadData, which fills the shared params map and posts it through HttpRequestManager with a
 * callback that holds this activity and the response type. Category and area popups change the
 * filter, reset pageIndex to 1 and reload, while pull-to-refresh resets the page and pull-for-more
 * advances it. showPriceDescription opens an input dialog whose listener is given the supply URL,
 * and postPurchase reuses the same params map. The style field is assigned by loadData, so onClick
 * and showPriceDescription depend on loadData having run first.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.AreaSelectPopup;
import app.popup.TwoLevelListPopup;
import app.popup.VarietiesPopup;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.HGVaritesBean;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.dialog.ConfirmDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.InputDialog;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.db.HGVartesDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaigouListActivity extends CommonBaseActivity implements View.OnClickListener, PullDownView.PullDownListener, com.tornerio.dialog.InputDialog.ButtonClickListener {

    PullDownView pullDownView;
    LayoutItemAdapter adapter;
    private List<CommonBaseBean> productList;
    // 分类的布局
    private LinearLayout classifyLayout;
    // 产地的布局
    private LinearLayout areaLayout;
    private TwoLevelListPopup classify_xianhuo_popup;
    private TwoLevelListPopup area_xianhuo__popup;
    private AreaSelectPopup caigou_popup;
    private VarietiesPopup caigou_popup2;
    String style;
    TextView categoryText;
    TextView areaText;

    private ImageView areaImg;
    private ImageView classifyImg;

    private TextView emptyText1;
    private TextView emptyText2;


    View backgroundView;
    com.tornerio.dialog.InputDialog inputDialog;


    /**
     * Backing list handed to the adapter in setupAdapter; it is replaced only if it is null.
     */
    List<ZhaoMeiCommonBean> caigouData = new ArrayList<ZhaoMeiCommonBean>();

    List<HGVaritesBean> hgVarityList = new ArrayList<HGVaritesBean>();
    /**
     * Shared by loadList, both selection handlers and postPurchase, and nothing removes entries,
     * so a key set once (for example areaId or supplyContent) is sent with every later request
     * until it is overwritten.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * One-based page number: onRefresh and both selection handlers reset it to 1, and onMore
     * increments it before reloading.
     */
    int pageIndex = 1;
    /**
     * Number dialled by onRightClick as a "tel:" URI.
     */
    String accountPhone = "";
    /**
     * Current category filter, empty until onCategorySelected stores a non-empty id; loadList
     * sends it as categoryId for style "999" and as materialId otherwise.
     */
    String materialId = "";

    /**
     * For "888" it blanks pinzhong, address, brand, brandid and accountId on every call, so
     * materialId is the only filter it sends; other styles send categoryId or materialId plus
     * CustomerId "0". The page size is fixed at 10, so pageIndex 3 asks for rows 21 to 30.
     */
    private void loadList(String url, Type type) {
        if (style.equals("888")) {
            params.put("pinzhong", "");
            params.put("address", "");
            params.put("brand", "");
            params.put("brandid", "");
            params.put("accountId", "");
            params.put("materialId", materialId);
        } else {
            if (style.equals("999")) {
                params.put("categoryId", materialId);
            } else {
                params.put("materialId", materialId);
            }
            params.put("CustomerId", "0");
        }
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        // The Type goes to the callback so the response can be parsed into the bean list for the
        // current style.
        HttpRequestManager.getInstance().postWithContext(url, params, this, new CaigouListPageCallback(this, type));
    }

    /**
     * Each of the four styles gets its own supply URL and an example hint; for any other style the
     * buffer stays empty and the hint is null.
     */
    final void showPriceDescription(final int purchaseOrderId) {
        // the quote url is collected here and handed to the confirm listener
        StringBuffer urlBuffer = new StringBuffer();
        String prompt = null;
        if (style.equals("999")) {
            urlBuffer.append(ApiUrls.huaGongPurchaseSupplyUrl);
            prompt = "报价说明，例如：胶黏剂 10000吨；8000元/吨";
        } else if (style.equals("888")) {
            urlBuffer.append(ApiUrls.zhaoSuLiaoPurchaseSupplyUrl);
            prompt = "报价说明，例如：HDPE 10000吨；9000元/吨";
        } else if (style.equals("666")) {
            urlBuffer.append(ApiUrls.zhaoMeiPurchaseSupplyUrl);
            prompt = "报价说明，例如：动力煤 10000吨；400大卡";
        } else if (style.equals("777")) {
            urlBuffer.append(ApiUrls.zhaoGangPurchaseSupplyUrl);
            prompt = "报价说明，例如：钢铁 10000吨；1000元/吨";
        }
        // This is com.tornerio.view.InputDialog, a different class from the
        // com.tornerio.dialog.InputDialog field, which is used for the call prompt.
        InputDialog dialog = new InputDialog(this);
        dialog.setHint(prompt);
        dialog.setOnConfirmListener(new PriceInputListener(this, urlBuffer, purchaseOrderId));
        dialog.show();
    }

    /**
     * Re-reads style from the intent on every load. "666" and "888" share CaigouTypeReference but
     * post to different URLs; an unknown style returns without sending a request.
     */
    final void loadData() {
        style = getIntent().getStringExtra("style");
        Type type = null;
        String url = null;
        if (style.equals("666")) {
            type = new CaigouTypeReference(this).getType();
            url = ApiUrls.zhaoMeiMyPurchaseUrl;
        } else if (style.equals("777")) {
            type = new CaigouListTypeReference(this).getType();
            url = ApiUrls.zhaoGangMyPurchaseUrl;
        } else if (style.equals("888")) {
            type = new CaigouTypeReference(this).getType();
            url = ApiUrls.zhaoSuLiaoCaiGouUrl;
        } else if (style.equals("999")) {
            type = new CaigouListChemicalTypeReference(this).getType();
            url = ApiUrls.huaGongCaiGouUrl;
        } else {
            return;
        }
        loadList(url, type);
    }

    /**
     * Must run before bindListeners, which uses classifyLayout, areaLayout and pullDownView found
     * here.
     */
    private void initView() {
        TextView centerTv = (TextView) findViewById(R.id.title_mid_tv);
        centerTv.setText("采购信息");
        backgroundView = findViewById(R.id.alap_bg);

        emptyText1 = (TextView) findViewById(R.id.custom_empty_tv1);
        emptyText2 = (TextView) findViewById(R.id.custom_empty_tv2);
        emptyText2.setVisibility(View.GONE);

        pullDownView = (PullDownView) findViewById(R.id.detil_relase_listview);
        // A fully transparent selector, so pressed rows get no highlight.
        pullDownView.getListView().setSelector(new ColorDrawable(0));

        classifyLayout = (LinearLayout) findViewById(R.id.xianhuo_classify_ll);
        classifyImg = (ImageView) findViewById(R.id.caigou_fl_name_img);

        areaText = (TextView) findViewById(R.id.caigou_area_name);
        areaImg = (ImageView) findViewById(R.id.caigou_area_name_img);
        areaLayout = (LinearLayout) findViewById(R.id.xianhuo_jgd_ll);

        categoryText = (TextView) findViewById(R.id.caigou_fl_name);


        // Call-confirmation dialog whose left button ("取消") and right button ("呼叫") are handled by
        // onLeftClick and onRightClick.
        inputDialog = new com.tornerio.dialog.InputDialog(this);
        inputDialog.setButtonTexts("取消", "呼叫");
        inputDialog.setRightButtonColor(getResources().getColor(R.color.blue));
        inputDialog.setListener(this);
    }

    /**
     * Area picker used by onClick for styles "888" and "999"; it is created once and reused, so
     * earlier choices inside it persist between openings.
     */
    private void showDetailPopup() {
        if (caigou_popup == null) {
            caigou_popup = new AreaSelectPopup(this, "1");
        }

        caigou_popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        caigou_popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        caigou_popup.showAsDropDown(findViewById(R.id.caigou_line));
        caigou_popup.setOutsideTouchable(true);
        caigou_popup.update();
        // backgroundView is made visible while the popup is open; the dismiss listener receives
        // this activity.
        backgroundView.setVisibility(View.VISIBLE);
        caigou_popup.setOnDismissListener(new CaigouDismissListener(this));
    }

    /**
     * Variety picker used for style "888"; it is built with the current style, so style must
     * already be set.
     */
    private void showFilterPopup() {
        if (caigou_popup2 == null) {
            caigou_popup2 = new VarietiesPopup(this, "1", style);
        }

        caigou_popup2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        caigou_popup2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        caigou_popup2.showAsDropDown(findViewById(R.id.caigou_line));
        caigou_popup2.setOutsideTouchable(true);
        backgroundView.setVisibility(View.VISIBLE);
        caigou_popup2.setOnDismissListener(new CaigouPopupDismissListener(this));
        caigou_popup2.update();
    }

    private void bindListeners() {
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        classifyLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        pullDownView.setOnPullDownListener(this);
    }

    /**
     * Reads the extra itself rather than the style field, because onCreate calls setupAdapter
     * before loadData assigns that field. "666" and "777" share the coal/steel adapter and layout;
     * an unknown style yields null.
     */
    protected LayoutItemAdapter createAdapter(List data) {
        LayoutItemAdapter adapter = null;
        String style = getIntent().getStringExtra("style");
        if (style.equals("666")) {
            adapter = new CaigouListCoalSteelAdapter(this, this, R.layout.item_detail_caigou_list, data);
        } else if (style.equals("888")) {
            adapter = new CaigouListAdapter(this, this, R.layout.item_detail_caigou_sl_list, data);
        } else if (style.equals("999")) {
            adapter = new CaigouListChemicalAdapter(this, this, R.layout.item_detail_caigou_huagong_list, data);
        } else if (style.equals("777")) {
            adapter = new CaigouListCoalSteelAdapter(this, this, R.layout.item_detail_caigou_list, data);
        }
        return adapter;
    }

    /**
     * Only varietyId is sent, as areaId, and the label reads "brand - variety". An empty varietyId
     * keeps the previous areaId but still reloads from page 1.
     */
    public void onAreaSelected(String brandId, String brandName, String varietyId, String varietyName) {
        if (StringUtils.isNotEmpty(varietyId)) {
            params.put("areaId", varietyId);
            areaText.setText(brandName + " - " + varietyName);
        }
        pageIndex = 1;
        pullDownView.showFooter();
        loadData();
    }

    /**
     * Unlike onAreaSelected, an empty id is ignored with no reload. The field must be set as well
     * as the map entry, because loadList rewrites materialId (or categoryId) from the field.
     */
    public void onCategorySelected(String materialId, String categoryName) {
        if (StringUtils.isNotEmpty(materialId)) {
            categoryText.setText(categoryName);
            this.materialId = materialId;
            params.put("materialId", materialId);
            pageIndex = 1;
            pullDownView.showFooter();
            loadData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.xianhuo_classify_ll:
                // Style "888" uses VarietiesPopup; other styles build a TwoLevelListPopup once,
                // from the local variety table for "999" or from DetailRelaseActivity.typeData
                // product types. If typeData is missing, the list is empty.
                if (style.equals("888")) {
                    showFilterPopup();
                } else {
                    if (this.classify_xianhuo_popup == null) {
                        ArrayList<String> stringList = new ArrayList<String>();
                        if (style.equals("999")) {
                            hgVarityList = HGVartesDBManager.getManager().queryVarList();
                            for (int i = 0; i < hgVarityList.size(); i++) {
                                stringList.add(hgVarityList.get(i).getMaterialName());
                            }
                        } else {
                            CommonTypeBean<CommonBaseBean> typeData = DetailRelaseActivity.typeData;
                            if (typeData != null && typeData.getProductType() != null && typeData.getProductType().size() > 0) {
                                productList = typeData.getProductType();
                                for (CommonBaseBean item : productList) {
                                    stringList.add(item.getMaterialName());
                                }
                            }
                        }
                        // The popup is cached, so its entries are fixed at the first open even if
                        // the data source changes later.
                        this.classify_xianhuo_popup = new TwoLevelListPopup(this, stringList);
                        this.classify_xianhuo_popup.clearSelection();
                    }
                    this.classify_xianhuo_popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    this.classify_xianhuo_popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    this.classify_xianhuo_popup.showAsDropDown(findViewById(R.id.caigou_line));
                    this.classify_xianhuo_popup.setOutsideTouchable(true);
                    // A fresh select listener is attached on every open.
                    this.classify_xianhuo_popup.setSelectListener(new CaigouListSelectListener(this));
                }
                break;
            case R.id.xianhuo_jgd_ll:
                // Styles "888" and "999" use AreaSelectPopup; the others list typeData area names,
                // and nothing opens if typeData is still null.
                if (style.equals("888") || style.equals("999")) {
                    showDetailPopup();
                } else {
                    if (this.area_xianhuo__popup == null) {
                        if (DetailRelaseActivity.typeData == null)
                            return;
                        ArrayList<String> stringList = new ArrayList<String>();
                        for (int i = 0; i < DetailRelaseActivity.typeData.getAreaData().size(); i++) {
                            stringList.add(DetailRelaseActivity.typeData.getAreaData().get(i).getAreaName());
                        }

                        this.area_xianhuo__popup = new TwoLevelListPopup(this, stringList);
                        this.area_xianhuo__popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                        this.area_xianhuo__popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        this.area_xianhuo__popup.clearSelection();
                    }
                    this.area_xianhuo__popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    this.area_xianhuo__popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                    this.area_xianhuo__popup.showAsDropDown(findViewById(R.id.caigou_line));
                    this.area_xianhuo__popup.update();
                    this.area_xianhuo__popup.setOutsideTouchable(true);

                    this.area_xianhuo__popup.setSelectListener(new CaigouAreaPickListener(this));

                    // This break is inside the else branch; the "888"/"999" branch falls through
                    // to default, which also just breaks.
                    break;
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_caigou);
        initView();
        bindListeners();
        setupAdapter();
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onMore() {
        // Page 1 becomes 2 on the first load-more, and so on.
        pageIndex++;
        loadData();
    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The first call creates the adapter over caigouData, removes dividers and shows the footer;
     * later calls only notify the adapter of changed data.
     */
    private void setupAdapter() {
        if (caigouData == null) {
            caigouData = new ArrayList<ZhaoMeiCommonBean>();
        }


        if (adapter == null) {
            adapter = createAdapter(caigouData);
            pullDownView.getListView().setAdapter(adapter);
            pullDownView.getListView().setDividerHeight(0);
            pullDownView.showFooter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds supplyContent, PurchaseOrderId and the user's CustomerId to the shared map, so the post
     * also carries the current filter and paging keys. For style "888" loadList never resets
     * CustomerId, so the user's id stays in later list requests.
     */
    final void postPurchase(String url, final int purchaseOrderId, String supply) {
        params.put("supplyContent", supply);
        params.put("PurchaseOrderId", "" + purchaseOrderId);
        params.put("CustomerId", CurrentUser.getInstance().userCustomerId);

        HttpRequestManager.getInstance().postWithContext(url, params, this, new CaigouListCallback(this));
    }


    @Override
    public void onLeftClick() {
        // Cancel only closes the dialog; no call is made.
        inputDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The dialog is closed first, so it is gone even when the permission check returns early
        // without calling.
        inputDialog.dismiss();
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + accountPhone));
        // Any result other than PERMISSION_GRANTED means CALL_PHONE is not granted; starting
        // ACTION_CALL without it would throw a SecurityException.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(phoneIntent);
    }

}
