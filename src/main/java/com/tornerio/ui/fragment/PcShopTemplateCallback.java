/*
 * Applies one page of shop templates to ShopTemplateSettingsFragment, whose pageIndex is set
 * before the request. A non-empty page is appended to templates and shown, and an empty first page
 * shows the empty text. Every reply and every failure ends the recycler's loading state through
 * onDataLoaded. On failure a page above 1 is rolled back.
 */
package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.ShopTemplateResponseBean;
import com.tornerio.utils.ResponseCallback;


class PcShopTemplateCallback extends ResponseCallback<ShopTemplateResponseBean> {

    final ShopTemplateSettingsFragment fragment;

    PcShopTemplateCallback(ShopTemplateSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ShopTemplateResponseBean shopTemplateResponseBean) {
        if (shopTemplateResponseBean != null && shopTemplateResponseBean.getTypes() != null
                && shopTemplateResponseBean.getTypes().getList() != null
                && shopTemplateResponseBean.getTypes().getList().size() > 0) {
            // New rows are appended to the fragment's templates list before the adapter is
            // updated.
            fragment.templates.addAll(shopTemplateResponseBean.getTypes().getList());
            if (fragment.pageIndex == 1) {
                // Page 1 hands the whole templates list to the adapter through setNewData.
                fragment.adapter.setNewData(fragment.templates);
            } else {
                // templates is the adapter's own list, so the rows added above only need a redraw.
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.shop_templete_rv.onDataLoaded(fragment.pageIndex);
            // The empty stub is hidden here only while emptyInflated is false.
            if (!fragment.emptyInflated) {
                fragment.custom_empty_layout.setVisibility(View.GONE);
            }
        } else {
            // An empty first page shows the empty text; an empty later page only ends paging.
            if (fragment.pageIndex == 1) {
                fragment.showEmpty("暂无数据");
            } else {
                fragment.shop_templete_rv.onDataLoaded(fragment.pageIndex);
            }
        }
    }

    @Override
    public void onError() {
        if (fragment.pageIndex > 1) {
            // If loading page 3 fails, pageIndex goes back to 2. A failed page 1 stays at 1.
            fragment.pageIndex--;
        }
        fragment.shop_templete_rv.onDataLoaded(fragment.pageIndex);
    }

}
