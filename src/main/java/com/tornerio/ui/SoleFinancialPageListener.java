/*
 * Keeps the indicator dots of SoleFinancialActivity in step with its ad pager. On each page
 * selection it resets every dot to one drawable and marks the current ad's dot with another.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

class SoleFinancialPageListener implements ViewPager.OnPageChangeListener {
    final SoleFinancialActivity activity;

    SoleFinancialPageListener(SoleFinancialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With zero or one ad, the indicators are left unchanged.
        if(this.activity.adList != null && this.activity.adList.size() > 1) {
            // The pager position is reduced modulo the ad count, so positions beyond the list
            // still map to a dot; for example, position 7 with 3 ads marks dot 1.
            int m = position % this.activity.adList.size();

            int i;
            for(i = 0; i < this.activity.adList.size(); ++i) {
                this.activity.container.getChildAt(i).setBackgroundResource(R.drawable.icon_222);
            }

            this.activity.container.getChildAt(m).setBackgroundResource(R.drawable.icon_221);

        }
    }
}
