/*
 * Handles message 30005 for the shipped-orders fragment: it records the position from arg1 and
 * opens the refund screen for a result with request code 2222. Any other code is ignored.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class OrderManagementHandler extends Handler {
    final OrderManagementShippedFragment fragment;

    OrderManagementHandler(OrderManagementShippedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 30005) {
            //退款
            fragment.selectedPosition = msg.arg1;
            Intent intent = new Intent(fragment.getActivity(), OrderManagementRefundActivity.class);
            fragment.startActivityForResult(intent, 2222);
        }
    }
}
