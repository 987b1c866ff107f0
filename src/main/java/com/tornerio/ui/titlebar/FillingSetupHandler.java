/*
 * Main-thread handler for FillingAccountSetupActivity; it reacts only to the connection-timeout
 * message by closing a visible loading dialog and showing a toast.
 */
package com.tornerio.ui.titlebar;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;

/**
 * Handler - FillingAccountSetupActivity
 */
class FillingSetupHandler extends Handler {

    final FillingAccountSetupActivity activity;

    FillingSetupHandler(FillingAccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every other message code falls through and is ignored.
        if (msg.what == HandlerConstant.CONNECT_TIME_OUT) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        }
    }
}
