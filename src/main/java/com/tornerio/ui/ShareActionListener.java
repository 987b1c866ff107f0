/*
 * ShareSDK callback for sharing from the business-contact search screen. Completion shows a "sent"
 * toast; cancel and error are only logged.
 */
package com.tornerio.ui;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tornerio.utils.Logger;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final SearchBusinessContactActivity activity;

    ShareActionListener(SearchBusinessContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel is logged under the "kmt" tag and gives the user no feedback.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        Logger.info("kmt", "Cancel");
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> result) {
        Toast.makeText(activity, "已发送", Toast.LENGTH_SHORT).show();
        Logger.info("kmt", "Complete");
    }

    /**
     * The error is logged with its throwable and no toast is shown, so a failed share shows the
     * user nothing.
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Logger.error("kmt", "Error", throwable);

    }
}
