/*
 * Listens for a broadcast whose action is "receiver_reflsh_industry" and reloads the activity's
 * exhibition index. Any other action is ignored.
 */
package com.tornerio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvanix.ichat.util.StringUtils;

class IndustryRefreshReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    IndustryRefreshReceiver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringUtils.isEmpty(intent.getAction().trim())) {
            return;
        }
        if ("receiver_reflsh_industry".equals(intent.getAction())) {
            // dataLoaded is cleared first, so it reads false on the activity while
            // loadZhanHuiIndex runs.
            this.activity.dataLoaded = false;
            this.activity.loadZhanHuiIndex();
        }
    }
}
