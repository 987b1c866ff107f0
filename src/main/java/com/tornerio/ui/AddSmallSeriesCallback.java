/*
 * Handles the server reply to adding a small series. Any non-null reply has its message shown as a
 * long toast. Only a reply whose IsSuccess is set makes the activity reload its small-series list
 * through loadSmallSeriesList.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class AddSmallSeriesCallback extends ResponseCallback<CommonResponse> {
    final SelecltOrAddCategoryActivity activity;

    AddSmallSeriesCallback(SelecltOrAddCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (response != null) {
            Toast.makeText(activity, response.Message, Toast.LENGTH_LONG).show();
        }
        if (response != null && response.IsSuccess) {
            activity.loadSmallSeriesList();
        }
    }
}
