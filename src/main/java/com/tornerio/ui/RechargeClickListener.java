/*
 * Opens the recharge detail screen whenever the attached view is clicked; the clicked view itself
 * is not inspected.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RechargeDetailActvity.class);
        activity.startActivity(intent);
    }
}
