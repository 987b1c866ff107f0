/*
 * Click listener for the shipped-orders fragment that calls showShare with false, null and false
 * on every click.
 */
package com.tornerio.ui;

import android.view.View;

class OrderShippedClickListener implements View.OnClickListener {
    final OrderManagementShippedFragment fragment;

    OrderShippedClickListener(OrderManagementShippedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showShare(false, null, false);
    }
}
