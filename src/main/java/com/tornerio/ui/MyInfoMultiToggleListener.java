/*
 * Toggles the big industry bar on MyInfoMultiActivity. Opening it when a list is loaded shows the
 * bar and closes the mid and small bars, along with their flags. Closing it, or opening it with no
 * list, hides the bar.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.util.AppTools;

class MyInfoMultiToggleListener implements View.OnClickListener {
    final MyInfoMultiActivity activity;

    MyInfoMultiToggleListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag flips first, so the checks below see the new state.
        if (!this.activity.bigIndustryOpen) {
            this.activity.bigIndustryOpen = true;
        } else {
            this.activity.bigIndustryOpen = false;
        }
        // Reached when closing, or when the list is null or empty. An offline device also gets a
        // toast on this path.
        if (!this.activity.bigIndustryOpen || this.activity.bigIndustryList == null || this.activity.bigIndustryList.size() <= 0) {
            if (!AppTools.netWorkAvailable(this.activity)) {
                Toast.makeText(this.activity, "网络连接不可用,请设置网络", Toast.LENGTH_SHORT).show();
            }
            this.activity.bigIndustryBar.setVisibility(View.GONE);
            return;
        }
        this.activity.midIndustryOpen = false;
        this.activity.smallIndustryOpen = false;
        this.activity.bigIndustryBar.setVisibility(View.VISIBLE);
        this.activity.midIndustryBar.setVisibility(View.GONE);
        this.activity.smallIndustryBar.setVisibility(View.GONE);
    }
}
