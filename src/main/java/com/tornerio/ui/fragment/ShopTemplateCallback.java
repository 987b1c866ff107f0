/*
 * Handles a page of templates for MobileShopTemplateSettingsFragment. It appends the rows to its
 * templates list, shows the empty view when page 1 has none, and tells the grid which page
 * finished.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.MobileShopTemplateResponseBean;
import com.tornerio.utils.ResponseCallback;


class ShopTemplateCallback extends ResponseCallback<MobileShopTemplateResponseBean> {
    final MobileShopTemplateSettingsFragment parent;
    ShopTemplateCallback(MobileShopTemplateSettingsFragment parent) {
        this.parent = parent;
    }
    @Override
    public void onSuccess(MobileShopTemplateResponseBean bean) {
        MobileShopTemplateResponseBean mMobileShopTemplateResponseBean;
        if (bean != null && bean.getTypes() != null && bean.getTypes().getList() != null && bean.getTypes().getList().size() > 0){
            mMobileShopTemplateResponseBean = bean;

            parent.templates.addAll(mMobileShopTemplateResponseBean.getTypes().getList());
            // On page 1, the adapter is handed templates as its new data.
            if (parent.pageIndex == 1) {
                parent.adapter.setNewData(parent.templates);
            } else {
                // templates is the adapter's own list, so the rows added above only need a redraw.
                parent.adapter.notifyDataSetChanged();
            }
        }else{
            if (parent.pageIndex == 1){
                parent.showEmptyView("暂无数据");
                // Returns before onDataLoaded, so an empty first page is not reported to the grid.
                return;
            }
        }
        parent.mobile_shop_templete_rv.onDataLoaded(parent.pageIndex);
    }

    @Override
    public void onError() {
        // Steps back the page that a failed load-more advanced; for example, a failure at 3 leaves
        // 2, so the next load-more requests 3 again. Page 1 is never lowered.
        if (parent.pageIndex > 1) {
            parent.pageIndex--;
        }
        parent.mobile_shop_templete_rv.onDataLoaded(parent.pageIndex);
    }
}
