/*
 * Handles a purchase check response. A null or empty body shows a match-failure toast and closes
 * the activity, while any other body resets the activity's retry counter and is logged. Errors
 * leave the screen unchanged.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.util.StringUtils;

// Purchase check callback
class PurchaseCheckCallback extends ResponseCallback<String> {

    final PurchaseCheckActivity activity;

    PurchaseCheckCallback(PurchaseCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String data) {
        if (StringUtils.isEmpty(data)) {
            Toast.makeText(activity, "匹配失败", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // A non-empty answer counts as success, so the retry count starts again from zero.
            activity.retryCount = 0;
            Logger.log("yyc", "result==========" + data);
        }
    }
}
