/*
 * Works on MyInfoMultiActivity's open flags and bars for the three industry levels. The answer to
 * the request reaches activity.handler, not this listener.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.galvanix.ichat.util.AppTools;

/**
 * Opens or closes the mid-level industry list. Opening hides the other two levels; when no mid
 * industries are loaded yet for the chosen big industry, they are requested (message 9003 shows
 * them).
 */
class MyInfoMultiClickListener implements View.OnClickListener {
    final MyInfoMultiActivity activity;

    MyInfoMultiClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so a tap while the list is open only hides the bar.
        activity.midIndustryOpen = !activity.midIndustryOpen;
        if (!activity.midIndustryOpen) {
            activity.midIndustryBar.setVisibility(View.GONE);
            return;
        }
        // The other two levels are closed so that only one bar shows at a time.
        activity.bigIndustryOpen = false;
        activity.smallIndustryOpen = false;
        activity.bigIndustryBar.setVisibility(View.GONE);
        activity.smallIndustryBar.setVisibility(View.GONE);
        activity.midIndustryBar.setVisibility(View.VISIBLE);
        if (activity.midIndustryList == null || activity.midIndustryList.size() == 0) {
            // With nothing to show, the bar is hidden again while midIndustryOpen stays true, so
            // the next tap counts as closing.
            activity.midIndustryBar.setVisibility(View.GONE);
            if (!AppTools.netWorkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用,请设置网络", Toast.LENGTH_SHORT).show();
            } else if (activity.bigIndustryId != null && activity.bigIndustryId.length() > 0) {
                activity.bigIndustryOpen = true;
                // The big industry id is appended to the mid-industry address.
                activity.userService.loadCity(ApiUrls.midIndustryUrl + activity.bigIndustryId, activity.handler);
            }
        }
    }
}
