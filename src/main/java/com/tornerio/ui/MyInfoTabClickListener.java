/*
 * Toggles the third-level industry bar of MyInfoMultiActivity. Opening it clears the first- and
 * second-level flags and hides their bars. If a second-level id is set and the third-level list
 * exists but is empty, the bar is hidden again and the list is requested through
 * userService.loadRegion, which reports to the activity's handler. Closing only hides the bar.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.util.AppTools;

class MyInfoTabClickListener implements View.OnClickListener {
    final MyInfoMultiActivity activity;

    MyInfoTabClickListener(MyInfoMultiActivity myInfoMultiActivity) {
        activity = myInfoMultiActivity;
    }

    @Override
    public void onClick(View v) {
        // 三级分类的显示和隐藏
        if (!activity.smallIndustryOpen) {
            activity.smallIndustryOpen = true;
        } else {
            activity.smallIndustryOpen = false;
        }

        // Only one of the three levels is open at a time, because opening this one clears the
        // other two flags.
        if (activity.smallIndustryOpen) {
            activity.bigIndustryOpen = false;
            activity.midIndustryOpen = false;

            activity.smallIndustryBar.setVisibility(View.VISIBLE);
            activity.bigIndustryBar.setVisibility(View.GONE);
            activity.midIndustryBar.setVisibility(View.GONE);

            if (activity.midIndustryId != null &&
                    activity.midIndustryId.length() > 0) {
                // A null list skips loading, as does a filled one; only an existing empty list
                // triggers a request.
                if (activity.smallIndustryList != null && activity.smallIndustryList.size() == 0) {
                    Logger.info("lisa", "=三级行业==>>");
                    // The bar stays hidden while the data is fetched, and also when the network is
                    // down and only a toast is shown.
                    activity.smallIndustryBar.setVisibility(View.GONE);
                    boolean net = AppTools.netWorkAvailable(activity);
                    if (!net) {
                        Toast.makeText(activity, "网络连接不可用,请设置网络", Toast.LENGTH_SHORT).show();
                    } else {
                        // The URL is smallIndustryUrl with the mid-level id appended; for example,
                        // id 12 gives smallIndustryUrl + "12".
                        String url = ApiUrls.smallIndustryUrl + activity.midIndustryId;
                        activity.userService.loadRegion(url, activity.handler);
                    }
                }
            }
        } else {
            activity.smallIndustryBar.setVisibility(View.GONE);
        }
    }
}
