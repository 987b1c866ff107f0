/*
 * Plays the parent DevelopHistoryFragment's entry animation on message 0x10: the first left view
 * slides in from the left, and the first right view slides in from the right.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

class DevelopHistoryHandler extends Handler {
    final DevelopHistoryFragment parent;
    DevelopHistoryHandler(DevelopHistoryFragment parent) {
        this.parent = parent;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0x10) {
            if (this.parent.animateFirst) {
                // The flag is cleared before animating, so later 0x10 messages skip the animation.
                this.parent.animateFirst = false;
                this.parent.slideInFromLeft(parent.leftViews.get(0));
                this.parent.slideInFromRight(parent.rightViews.get(0));
            }
        }
    }
}
