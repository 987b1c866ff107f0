/*
 * Receives banner ad data for the electronics screen and closes the loading dialog if it is
 * showing. When the response succeeded with a non-empty ad list, it stores that list on the
 * activity and reloads the screen.
 */
package com.tornerio.ui;

import com.tornerio.bean.ElectronicsBannerBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Handles ElectronicsBannerBean – banner ad data.
 */
class ElectronicsBannerCallback extends ResponseCallback<ElectronicsBannerBean> {
    final ElectronicsActivity activity;

    ElectronicsBannerCallback(ElectronicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ElectronicsBannerBean bean) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A failed or empty response leaves the previous adDataList in place and skips the reload.
        if (bean.isIsSuccess() && bean.getTypes() != null
                && bean.getTypes().getAdData() != null && bean.getTypes().getAdData().size() > 0) {
            activity.adDataList = bean.getTypes().getAdData();
            activity.reload();
        }
    }

    @Override
    public void onError() {
    }
}
