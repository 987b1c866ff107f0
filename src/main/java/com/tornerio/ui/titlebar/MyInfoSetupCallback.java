/*
 * Shows a system notification with the outcome of a profile update from MyInfosetupActivity; a
 * failed request does nothing at all.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * 个人资料更新回调 - MyInfosetupActivity
 */
class MyInfoSetupCallback extends ResponseCallback<String> {

    final MyInfosetupActivity activity;

    MyInfoSetupCallback(MyInfosetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String result) {
        // Both "1" and "-1" count as success; any other reply, including null, gives the failure
        // text.
        CommonUtils.showNotification(
                ("1".equals(result) || "-1".equals(result)) ?
                        activity.getResources().getString(R.string.myinfo_update_successfully) :
                        activity.getResources().getString(R.string.myinfo_update_failure),
                activity);
    }
}
