/*
 * Parallax callback for PersonDongTanActivity2's list. Every scroll-state change passes 2.0 to the
 * list's setViewsBounds, while per-item scroll events are ignored.
 */
package com.tornerio.ui;

import android.widget.AbsListView;

import com.tornerio.view.ParallaxScollListView;

class ParallaxScrollListener implements ParallaxScollListView.ParallaxScrollCallback {
    final PersonDongTanActivity2 activity;

    ParallaxScrollListener(PersonDongTanActivity2 activity) {
        this.activity = activity;
    }

    public void onScrollChanged(int scrollState) {
        activity.listView.setViewsBounds(2.0D);
    }

    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
