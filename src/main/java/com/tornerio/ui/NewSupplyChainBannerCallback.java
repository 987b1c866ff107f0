/*
 * Appends the banner data list from a successful response to the activity's banner list, then asks
 * the activity to set up its banner.
 */
package com.tornerio.ui;

import com.tornerio.bean.BannerBean;
import com.tornerio.utils.ResponseCallback;

class NewSupplyChainBannerCallback extends ResponseCallback<BannerBean> {
    
    final NewSupplyChainActivity activity;
    
        NewSupplyChainBannerCallback(NewSupplyChainActivity activity) {
        this.activity = activity;
    }
    
        @Override
    public void onSuccess(BannerBean response) {
        if (response == null || !response.isIsSuccess()
                || response.getTypes() == null
                || response.getTypes().getDatalist() == null) return;
        // Nothing is cleared first, so the list keeps any items it already holds.
        activity.bannerList.addAll(response.getTypes().getDatalist());
        activity.setupBanner();
    }

    @Override
    public void onError() {

    }
}
