/*
 * Click listener for a CategoryTabLinear whose onClick has an empty body, so clicks routed to it
 * do nothing.
 */
package com.tornerio.view;

import android.view.View;

class CategoryTabLinearEmptyClickListener implements View.OnClickListener {

    final CategoryTabLinear tabLinear;

    CategoryTabLinearEmptyClickListener(CategoryTabLinear tabLinear) {
        this.tabLinear = tabLinear;
    }

    @Override
    public void onClick(View v) {

    }
}
