/*
 * Closes the leave-message screen when the bound view is tapped.
 */
package com.tornerio.ui;

import android.view.View;

class LeaveMessageClickListener implements View.OnClickListener {
    LeaveMessageActivity activity;

    LeaveMessageClickListener(LeaveMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
