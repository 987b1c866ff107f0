/*
 * On click, moves the CategoryTabStrip's ViewPager to the page index that was fixed when this
 * listener was built for one tab.
 */
package com.tornerio.view;

import android.view.View;

class CategoryTabStripClickListener implements View.OnClickListener {

    final CategoryTabStrip tabStrip;
    final int index;

    CategoryTabStripClickListener(CategoryTabStrip tabStrip, int index) {
        this.tabStrip = tabStrip;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabStrip.viewPager.setCurrentItem(index);
    }
}
