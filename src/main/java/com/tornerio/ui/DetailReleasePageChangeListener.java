/*
 * Moves the banner indicator dot when the ad pager settles on a page. Every dot in containerLayout
 * is reset to icon_222, then the dot for the current ad is set to icon_221.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

class DetailReleasePageChangeListener implements ViewPager.OnPageChangeListener {

    final DetailRelaseActivity activity;

    DetailReleasePageChangeListener(DetailRelaseActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {  //滚动状态改变时执行
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {  //滚动过程中执行
    }

    @Override
    public void onPageSelected(int arg0) {  //滚动完成时执行
        int pagePostion;
        if (activity.adDataList != null && activity.adDataList.size() > 1) {
            // Pager positions wrap modulo the ad count; e.g. 3 ads and position 7 select dot 1.
            // With one ad or none, the dots are left unchanged.
            pagePostion = arg0 % activity.adDataList.size();
        } else {
            return;
        }
        //  设置当前的选中指示器，以及未选中指示器
        //  循环点点集合，进行判断选中和未选中
        for (int i = 0; i < activity.adDataList.size(); i++) {
            // containerLayout must hold at least one child per ad, in ad order, for these indexes
            // to match.
            activity.containerLayout.getChildAt(i).setBackgroundResource(R.drawable.icon_222);
        }
        //判断哪一个点被选中
        activity.containerLayout.getChildAt(pagePostion).setBackgroundResource(R.drawable.icon_221);
    }
}
