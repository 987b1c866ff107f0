/*
 * Keeps the indicator dots under the ZM logistics ad pager in step with the page shown.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

class ZMPageChangeListener implements ViewPager.OnPageChangeListener {
    final ZMLogisticsActivity activity;

    ZMPageChangeListener(ZMLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.adList != null) {
            if (activity.adList.size() > 1) {
                // Page positions can exceed the ad count, so the modulo maps them back: with 3
                // ads, position 7 lights dot 1. All dots are reset to icon_222 before the current
                // one gets icon_221, and with one ad or none nothing changes.
                position = position % activity.adList.size();
                for (int i = 0; i < activity.adList.size(); i++) {

                    activity.container.getChildAt(i).setBackgroundResource(
                            R.drawable.icon_222);
                }
                activity.container.getChildAt(position).setBackgroundResource(R.drawable.icon_221);
            }
        }

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // 不需要实现
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // 不需要实现
    }
}
