/*
 * Ends the scan screen's progress dialog, then either passes decoded text on for handling or shows
 * an error text as a toast.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CaptureHandler extends Handler {
    final MipcaActivityCapture capture;

    CaptureHandler(MipcaActivityCapture capture) {
        this.capture = capture;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs before the switch, so every message ends the progress dialog, including unknown
        // codes.
        this.capture.progressDialog.dismiss();
        switch (msg.what) {
            case 300:
                // Code 300 hands the decoded text to the activity together with the bitmap the
                // activity holds in scanBitmap.
                this.capture.handleResultText((String) msg.obj, this.capture.scanBitmap);
                return;
            case 303:
                Toast.makeText(this.capture, (String) msg.obj, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
