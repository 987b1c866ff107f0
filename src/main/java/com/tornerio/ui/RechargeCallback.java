/*
 * Loads one page of recharge records into RechargeDetailActvity. Page 1 replaces the list and
 * hides the whole pull list when empty, while later pages append. The footer shows only while a
 * page returned records. On error, the page index is stepped back by one, never below 1.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.RechargeResponse;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;

class RechargeCallback extends ResponseCallback<RechargeResponse> {
    final RechargeDetailActvity activity;

    RechargeCallback(RechargeDetailActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RechargeResponse response) {
        // A null reply or record list leaves the screen unchanged, and the pull listeners are not
        // re-armed.
        if (response == null || response.getRechargeList() == null)
            return;

        activity.loadedRecords = (ArrayList) response.getRechargeList();

        // An empty later page skips the clear but still falls through, appending nothing and
        // hiding the footer.
        if (activity.loadedRecords == null || activity.loadedRecords.size() <= 0) {
            if (activity.pageIndex == 1) {
                activity.pullDownView.setVisibility(View.GONE);

                return;
            }
        } else {
            if (activity.pageIndex == 1) {
                if (activity.rechargeList != null)
                    activity.rechargeList.clear();
            }
        }

        activity.pullDownView.setVisibility(View.VISIBLE);

        activity.rechargeList.addAll(activity.loadedRecords);
        activity.adapter.notifyDataSetChanged();

        if (activity.loadedRecords == null
                || activity.loadedRecords.size() == 0) {
            // 不能继续上拉
            activity.pullDownView.hideFooter();
        } else {
            // 可以上拉
            activity.pullDownView.showFooter();
        }
        if (activity.adapter != null) {
            activity.up_down_listener();
        }
    }

    @Override
    public void onError() {
        // Example: a failure while loading page 3 sets pageIndex back to 2, while page 1 stays 1.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        if (activity.adapter != null) {
            activity.up_down_listener();
        }
    }
}
