/*
 * Closes the purchase list screen by finishing the activity when the view this listener is
 * attached to is clicked.
 */
package com.tornerio.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyPurchaseListActivity activity;

    BackClickListener(MyPurchaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
