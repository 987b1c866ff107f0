/*
 * Handles the response for the apply-category list: a successful, non-empty result is appended to
 * the activity's applyList and its adapter is refreshed. A null, unsuccessful or empty response,
 * and any error, leaves the list unchanged.
 */
package com.tornerio.ui;

import com.tornerio.bean.ApplyBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ResponseCallback;

class ElectronicsApplyCallback extends ResponseCallback<CommonListBean<CommonTypeBean<ApplyBean>>> {
    final ElectronicsApplyActivity activity;

    ElectronicsApplyCallback(ElectronicsApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<ApplyBean>> bean) {
        if (bean == null) {
            return;
        }
        if (bean.isIsSuccess()) {
            if (bean.getTypes() != null && bean.getTypes().getAppCategoryData() != null &&
                    bean.getTypes().getAppCategoryData().size() > 0) {
                // The items are appended rather than replacing the list, so each successful
                // response adds its items to those already shown.
                activity.applyList.addAll(bean.getTypes().getAppCategoryData());
                activity.applyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError() {
    }
}
