/*
 * Caches the small industry, brand and product model lists of a successful response in
 * HotProductActivity's static fields, where every instance of the activity reads them; the
 * activity passed in is stored but not read.
 */
package com.tornerio.ui;

import com.tornerio.bean.HaveSmallIndustryBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Stores industry, brand and model lists in static fields shared by all HotProductActivity
 * instances.
 */
class HotProductSmallIndustryCallback extends ResponseCallback<HaveSmallIndustryBean> {
    final HotProductActivity activity;

    HotProductSmallIndustryCallback(HotProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HaveSmallIndustryBean data) {
        // On failure or error the previous static lists stay.
        if (data.isIsSuccess()) {
            // All three lists are replaced together, so they always come from one response.
            HotProductActivity.smallIndustryList = data.getTypes().getSmallIndustry();
            HotProductActivity.brandList = data.getTypes().getBrand();
            HotProductActivity.prodModelList = data.getTypes().getProdmodel();
        }
    }

    @Override
    public void onError() {
    }
}
