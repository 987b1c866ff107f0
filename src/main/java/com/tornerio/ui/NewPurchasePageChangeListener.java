/*
 * Page listener for the ad pager of NewPurchaseTimelyActivity. Only onPageSelected does work: it
 * restyles the dots in indicatorContainer so that the dot for the shown picture is the only one
 * highlighted. Scroll callbacks are left empty.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

/**
 * Moves the highlighted dot under the ad banner of the timely-purchase page to the shown picture.
 */
class NewPurchasePageChangeListener implements ViewPager.OnPageChangeListener {
    final NewPurchaseTimelyActivity activity;

    NewPurchasePageChangeListener(NewPurchaseTimelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A single picture has no dots.
        if (activity.adList == null || activity.adList.size() <= 1) {
            return;
        }
        // The pager position may run past the picture count, and the modulo maps it onto a dot.
        // For example, position 7 with 3 pictures lights dot 1.
        int index = position % activity.adList.size();
        // Every dot is reset to the plain look first, so only one stays highlighted. This relies
        // on indicatorContainer having at least adList.size() children.
        for (int i = 0; i < activity.adList.size(); i++) {
            activity.indicatorContainer.getChildAt(i).setBackgroundResource(R.drawable.icon_222);
        }
        activity.indicatorContainer.getChildAt(index).setBackgroundResource(R.drawable.icon_221);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
