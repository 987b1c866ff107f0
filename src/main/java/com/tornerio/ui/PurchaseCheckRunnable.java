/*
 * Paces the purchase check animation and must run off the UI thread, because it sleeps. For each
 * of supplierCount steps it waits, records the count done in retryCount, and posts message 101
 * with an animation frame index. It then posts message 100 with a three-second delay.
 */
package com.tornerio.ui;

import android.os.Message;

class PurchaseCheckRunnable implements Runnable {

    final PurchaseCheckActivity activity;

    PurchaseCheckRunnable(PurchaseCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.supplierCount; i++) {

            // Every 20th step, starting with the first (i = 0, 20, 40), waits 1000 ms; the other
            // steps wait 500 ms.
            switch (i % 20) {
                case 0:
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
            }

            activity.retryCount = i + 1;
            // Indices 0 to 19 are used as they are, then i % 19 wraps. For example, i = 20 gives 1
            // and i = 38 gives 0.
            activity.animationIndex = i <= 19 ? i : i % 19;

            Message msg = activity.handler.obtainMessage(101);
            msg.obj = activity.animationIndex;
            msg.sendToTarget();

        }

        activity.handler.sendEmptyMessageDelayed(100,3000);
    }
}
