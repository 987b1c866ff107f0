/*
 * Runs on the Looper the Handler was created on and turns message 40001 into a queryLogistics
 * call; other codes only reach the superclass.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.ApiUrls;

/**
 * Handler of DeliveryDetailsActivity: message 40001 (sent from onCreate) starts the tracking
 * query for the screen's order id.
 */
class DeliveryDetailsHandler extends Handler {
    final DeliveryDetailsActivity activity;

    DeliveryDetailsHandler(DeliveryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 40001) {
            // The URL is wlInfoByOrderIdUrl followed by "OrderId=" and the id, so order 57 appends
            // "OrderId=57".
            activity.queryLogistics(ApiUrls.wlInfoByOrderIdUrl + "OrderId=" + activity.orderId);
        }
    }
}
