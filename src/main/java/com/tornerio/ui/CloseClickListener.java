/*
 * Closes RechargeDetailActvity on any click of the view it is attached to, without setting a
 * result.
 */
package com.tornerio.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final RechargeDetailActvity activity;

    CloseClickListener(RechargeDetailActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
