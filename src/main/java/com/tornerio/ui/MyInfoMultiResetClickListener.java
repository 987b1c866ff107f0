/*
 * On click, resets the activity's industry pickers: the three open flags go back to false and the
 * big, mid and small industry bars are hidden, so each flag and its bar stay in step.
 */
package com.tornerio.ui;

import android.view.View;

class MyInfoMultiResetClickListener implements View.OnClickListener {
    final MyInfoMultiActivity activity;

    MyInfoMultiResetClickListener(MyInfoMultiActivity myInfoMultiActivity) {
        this.activity = myInfoMultiActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bigIndustryOpen = false;
        this.activity.midIndustryOpen = false;
        this.activity.smallIndustryOpen = false;
        // Hidden with GONE, so the layouts also take no space.
        this.activity.bigIndustryBar.setVisibility(View.GONE);
        this.activity.midIndustryBar.setVisibility(View.GONE);
        this.activity.smallIndustryBar.setVisibility(View.GONE);
    }

}
