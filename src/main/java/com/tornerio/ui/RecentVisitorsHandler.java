/*
 * On message code 10006, builds the current user's access-record URL and loads it into the
 * activity's userService; other messages are ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;

class RecentVisitorsHandler extends Handler {

    final RecentVisitorsActivity activity;

    /**
     * Created with no Looper argument, so it handles messages on the thread that constructs it.
     */
    RecentVisitorsHandler(RecentVisitorsActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10006) {
            String userId = CurrentUser.getInstance().userCustomerId;
            String thisUrl = ApiUrls.accessRecordByUserCustomerIdUrl + userId;
            activity.userService.loadUrl(thisUrl);
        }
    }
}
