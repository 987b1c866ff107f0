/*
 * Moves the page indicator dots of SelectBottomItemIndustryActivity to the selected ad page; the
 * scroll callbacks do nothing.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

/**
 * Updates the page dots of SelectBottomItemIndustryActivity when a page is selected.
 */
class IndustryPageChangeListener implements ViewPager.OnPageChangeListener {

    final SelectBottomItemIndustryActivity activity;

    IndustryPageChangeListener(SelectBottomItemIndustryActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onPageScrollStateChanged(int p0) {
    }

    @Override
    public void onPageScrolled(int p0, float p1, int p2) {
    }

    @Override
    public void onPageSelected(int p0) {

        if (activity.adsList.size() > 1) { // 多张才切换
            // The page index is wrapped by the ad count, e.g. 4 ads and page 6 give dot 2; with
            // one ad or none nothing changes, which also avoids a modulo by zero.
            activity.updateDots(p0 % activity.adsList.size());
        }
    }
}
