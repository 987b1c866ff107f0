/*
 * A Handler that delivers its messages on the Looper passed in, and keeps a reference to the
 * SoleFinancialActivity it was built for.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ActivityHandler extends Handler {

    private final SoleFinancialActivity activity;

    ActivityHandler(SoleFinancialActivity activity, Looper mainLooper) {
        // Passing the Looper to super ties message delivery to that Looper, not to the thread that
        // builds the handler.
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
