/*
 * Callback for the banner request of NewPurchaseTimelyActivity; network errors are ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.BannerBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Fills the ad banner of the timely-purchase page from the server's banner list and redraws it. A
 * missing or failed response leaves the banner as it was.
 */
class BannerCallback extends ResponseCallback<BannerBean> {
    final NewPurchaseTimelyActivity activity;

    BannerCallback(NewPurchaseTimelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BannerBean response) {
        if (response == null || !response.isIsSuccess()
                || response.getTypes() == null
                || response.getTypes().getDatalist() == null) return;
        // adList is cleared and refilled in place, so holders of that list see the new ads; an
        // empty datalist leaves the banner with no ads.
        activity.adList.clear();
        activity.adList.addAll(response.getTypes().getDatalist());
        activity.refreshBanner();
    }

    @Override
    public void onError() {
    }
}
