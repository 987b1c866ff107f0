/*
 * Replaces the release detail screen's banner data with the ad list from a successful response and
 * asks the activity to refresh its banner.
 */
package com.tornerio.ui;

import com.tornerio.bean.BannerBean;
import com.tornerio.utils.ResponseCallback;

class DetailReleaseBannerCallback extends ResponseCallback<BannerBean> {
    
    final DetailRelaseActivity activity;
    
        DetailReleaseBannerCallback(DetailRelaseActivity activity) {
        this.activity = activity;
    }
    
        @Override
    public void onSuccess(BannerBean response) {
        if (response == null || !response.isIsSuccess()
                || response.getTypes() == null
                || response.getTypes().getAdData() == null) return;
        // Clearing first makes each good response replace the banners; a failed or null response
        // keeps the old list.
        if (activity.adDataList.size()>0) activity.adDataList.clear();
        activity.adDataList.addAll(response.getTypes().getAdData());
        activity.refreshBanner();
    }

    @Override
    public void onError() {

    }
}
