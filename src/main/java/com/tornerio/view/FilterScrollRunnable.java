/*
 * Scrolls the sv_filter ScrollView, found through the owning runnable's scroll view, all the way
 * to its bottom.
 */
package com.tornerio.view;

import android.widget.ScrollView;

import com.example.ui.R;

class FilterScrollRunnable implements Runnable {

    final AutoLayoutScrollRunnable owner;

    FilterScrollRunnable(AutoLayoutScrollRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The cast requires sv_filter to be a ScrollView.
        ScrollView sv = ((ScrollView)owner.scrollView.findViewById(R.id.sv_filter));
        sv.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
