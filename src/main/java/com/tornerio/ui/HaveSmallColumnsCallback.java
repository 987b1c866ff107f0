/*
 * A successful reply with types replaces HotProductActivity's static small-industry, brand and
 * model lists; any other reply keeps the old lists.
 */
package com.tornerio.ui;

import com.tornerio.bean.HaveSmallIndustryBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Answer of GetHaveSmallIndustry after small industries were picked on the second tab: keeps the
 * small-industry, brand and model lists for the picker tabs, then reloads the tabs and the
 * products from page 1.
 */
class HaveSmallColumnsCallback extends ResponseCallback<HaveSmallIndustryBean> {
    final HotProductActivity activity;

    HaveSmallColumnsCallback(HotProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HaveSmallIndustryBean data) {
        if (data != null && data.isIsSuccess() && data.getTypes() != null) {
            HotProductActivity.smallIndustryList = data.getTypes().getSmallIndustry();
            HotProductActivity.brandList = data.getTypes().getBrand();
            HotProductActivity.prodModelList = data.getTypes().getProdmodel();
        }
        // The page reset and both reloads run even when the reply failed or had no types, so
        // products always restart at page 1. onError does nothing.
        activity.pageIndex = 1;
        activity.requestColumns();
        activity.requestProducts();
    }

    @Override
    public void onError() {
    }
}
