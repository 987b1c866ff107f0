/*
 * Click listener that finishes the given SoleFinancialActivity when the bound view is tapped.
 */
package com.tornerio.ui;

import android.view.View;

class SoleFinancialCloseListener implements View.OnClickListener {
    final SoleFinancialActivity activity;

    SoleFinancialCloseListener(SoleFinancialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
