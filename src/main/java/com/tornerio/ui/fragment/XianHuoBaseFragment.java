/*
 * Base screen for paged, filterable lists: subclasses supply the row adapter and fix the result
 * type T, while this class handles the filter popups, paging and the POST request. sourceType must
 * be set through setSourceType before the view is created, because onViewCreated requests page 1
 * and loads local filter data that call equals on it. Filter choices and the page number live in
 * the shared params map, and each request hands this fragment to XianHuoListCallback. sourceType
 * "888" and "999" swap the built-in list popups for material and type popups.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.AreaSelectPopup;
import app.popup.TwoLevelListPopup;
import app.popup.VarietiesPopup;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.HGVaritesBean;
import com.tornerio.ui.DetailRelaseActivity;
import com.tornerio.ui.XianHuoResourceActivity;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.db.HGVartesDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class XianHuoBaseFragment<T> extends Fragment implements View.OnClickListener, PullDownView.PullDownListener {

    private LinearLayout classifyLayout;
    private LinearLayout jgdLayout;
    private TwoLevelListPopup classifyPopup;
    private TwoLevelListPopup areaPopup;
    TextView typeText;
    private ImageView typeImage;
    TextView areaText;
    private ImageView areaImage;

    List dataList;
    /**
     * Backdrop view made visible whenever the area, type or material popup is shown.
     */
    View alapBg;
    private LayoutItemAdapter adapter;

    private TextView emptyText1;
    PullDownView pullDownView;
    private TextView emptyText2;

    private AreaSelectPopup typePopup;
    private VarietiesPopup materialPopup;
    /**
     * Starts empty so the classify popup can still be built when no varieties were loaded; for
     * sourceType "999" it is replaced by the database list.
     */
    List<HGVaritesBean> varietyList = new ArrayList<>();
    /**
     * Stays null until loadLocalData runs, then holds product types copied from
     * DetailRelaseActivity.typeData for ordinary source types.
     */
    private List<CommonBaseBean> productTypes;
    private String requestUrl;

    /**
     * 加载本地数据
     */
    private void loadLocalData() {
        productTypes = new ArrayList<>();
        // sourceType "999" reads varieties from the local database. "888" loads nothing because it
        // uses VarietiesPopup instead. Every other value copies product types from the static
        // DetailRelaseActivity.typeData when it is present.
        if (sourceType.equals("999")) {
            varietyList = HGVartesDBManager.getManager().queryVarList();
        } else if (!sourceType.equals("888")) {
            if (DetailRelaseActivity.typeData != null) {
                if (DetailRelaseActivity.typeData.getProductType() != null) {
                    productTypes.addAll(DetailRelaseActivity.typeData.getProductType());
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bulkstork_layout, container, false);
    }

    private void initViews(View view) {
        alapBg = view.findViewById(R.id.alap_bg);
        classifyLayout = (LinearLayout) view.findViewById(R.id.xianhuo_classify_ll);
        jgdLayout = (LinearLayout) view.findViewById(R.id.xianhuo_jgd_ll);
        classifyLayout.setOnClickListener(this);
        jgdLayout.setOnClickListener(this);

        typeText = (TextView) view.findViewById(R.id.types_class_xianhuo);
        typeImage = (ImageView) view.findViewById(R.id.types_class_xianhuo_img);
        areaText = (TextView) view.findViewById(R.id.area_xianhuo);
        areaImage = (ImageView) view.findViewById(R.id.area_xianhuo_img);

        emptyText1 = (TextView) view.findViewById(R.id.custom_empty_tv1);
        emptyText2 = (TextView) view.findViewById(R.id.custom_empty_tv2);
        emptyText2.setVisibility(View.GONE);
        pullDownView = (PullDownView) view.findViewById(R.id.detil_relase_listview);
    }

    /**
     * Sets the same click listeners as initViews again and registers this fragment for
     * pull-to-refresh and load-more callbacks.
     */
    public void bindListeners(View view) {
        classifyLayout.setOnClickListener(this);
        jgdLayout.setOnClickListener(this);
        pullDownView.setOnPullDownListener(this);
    }

    /**
     * Creates the adapter once per view and binds it to the list; later calls only refresh it, so dataList
     * must stay the same list object the adapter was built with.
     */
    final void setupAdapter() {
        if (dataList == null) {
            dataList = new ArrayList();
        }
        if (adapter == null) {
            adapter = this.createAdapter(dataList, sourceType);
            pullDownView.getListView().setAdapter(adapter);
            pullDownView.showFooter();
            pullDownView.getListView().setDividerHeight(0);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    protected abstract LayoutItemAdapter createAdapter(List dataList, String sourceType);

    String sourceType;

    public void setSourceType(String s) {
        this.sourceType = s;
    }

    /**
     * Parameters shared by every request, so filter choices persist across pages and refreshes
     * until overwritten.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * 1-based page number. onRefresh and every filter change reset it to 1, and onMore increments
     * it: two load-more pulls after a refresh request page 3.
     */
    int pageIndex = 1;

    public void onAreaSelected(String areaId, String areaName, String subAreaId, String subAreaName) {

        // A sub-area wins over its parent. When both ids are empty, the old areaId filter and
        // label stay, but the list is still reloaded from page 1.
        if (StringUtils.isNotEmpty(subAreaId)) {
            params.put("areaId", subAreaId);
            areaText.setText(subAreaName);
        } else if (StringUtils.isNotEmpty(areaId)) {
            params.put("areaId", areaId);
            areaText.setText(areaName);
        }
        pageIndex = 1;
        requestData();
    }


    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }


    public void onMaterialSelected(String materialId, String materialName) {
        if (StringUtils.isNotEmpty(materialId)) {
            typeText.setText(materialName);
        }
        // materialId is always written, even when empty, while the label changes only for a
        // non-empty id.
        params.put("materialId", materialId);
        pageIndex = 1;
        requestData();
    }

    final void requestData() {
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        // Reads T from the subclass's declared superclass. A subclass must extend
        // XianHuoBaseFragment directly with a concrete type argument, or the cast to
        // ParameterizedType fails at runtime.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpRequestManager.getInstance().
                postWithContext(requestUrl, params, getActivity(), new XianHuoListCallback(this, type));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xianhuo_classify_ll: {
                // For sourceType "888" the classify tap opens the material popup instead of the
                // two-level list.
                if (sourceType.equals("888")) {
                    showMaterialPopup();
                    return;
                }
                // The popup is built once with the titles present at that moment, so later changes
                // to varietyList or productTypes do not reach it. The select listener is
                // reattached on every show.
                if (classifyPopup == null) {
                    ArrayList<String> titleList = new ArrayList<>();
                    if (sourceType.equals("999")) {
                        for (int i = 0; i < varietyList.size(); i++) {
                            titleList.add(varietyList.get(i).getMaterialName());
                        }
                    } else {
                        for (CommonBaseBean bean : productTypes) {
                            titleList.add(bean.getMaterialName());
                        }
                    }
                    classifyPopup = new TwoLevelListPopup(getActivity(), titleList);
                    classifyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    classifyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    classifyPopup.clearSelection();
                }
                classifyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                classifyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                classifyPopup.showAsDropDown(getView().findViewById(R.id.xianhuo_line));
                classifyPopup.setSelectListener(new MaterialPickListener(this));
                break;
            }
            case R.id.xianhuo_jgd_ll: {
                // Both "888" and "999" use the type popup for this tap. Other types get an area
                // list built once from DetailRelaseActivity.typeData, which stays empty if that
                // data is missing.
                if (sourceType.equals("888") || sourceType.equals("999")) {
                    showTypePopup();
                    return;
                }
                if (areaPopup == null) {
                    ArrayList<String> titleList = new ArrayList<>();
                    if (DetailRelaseActivity.typeData != null) {
                        if (DetailRelaseActivity.typeData.getAreaData() != null && DetailRelaseActivity.typeData.getAreaData().size() > 0) {
                            for (CommonBaseBean bean : DetailRelaseActivity.typeData.getAreaData()) {
                                titleList.add(bean.getAreaName());
                            }
                        }
                    }
                    areaPopup = new TwoLevelListPopup(getActivity(), titleList);
                    areaPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    areaPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    areaPopup.clearSelection();
                }
                areaPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                areaPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                areaPopup.showAsDropDown(getView().findViewById(R.id.xianhuo_line));
                areaPopup.update();
                alapBg.setVisibility(View.VISIBLE);
                areaPopup.setOnDismissListener(new XianHuoPopupDismissListener(this));
                areaPopup.setSelectListener(new AreaPickListener(this));
                break;
            }
        }

    }

    private void showTypePopup() {
        if (typePopup == null) {
            // The cast requires the hosting Activity to be a XianHuoResourceActivity, and
            // showMaterialPopup has the same requirement.
            typePopup = new AreaSelectPopup((XianHuoResourceActivity) getActivity(), "2");
        }

        typePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        typePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        typePopup.showAsDropDown(getView().findViewById(R.id.xianhuo_line));
        typePopup.update();
        alapBg.setVisibility(View.VISIBLE);
        typePopup.setOnDismissListener(new XianHuoTypePopupDismissListener(this));
    }

    private void showMaterialPopup() {
        if (materialPopup == null) {
            materialPopup = new VarietiesPopup((XianHuoResourceActivity) getActivity(), "2", sourceType);
        }
        materialPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        materialPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        materialPopup.showAsDropDown(getView().findViewById(R.id.xianhuo_line));
        materialPopup.update();
        alapBg.setVisibility(View.VISIBLE);
        materialPopup.setOnDismissListener(new XianHuoDismissListener(this));
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onMore() {
        pageIndex++;
        requestData();
    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }

    /**
     * Views must be found before listeners are bound. Fields survive when the fragment's view is
     * recreated, so adapter is cleared first; this makes setupAdapter build a fresh adapter for
     * the new list view. The first page is requested before local filter data loads, and the
     * popups read that data only when tapped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindListeners(view);
        adapter = null;
        setupAdapter();
        requestData();
        loadLocalData();
    }
}
