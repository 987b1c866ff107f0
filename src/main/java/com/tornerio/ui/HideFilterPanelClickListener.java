/*
 * Closes all three industry filter bars by clearing the three open flags and hiding the matching
 * bars, so the activity's flags and views agree.
 */
package com.tornerio.ui;

import android.view.View;

// Hide all filter panels
class HideFilterPanelClickListener implements View.OnClickListener {

    final MyInfoMultiActivity activity;

    HideFilterPanelClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bigIndustryOpen = false;
        activity.midIndustryOpen = false;
        activity.smallIndustryOpen = false;
        // GONE rather than INVISIBLE, so the bars take no layout space.
        activity.bigIndustryBar.setVisibility(View.GONE);
        activity.midIndustryBar.setVisibility(View.GONE);
        activity.smallIndustryBar.setVisibility(View.GONE);
    }
}
