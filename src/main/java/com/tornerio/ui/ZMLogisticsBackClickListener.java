/*
 * Finishes the logistics activity whenever the view this listener is attached to is clicked.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * 物流页-返回
 */
class   ZMLogisticsBackClickListener implements View.OnClickListener {

    final ZMLogisticsActivity activity;

    ZMLogisticsBackClickListener(ZMLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
