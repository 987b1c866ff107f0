/*
 * Click listener that calls the fragment's showShareDialog with false, null and false. The
 * fragment decides what the dialog shows.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Click on the empty layout of OrderManagementAllFragment: opens the shop share dialog, like the
 * other order tabs.
 */
class OrderManagementClickListener implements View.OnClickListener {
    final OrderManagementAllFragment fragment;

    OrderManagementClickListener(OrderManagementAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showShareDialog(false, null, false);
    }
}
