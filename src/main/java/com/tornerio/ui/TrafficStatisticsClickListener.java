/*
 * A click handler whose only act is to finish the activity it holds, so any view it is set on
 * closes that screen.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Closes the traffic statistics screen when its back arrow is tapped.
 */
class TrafficStatisticsClickListener implements View.OnClickListener {
    final TrafficStatisticsActivity activity;

    TrafficStatisticsClickListener(TrafficStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
