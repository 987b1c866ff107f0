/*
 * Keeps the purchase image pager swiping on its own and updates the page dots. Page positions can
 * run past the number of images, so they are wrapped onto the image list to pick the dot to
 * highlight.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;

import com.example.ui.R;

class PurchasePageChangeListener implements ViewPager.OnPageChangeListener {
    final PurchaseDetailsActivity purchaseActivity;

    PurchasePageChangeListener(PurchaseDetailsActivity purchaseDetailsActivity) {
        this.purchaseActivity = purchaseDetailsActivity;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
        // Asks the parent not to intercept touches while the pager scrolls, so a scrolling
        // container does not take over a horizontal swipe.
        this.purchaseActivity.viewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        // With no images or a single image there is nothing to switch between, so the dots are
        // left as they are.
        if (this.purchaseActivity.picUrls == null || this.purchaseActivity.picUrls.size() <= 1) {
            return;
        }
        // The position is wrapped onto the image count. With 3 images, page 7 gives 7 % 3 = 1, so
        // the second dot is lit.
        int size = i % this.purchaseActivity.picUrls.size();
        // Every dot is reset to the unselected drawable first, so the dot from the previous page
        // is cleared before the current one is marked.
        for (int index = 0; index < this.purchaseActivity.picUrls.size(); index++) {
            this.purchaseActivity.indicatorLayout.getChildAt(index).setBackgroundResource(R.drawable.icon_222);
        }
        this.purchaseActivity.indicatorLayout.getChildAt(size).setBackgroundResource(R.drawable.icon_221);
    }
}
