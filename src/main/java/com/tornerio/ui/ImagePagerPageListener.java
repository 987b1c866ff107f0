/*
 * Keeps ImagePagerActivity's indicator in step with the pager. Only page selection is handled: it
 * records the index, refreshes the dot adapter and updates the counter.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

class ImagePagerPageListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePagerPageListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.selectedIndex = arg0;
        activity.dotAdapter.notifyDataSetInvalidated();
        // The counter counts from one, so the third of five images (index 2) reads "3/5".
        activity.pageCounter.setText((arg0 + 1) + "/" + activity.imageList.size());
    }
}
