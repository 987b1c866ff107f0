/*
 * Handles the string result of an order request for OrderDetailActivity: "1" closes the activity,
 * while "0", any other value and errors leave it open.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class OrderDetailCallback extends ResponseCallback<String> {

    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity paramOrderDetailActivity) {
        activity = paramOrderDetailActivity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String paramString) {
        if ("0".equals(paramString)) {
        } else if ("1".equals(paramString)) {
            // finish() runs for every "1" result, whatever framementType holds.
            if ((activity.framementType != null) && (activity.framementType.equals("oder_payment"))) {
            } else if ((activity.framementType != null) && (activity.framementType.equals("fragment_all"))) {
            }
            activity.finish();
        }
    }
}
