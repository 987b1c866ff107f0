/*
 * Finishes the recharge activity on any click of the view this listener is set on.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * 充值页点击返回
 */
class   RechargeBackClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeBackClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
