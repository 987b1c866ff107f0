/*
 * Handles the category-belong response for NewSupplyChainActivity. When the response succeeds and
 * has at least one row, the secondary category row is shown, reset to the default hint, and the
 * stored "OpitionText" preference is cleared.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.CategoryBelongBean;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.utils.ResponseCallback;

class CategoryBelongCallback extends ResponseCallback<CategoryBelongBean> {
    final NewSupplyChainActivity activity;

    CategoryBelongCallback(NewSupplyChainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(CategoryBelongBean result) {
        if (result != null && result.isIsSuccess()) {
            if (result.getRows() != null && result.getRows().size() > 0) {
                activity.secondaryCategoryLayout.setVisibility(View.VISIBLE);
                activity.secondaryCategoryTv.setText(activity.defaultHint);
                PreferenceUtils.getInstance().putString("OpitionText", "");
            }
        }
        // The layout is invalidated on every success call, including failed or empty responses,
        // which leave its visibility and text unchanged.
        activity.secondaryCategoryLayout.invalidate();

    }
}
