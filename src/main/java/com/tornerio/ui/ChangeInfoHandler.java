/*
 * Handler for the change-info screen that finishes the activity on message code 0x10 and ignores
 * every other message.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

class ChangeInfoHandler extends Handler {
    final ChangeInfoActivity activity;

    ChangeInfoHandler(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0x10) {
            activity.finish();
        }
    }

}
