/*
 * Appends banner entries from a successful BannerBean response to the activity's adList, then
 * calls setupBanner. A null bean, a false success flag or a missing type or data list changes
 * nothing, and errors are ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.BannerBean;
import com.tornerio.utils.ResponseCallback;

class SoleFinancialBannerCallback extends ResponseCallback<BannerBean> {
    final SoleFinancialActivity activity;

    SoleFinancialBannerCallback(SoleFinancialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BannerBean bannerBean) {
        if (bannerBean != null) {
            if (bannerBean.isIsSuccess()) {
                if (bannerBean.getTypes() != null && bannerBean.getTypes().getDatalist() != null) {
                    // Entries are appended, so repeated successful responses accumulate in adList.
                    activity.adList.addAll(bannerBean.getTypes().getDatalist());
                    activity.setupBanner();
                }
            }
        }
    }

    @Override
    public void onError() {
    }
}
