/*
 * Decodes the image at the activity's scanImagePath and reports through the activity's handler. A
 * successful decode sends what 300 with the decoded text; otherwise it sends what 303 with a
 * failure string.
 */
package com.tornerio.ui;

import android.os.Message;

class CaptureScanRunnable implements Runnable {

    final MipcaActivityCapture activity;

    CaptureScanRunnable(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        com.google.zxing.Result result = activity.decodeImageFile(activity.scanImagePath);
        if (result != null) {
            Message m = activity.mHandler.obtainMessage();
            m.what = 300;
            m.obj = result.getText();
            activity.mHandler.sendMessage(m);
        } else {
            Message m = activity.mHandler.obtainMessage();
            m.what = 303;
            m.obj = "Scan failed!";
            activity.mHandler.sendMessage(m);
        }
    }
}
