/*
 * For code 30005 this handler stores arg1 as the fragment's lastPosition and starts
 * OrderManagementRefundActivity for a result with request code 2222. All other codes are ignored.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Handler of the shipped-orders tab (OrderManagementAllFragment). Message 30005 asks for a
 * refund: arg1 is the row, and the refund screen's result (3333) comes back to the fragment's
 * onActivityResult.
 */
class OrderMessageHandler extends Handler {
    final OrderManagementAllFragment fragment;

    OrderMessageHandler(OrderManagementAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 30005) {
            // Saved before starting the refund screen, so the row is known when the result
            // returns.
            fragment.lastPosition = msg.arg1;
            Intent intent = new Intent(fragment.getActivity(), OrderManagementRefundActivity.class);
            fragment.startActivityForResult(intent, 2222);
        }
    }
}
