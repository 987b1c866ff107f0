/*
 * Hides all three industry picker bars (big, middle, small) and clears the matching open flags on
 * the activity. Chosen ids and the shown text are left as they are, so collapsing never undoes a
 * selection.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Collapses all three industry picker levels at once and resets their visibility flags, which
 * should stay in step with the layouts.
 */
class MyInfoMultiCollapseClickListener implements View.OnClickListener {

    final MyInfoMultiActivity activity;

    MyInfoMultiCollapseClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bigIndustryOpen = false;
        activity.midIndustryOpen = false;
        activity.smallIndustryOpen = false;
        activity.bigIndustryBar.setVisibility(View.GONE);
        activity.midIndustryBar.setVisibility(View.GONE);
        activity.smallIndustryBar.setVisibility(View.GONE);
    }
}
