/*
 * On click, moves the CategoryTabLinear's ViewPager to the page index that was fixed when this
 * listener was built for one tab.
 */
package com.tornerio.view;

import android.view.View;

class CategoryTabLinearClickListener implements View.OnClickListener {

    final CategoryTabLinear tabLinear;
    final int index;

    CategoryTabLinearClickListener(CategoryTabLinear tabLinear, int index) {
        this.tabLinear = tabLinear;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabLinear.viewPager.setCurrentItem(index);
    }
}
