/*
 * Opens the fragment's share dialog on each click, passing false, null and false as its three
 * arguments.
 */
package com.tornerio.ui;

import android.view.View;

class OrderInboundClickListener implements View.OnClickListener {

    final OrderManagementInboundFragment fragment;

    OrderInboundClickListener(OrderManagementInboundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showShareDialog(false, null, false);
    }
}
