/*
 * Opens ProductCategoryActivity from CompanyProductList once ProfileManager reports the profile
 * complete. Otherwise a dialog asking the user to complete the profile is shown and nothing is
 * started.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ProfileManager;

class ProductCategoryClickListener implements View.OnClickListener {
    final CompanyProductList activity;

    ProductCategoryClickListener(CompanyProductList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if(ProfileManager.getInstance().isProfileIncomplete()) {
            CommonUtils.showCompleteProfileDialog(this.activity, "请先完善资料");
        }
        else {
            intent.setClass(this.activity, ProductCategoryActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
