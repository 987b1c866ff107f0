/*
 * Runnable that dismisses its TimedToastDialog, which schedules it to run after a delay.
 */
package com.tornerio.dialog;

class DismissRunnable implements Runnable {
    final TimedToastDialog dialog;

    DismissRunnable(TimedToastDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
