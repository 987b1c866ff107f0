package com.tornerio.ui;

import android.view.View;

// Hide all filter panels
class HideFilterPanelClickListener implements View.OnClickListener {

    final MyInfoMultiActivity activity;

    HideFilterPanelClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the open flags together with the views so the next toggle starts from the closed
     * state.
     */
    @Override
    public void onClick(View v) {
        activity.flag = false;
        activity.flag2 = false;
        activity.flag3 = false;
        activity.bigIndustryBar.setVisibility(View.GONE);
        activity.midIndustryBar.setVisibility(View.GONE);
        activity.smallIndustryBar.setVisibility(View.GONE);
    }
}
