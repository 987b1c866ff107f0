/*
 * Click listener that ends OrderManagentAllOrderActivity through finish, leaving the order list
 * screen.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Closes the order list screen when clicked.
 */
class AllOrderFinishClickListener implements View.OnClickListener {
    final OrderManagentAllOrderActivity activity;

    AllOrderFinishClickListener(OrderManagentAllOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
