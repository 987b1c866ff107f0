/*
 * Scrolls the searchScrollView of the owner's business screen to its top, using fullScroll with
 * FOCUS_UP, each time it is run.
 */
package com.tornerio.ui;

import android.view.View;

class ScrollToTopRunnable implements Runnable {

    final GroupBusinessHandler owner;

    ScrollToTopRunnable(GroupBusinessHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.business.searchScrollView.fullScroll(View.FOCUS_UP);
    }
}
