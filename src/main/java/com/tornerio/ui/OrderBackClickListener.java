/*
 * Closes the order management screen when the attached view is clicked, by finishing the activity
 * it was given.
 */
package com.tornerio.ui;

import android.view.View;

class OrderBackClickListener implements View.OnClickListener {
    final OrderManagementActivity activity;

    OrderBackClickListener(OrderManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
