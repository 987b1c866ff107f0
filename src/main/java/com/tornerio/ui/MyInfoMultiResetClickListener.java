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
        this.activity.flag = false;
        this.activity.flag2 = false;
        this.activity.flag3 = false;
        // 8 is View.GONE, so the hidden layouts also take no space.
        this.activity.bigIndustryBar.setVisibility(8);
        this.activity.midIndustryBar.setVisibility(8);
        this.activity.smallIndustryBar.setVisibility(8);
    }

}
