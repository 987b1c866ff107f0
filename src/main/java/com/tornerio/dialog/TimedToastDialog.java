/*
 * Non-cancelable dialog pinned to the bottom of the screen that acts as a toast. setMessage sets
 * its text, and dismissAfter shows it and then closes it after the given delay.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TimedToastDialog extends Dialog {
    private ScheduledExecutorService scheduler;

    public TimedToastDialog(Context context) {
        super(context, R.style.custom_dialog);
        // Each dialog gets one scheduler thread, and the DismissRunnable it runs calls dismiss
        // from that thread rather than the UI thread.
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_dialog, null);

        setCancelable(false);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void dismissAfter(long millis) {
        // Scheduling happens before show, so the delay is counted from this call.
        scheduler.schedule(new DismissRunnable(this), millis, TimeUnit.MILLISECONDS);
        show();
    }

    public void setMessage(CharSequence message) {
        ((TextView) findViewById(R.id.progress_dialog_msg)).setText(message);
    }
}
