/*
 * Keeps the banner's dot indicators in step with the ad ViewPager. On each page selection it
 * resets every dot to one drawable and marks the current one with another. Nothing happens with
 * one ad or none.
 */
package com.tornerio.ui.fragment;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;

    HomePageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // 判断是否有多张图片
        if (activity.adsList != null && activity.adsList.size() > 1) {
            // The modulo maps a page position onto an ad index; for example, with 3 ads, page 7
            // gives 7 % 3 = 1, so the second dot is marked.
            int positionOfImage = arg0 % activity.adsList.size();
            for (int i = 0; i < activity.adsList.size(); i++) {
                // This assumes mContainer has at least one child per ad.
                activity.mContainer.getChildAt(i).setBackgroundResource(R.drawable.icon_222);
            }
            // 高亮当前页对应的小圆点
            activity.mContainer.getChildAt(positionOfImage).setBackgroundResource(R.drawable.icon_221);

        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
