/*
 * Shares state with MyScrollView through its scrollY and listener fields, where scrollY holds the
 * offset last seen. Each message either stores a changed offset and polls again, or reports the
 * settled offset once. Polling stops by itself when the offset stops changing.
 */
package com.tornerio.view;

import android.os.Handler;
import android.os.Message;

/**
 * Follows a MyScrollView after the finger is lifted: while the offset still changes (a fling) it
 * checks again 20 ms later; once the offset stays put, the final offset goes to the listener.
 */
class ScrollStopHandler extends Handler {
    final MyScrollView scrollView;

    ScrollStopHandler(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        int current = scrollView.getScrollY();
        if (current != scrollView.scrollY) {
            scrollView.scrollY = current;
            sendMessageDelayed(obtainMessage(), 20);
        } else if (scrollView.listener != null) {
            scrollView.listener.onScroll(current);
        }
    }
}
