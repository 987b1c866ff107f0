/*
 * OnTouchListener set on PurchaseDetailsActivity's viewPager.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the picture banner keep the quote list from taking the swipe, so the pictures can be
 * paged sideways; the touch itself is left to the pager.
 */
class BannerTouchListener implements View.OnTouchListener {
    final PurchaseDetailsActivity activity;

    BannerTouchListener(PurchaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs on every touch event, so interception stays blocked for the whole gesture;
        // returning false lets the event go on to the pager.
        activity.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
