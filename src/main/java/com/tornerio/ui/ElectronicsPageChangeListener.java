/*
 * Keeps the electronics ad banner's indicator dots in step with the ViewPager's selected page.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

class ElectronicsPageChangeListener implements ViewPager.OnPageChangeListener {
    final ElectronicsActivity activity;

    ElectronicsPageChangeListener(ElectronicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        // With one ad or none there is no dot to move. Otherwise the page index is reduced modulo
        // the ad count, so page 7 with 3 ads selects dot 1.
        if (activity.adDataList == null || activity.adDataList.size() <= 1) return;
        //选择点随着滑动变化
        activity.selectDot(arg0 % activity.adDataList.size());
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
