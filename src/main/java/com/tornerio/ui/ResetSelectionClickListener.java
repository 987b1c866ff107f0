/*
 * Resets MyInfoMultiActivity's three industry levels (large, middle and small) to the same "点击选择"
 * prompt when the attached view is clicked.
 */
package com.tornerio.ui;

import android.view.View;

class ResetSelectionClickListener implements View.OnClickListener {
    final MyInfoMultiActivity activity;

    ResetSelectionClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bigIndustryTv.setText("点击选择");
        activity.midIndustryTv.setText("点击选择");
        activity.smallIndustryTv.setText("点击选择");
    }
}
