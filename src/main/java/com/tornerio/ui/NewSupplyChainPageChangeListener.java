/*
 * Moves the banner indicator dot when the pager settles. Every dot in indicatorContainer is reset
 * to icon_222, then the dot for the current banner is set to icon_221.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

class NewSupplyChainPageChangeListener implements ViewPager.OnPageChangeListener{

    final NewSupplyChainActivity activity;

    NewSupplyChainPageChangeListener(NewSupplyChainActivity activity){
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
        if (activity.bannerList != null && activity.bannerList.size() > 1) {
            // Positions wrap modulo the banner count; e.g. 4 banners and position 6 select dot 2.
            // With one banner or none, the dots stay as they are.
            pagePostion = arg0 % activity.bannerList.size();
        } else {
            return;
        }
        for (int i = 0; i < activity.bannerList.size(); i++) {
            activity.indicatorContainer.getChildAt(i).setBackgroundResource(R.drawable.icon_222);
        }
        //判断哪一个点被选中
        activity.indicatorContainer.getChildAt(pagePostion).setBackgroundResource(R.drawable.icon_221);
    }
}
