/*
 * On confirming the matching dialog, resets NewSupplyChainActivity's category filter to the
 * current user's own industry. The three category ids and names are copied from CurrentUser's big,
 * mid and small industry fields. The secondary text, the stored "OpitionText" preference and
 * belongData are cleared, and the data reload starts last.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.MatchingDialog;

class SupplyChainResetListener implements MatchingDialog.MatchListener {
    final NewSupplyChainActivity activity;

    SupplyChainResetListener(NewSupplyChainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.secondaryCategoryTv.setText(null);
        PreferenceUtils.getInstance().putString("OpitionText", "");
        this.activity.firstCategoryId = CurrentUser.getInstance().bigIndustryId;
        this.activity.firstCategoryName = CurrentUser.getInstance().bigIndustryName;
        this.activity.secondCategoryId = CurrentUser.getInstance().midIndustryId;
        this.activity.secondCategoryName = CurrentUser.getInstance().midIndustryName;
        this.activity.thirdCategoryId = CurrentUser.getInstance().smallIndustryId;
        this.activity.thirdCategoryName = CurrentUser.getInstance().smallIndustryName;
        this.activity.belongData = "";
        this.activity.secondaryCategoryLayout.setVisibility(View.VISIBLE);
        this.activity.resetSecondaryHint();
        // Runs only after every category field above has been reassigned.
        this.activity.loadAdDataInBackground();
    }
}
