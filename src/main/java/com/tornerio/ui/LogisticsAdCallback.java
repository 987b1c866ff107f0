/*
 * Loads logistics banner ads. A non-empty ad list replaces the activity's adList and rebuilds the
 * banner; an empty or missing list, or an error, leaves the banner's current ads in place.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.LogisticsAdResponse;
import com.tornerio.utils.ResponseCallback;

import java.util.List;

class LogisticsAdCallback extends ResponseCallback<LogisticsAdResponse> {
    final ZMLogisticsActivity activity;

    LogisticsAdCallback(ZMLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LogisticsAdResponse response) {
        if(response != null && response.getTypes() != null && response.getTypes().getAdData() != null && response.getTypes().getAdData().size() > 0) {
            List<LogisticsAdResponse.TypesBean.AdDataBean> adData = response.getTypes().getAdData();
            // Clearing before addAll makes adList hold only the latest response's ads.
            activity.adList.clear();
            activity.adList.addAll(adData);
            activity.setupBanner();
        }

    }

    @Override
    public void onError() {}
}
