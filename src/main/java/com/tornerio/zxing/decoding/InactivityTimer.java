/*
 * Schedules activity.finish on the main looper five minutes ahead. Each onActivity call cancels
 * the pending task and schedules it again, and shutdown cancels it.
 */
package com.tornerio.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan, so the camera is not left running.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        // The countdown starts as soon as the timer is made.
        onActivity();
    }

    /** Something happened on the screen: the five minutes start again. */
    public void onActivity() {
        // Removing first keeps at most one finish task pending.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    /** The screen is closing: the timer stops. */
    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
