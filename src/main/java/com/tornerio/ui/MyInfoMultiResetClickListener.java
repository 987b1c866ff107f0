package com.tornerio.ui;

import android.view.View;

/**
 * Clears the three industry flags and hides all three industry pickers, returning the selection to
 * its initial state.
 */
class MyInfoMultiResetClickListener implements View.OnClickListener {
    final MyInfoMultiActivity activity;

    MyInfoMultiResetClickListener(MyInfoMultiActivity myInfoMultiActivity) {
        this.activity = myInfoMultiActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.flagU = false;
        this.activity.flagV = false;
        this.activity.flagX = false;
        // 8 is View.GONE, so the hidden layouts also take no space.
        this.activity.bigIndustryLayout.setVisibility(8);
        this.activity.midIndustryLayout.setVisibility(8);
        this.activity.smallIndustryLayout.setVisibility(8);
    }

}
