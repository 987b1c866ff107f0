/*
 * Loads the shop's templates page by page into a list that the grid adapter shows, and posts the
 * choice of one template. onCreateView binds the views and builds the adapter once, and
 * onViewCreated then asks for a page. The grid's load-more hook raises pageIndex and fetches
 * again, while applyFilter resets the page, the list and the adapter before fetching. Responses go
 * to PcShopTemplateCallback and ShopTemplateSaveCallback, which reach back into the
 * package-visible fields. The loading dialog is created in onCreateView, so setTemplate must not
 * run before the view exists.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.bean.ShopTemplateItemBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-column grid of the computer shop's templates, 50 per page, optionally filtered by template
 * level and industry (the filter popup of ShopSettingActivity). "使用" on a row makes that template
 * the shop's one; a tap on a row opens its preview.
 */
public class ShopTemplateSettingsFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener {
    SoleRecyclerView shop_templete_rv;
    ViewStub custom_empty_layout;
    com.chad.library.adapter.base.BaseQuickAdapter adapter;
    /**
     * Given to the adapter as its item list, so clearing or filling it changes the grid after the
     * adapter is notified.
     */
    List<ShopTemplateItemBean> templates = new ArrayList<>();
    /**
     * One-based page number sent as pageIndex; onLoadMore raises it and applyFilter sets it back
     * to 1.
     */
    int pageIndex = 1;
    CircleLoadingDialog loadingDialog;
    /** True once the empty view stub has been inflated (a stub inflates only once). */
    boolean emptyInflated;
    private View emptyView;
    /** Level filter: 0 all, 1 free, 2 normal, 3 standard, 4 advanced (TemplateFilterPopup). */
    private int levelIndex;
    /** Industry filter, 0 for all. */
    private int industryId;

    private final String[] skinTypeNames = new String[]{"全部", "免费模板", "普通模板", "标准模板", "高级模板"};

    /**
     * Maps a skin type to its display name. Index 0 is excluded, so 0 gives an empty string rather
     * than 全部, and so does any value out of range: 3 gives 标准模板, 7 gives an empty string.
     */
    final String getSkinTypeName(int skinType) {
        if (skinType > 0 && skinType < skinTypeNames.length) {
            return skinTypeNames[skinType];
        }
        return "";
    }

    /**
     * Builds the query from the user key, the customer id, both filters and the current page, with
     * a fixed page size of 50, and hands the response to PcShopTemplateCallback.
     */
    final void loadTemplates() {
        String url = ApiUrls.siteTemplateMethodUrl + "Template&" + ApiUrls.CommonQuery + "UserKey=" + MChatApplication.getInstance().UserKey
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&SkinType=" + levelIndex + "&BigIndustryId=" + industryId
                + "&pageSize=50&pageIndex=" + pageIndex;
        HttpRequestManager.getInstance().getText(url, new PcShopTemplateCallback(this));
    }

    /**
     * Makes the template the shop's one; ShopTemplateSaveCallback marks it selected.
     */
    final void setTemplate(int skinId, int skinType, String skinName) {
        // loadingDialog is only created in onCreateView, so this call needs the view to exist
        // first.
        loadingDialog.show();
        String url = ApiUrls.siteTemplate2MethodUrl + "SetTemplate&" + ApiUrls.CommonQuery + "UserKey=" + MChatApplication.getInstance().UserKey
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        Map<String, String> params = new HashMap<>();
        params.put("SkinID", String.valueOf(skinId));
        params.put("SkinType", String.valueOf(skinType));
        params.put("SkinName", skinName);
        HttpRequestManager.getInstance().postWithContext(url, params, getActivity(), new ShopTemplateSaveCallback(this, skinId));
    }

    /**
     * Filter chosen in the template filter popup: the list starts again from page 1.
     */
    public void applyFilter(int levelIndex, int industryId) {
        this.levelIndex = levelIndex;
        this.industryId = industryId;
        pageIndex = 1;
        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once instead of staying until the first filtered page arrives.
        templates.clear();
        adapter.notifyDataSetChanged();
        loadTemplates();
    }

    public void showEmpty(String text) {
        // A ViewStub can be inflated only once, so later calls only make the kept view visible
        // again; if the stub was never bound, nothing is shown and no text is set.
        if (!emptyInflated) {
            if (custom_empty_layout != null) {
                emptyView = custom_empty_layout.inflate();
                emptyInflated = true;
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.custom_empty_tv1)).setText(text);
            emptyView.findViewById(R.id.custom_empty_tv2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so after page 1 the next fetch asks for page 2.
        pageIndex++;
        loadTemplates();
    }

    @Override
    public void onFirstItemVisible(boolean firstVisible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_template_fragment_layout, container, false);
        ButterKnife.bind(this, rootView);
        shop_templete_rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The fragment keeps its adapter across view recreation: only the first onCreateView
        // builds it, and later ones attach the same adapter and list to the new grid.
        if (adapter == null) {
            adapter = new ShopTemplateAdapter(this, R.layout.shop_template_setting_item_layout, templates);
            adapter.setOnItemClickListener(new ShopTemplateItemClickListener(this));
        }
        shop_templete_rv.setAdapter(adapter);
        shop_templete_rv.setOnAdapterLoadingListener(this);
        // A new dialog is made each time the view is created, tied to the current activity.
        loadingDialog = new CircleLoadingDialog(getActivity());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches a page each time the view is created, using the current filters and the current
        // page number.
        loadTemplates();
    }
}
