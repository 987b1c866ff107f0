package com.tornerio.ui;

import android.view.View;

/**
 * Closes the order list screen when clicked.
 */
class FinishClickListener4 implements View.OnClickListener {
    final OrderManagentAllOrderActivity activity;

    FinishClickListener4(OrderManagentAllOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
