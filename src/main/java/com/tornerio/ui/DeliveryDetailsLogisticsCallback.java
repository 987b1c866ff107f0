/*
 * Fills DeliveryDetailsActivity with logistics records from the server. Both outcomes dismiss the
 * progress dialog if one is showing. On success, the first record supplies the company name,
 * waybill number and status text, all records are appended to logisticsList, and then the adapter
 * is told to redraw.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.LogisticsResponse;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

class DeliveryDetailsLogisticsCallback extends ResponseCallback<List<LogisticsResponse>> {
    final DeliveryDetailsActivity activity;

    DeliveryDetailsLogisticsCallback(DeliveryDetailsActivity deliveryDetailsActivity) {
        activity = deliveryDetailsActivity;
    }

    @Override
    public void onError() {
        if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<LogisticsResponse> results) {
        if (activity.progressDialog!=null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        ArrayList<LogisticsResponse> responses = (ArrayList) results;
        // A null or empty list leaves the screen unchanged.
        if(responses!=null && responses.size()>0){
            Logger.debug("Zhongweigang", "返回物流详情信息" +responses.get(0));
            activity.nameText.setText(responses.get(0).getLogisticsCom());
            activity.waybillNumberText.setText(responses.get(0).getLogisticsNO());
            // Status arrives as a string and is parsed to an int for getStatusText; a non-numeric
            // value throws NumberFormatException here, before the list is filled.
            activity.statusText.setText(activity.getStatusText(Integer.parseInt(responses.get(0).getStatus())));
            // addAll appends rather than replaces, so records from an earlier call stay in the
            // list.
            activity.logisticsList.addAll(responses);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
