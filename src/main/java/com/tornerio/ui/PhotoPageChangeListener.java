/*
 * Copies the pager's selected page index into the activity's position field. Scroll progress and
 * scroll-state events are ignored, so position changes only when the pager reports a newly
 * selected page.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps the photo screen's position on the page shown, so delete acts on that photo.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PhotoPageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The value is the pager's adapter index, starting at 0.
        activity.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
