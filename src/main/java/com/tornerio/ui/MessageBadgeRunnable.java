/*
 * Shows the count on the fragment's badge view when run, usually after being posted to the UI
 * thread. It does nothing if the fragment's badge view is null.
 */
package com.tornerio.ui;

import android.view.View;

class MessageBadgeRunnable implements Runnable {
    final int count;
    final MessageFragment messageFragment;

    MessageBadgeRunnable(MessageFragment messageFragment2, int i) {
        this.messageFragment = messageFragment2;
        this.count = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.messageFragment.kefuDot == null) {
            return;
        }
        // The badge is made visible here as well as given its text, so a badge hidden earlier
        // reappears once there is a count to show.
        this.messageFragment.kefuDot.setVisibility(View.VISIBLE);
        this.messageFragment.kefuDot.setText(String.valueOf(this.count));
    }
}
