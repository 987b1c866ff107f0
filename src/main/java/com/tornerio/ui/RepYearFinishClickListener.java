/*
 * Click handler that finishes the RepYearActivity it holds, whichever view it is attached to.
 */
package com.tornerio.ui;

import android.view.View;

class RepYearFinishClickListener implements View.OnClickListener {
    final RepYearActivity activity;

    RepYearFinishClickListener(RepYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
