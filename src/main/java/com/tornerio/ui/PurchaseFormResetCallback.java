/*
 * Resets the timely purchase form of NewPurchaseTimelyActivity when a MatchingDialog is confirmed.
 * It clears the shared picture path list, the static map for the four picture slots and each
 * slot's image. It empties the city, unit, count, category and requirement fields along with their
 * static saved copies, and restores the industry ids and names from CurrentUser. Finally it shows
 * the secondary category row and calls applyHints and loadCategoryInBackground so the reset form
 * gets its hints and category data again.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.MatchingDialog;

class PurchaseFormResetCallback implements MatchingDialog.MatchListener {
    final NewPurchaseTimelyActivity activity;

    PurchaseFormResetCallback(NewPurchaseTimelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        BitmapUtils.paths.clear();
        // The four slot keys are put back with empty strings instead of being left absent, so the
        // map still holds each key after a reset.
        NewPurchaseTimelyActivity.picturePaths.clear();
        NewPurchaseTimelyActivity.picturePaths.put("front_path", "");
        NewPurchaseTimelyActivity.picturePaths.put("slid_path", "");
        NewPurchaseTimelyActivity.picturePaths.put("opposite_path", "");
        NewPurchaseTimelyActivity.picturePaths.put("other_path", "");
        this.activity.firstPositionFlag = true;
        this.activity.frontImage.setImageBitmap(null);
        // Each delete button is hidden along with its cleared image.
        this.activity.frontDeleteButton.setVisibility(View.GONE);
        this.activity.slidImage.setImageBitmap(null);
        this.activity.slidDeleteButton.setVisibility(View.GONE);
        this.activity.oppositeImage.setImageBitmap(null);
        this.activity.oppositeDeleteButton.setVisibility(View.GONE);
        this.activity.otherImage.setImageBitmap(null);
        this.activity.otherDeleteButton.setVisibility(View.GONE);
        this.activity.cityChoseText.setText((CharSequence) null);
        NewPurchaseTimelyActivity.cityId = null;
        NewPurchaseTimelyActivity.cityName = null;
        NewPurchaseTimelyActivity.provinceId = null;
        NewPurchaseTimelyActivity.areaName = null;
        // The unit label returns to its default text instead of null, unlike the other text fields
        // reset here.
        this.activity.unitText.setText("单位");
        NewPurchaseTimelyActivity.savedUnit = null;
        this.activity.productCountEdit.setText((CharSequence) null);
        NewPurchaseTimelyActivity.savedProductCount = null;
        this.activity.secondaryCategoryText.setText((CharSequence) null);
        this.activity.requireEdit.setText((CharSequence) null);
        // The industry choice returns to the current user's own big, mid and small industry
        // instead of being cleared.
        this.activity.bigIndustryId = CurrentUser.getInstance().bigIndustryId;
        this.activity.firstIndustryName = CurrentUser.getInstance().bigIndustryName;
        this.activity.midIndustryId = CurrentUser.getInstance().midIndustryId;
        this.activity.secondIndustryName = CurrentUser.getInstance().midIndustryName;
        this.activity.smallIndustryId = CurrentUser.getInstance().smallIndustryId;
        this.activity.thirdIndustryName = CurrentUser.getInstance().smallIndustryName;
        this.activity.belongData = "";
        this.activity.secondaryCategoryLayout.setVisibility(View.VISIBLE);
        this.activity.applyHints();
        this.activity.loadCategoryInBackground();
    }
}
