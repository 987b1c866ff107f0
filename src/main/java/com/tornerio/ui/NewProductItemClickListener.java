/*
 * Handles taps on rows of NewProductManagerActivity's popup list. Rows 0, 1 and 2 each close the
 * popup and open a product screen; any other row is ignored.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.product.ProductATopelementManagerActivity;
import com.tornerio.ui.product.ProductBoutiqueRecommendationActivity;
import com.tornerio.ui.product.ProductWindowRecommendationActivity;
import com.tornerio.utils.CommonUtils;

class NewProductItemClickListener implements AdapterView.OnItemClickListener {
    final NewProductManagerActivity activity;

    NewProductItemClickListener(NewProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        switch (i) {
            case 0:
                this.activity.popupWindow.dismiss();
                intent.setClass(this.activity, ProductWindowRecommendationActivity.class);
                break;
            case 1:
                this.activity.popupWindow.dismiss();
                intent.setClass(this.activity, ProductBoutiqueRecommendationActivity.class);
                break;
            case 2:
                this.activity.popupWindow.dismiss();
                intent.setClass(this.activity, ProductATopelementManagerActivity.class);
                break;
            default:
                // Rows past 2 return before the popup is dismissed or any screen is started.
                return;
        }
        // An intent reaches this call only after a case has set its target class.
        CommonUtils.startActivityThrottled(this.activity, intent);
    }
}
