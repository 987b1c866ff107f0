/*
 * Highlights the indicator dot under the home product banner that matches the selected ViewPager
 * page.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

class HomeFindProductPageListener implements ViewPager.OnPageChangeListener {
    final HomeFindProductFragment fragment;

    HomeFindProductPageListener(HomeFindProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int arg0) {
        //更新点,ViewPager的Item下标是从0开始的，然而循环到最后时，下标会从0计算，所以要取余(arg0 % adList.size())
        if (fragment.adList == null || fragment.adList.size() <= 1) return;
        // The page index wraps modulo the ad count, so with 4 ads, page 9 maps to dot 1. All dots
        // are first reset to icon_222, then that one dot gets icon_221.
        int realindex = arg0 % fragment.adList.size();
        // mContainer must have at least adList.size() children, otherwise getChildAt returns null.
        for (int i = 0; i < fragment.adList.size(); i++) {
            fragment.mContainer.getChildAt(i).setBackgroundResource(R.drawable.icon_222);
        }
        fragment.mContainer.getChildAt(realindex).setBackgroundResource(R.drawable.icon_221);

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
