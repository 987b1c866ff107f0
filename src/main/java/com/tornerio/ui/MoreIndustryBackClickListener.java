/*
 * Click listener that finishes its MoreIndrstryActivity on any click, whichever view was pressed.
 */
package com.tornerio.ui;

import android.view.View;

class MoreIndustryBackClickListener implements View.OnClickListener {
    final MoreIndrstryActivity activity;

    MoreIndustryBackClickListener(MoreIndrstryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
