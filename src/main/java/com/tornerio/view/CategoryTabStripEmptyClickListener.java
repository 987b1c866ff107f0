/*
 * Click listener for a CategoryTabStrip whose onClick has an empty body, so clicks routed to it do
 * nothing.
 */
package com.tornerio.view;

import android.view.View;

class CategoryTabStripEmptyClickListener implements View.OnClickListener {

    final CategoryTabStrip tabStrip;

    CategoryTabStripEmptyClickListener(CategoryTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public void onClick(View v) {

    }
}
