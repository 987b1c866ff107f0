package com.tornerio.ui;

import android.view.View;

/**
 * Collapses all three industry picker levels at once and resets their visibility flags, which
 * should stay in step with the layouts.
 */
class MyInfoMultiClickListener2 implements View.OnClickListener {

    final MyInfoMultiActivity activity;

    MyInfoMultiClickListener2(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bigIndustryShowing = false;
        activity.midIndustryShowing = false;
        activity.smallIndustryShowing = false;
        activity.bigIndustryLayout.setVisibility(View.GONE);
        activity.midIndustryLayout.setVisibility(View.GONE);
        activity.smallIndustryLayout.setVisibility(View.GONE);
    }
}
