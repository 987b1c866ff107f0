/*
 * Click handler that asks the given pager adapter's slideHide callback to hide the guide.
 */
package com.tornerio.adapter;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener{
    final WelcomleViewPagerAdapter pagerAdapter;

    GuideStartClickListener(WelcomleViewPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        pagerAdapter.slideHide.hideGuide();
    }
}
