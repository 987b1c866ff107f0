/*
 * Switches the selected first-level category tab on the activity that owns the adapter.
 */
package com.tornerio.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final CategoryListAdapter owner;
    final int index;

    TabClickListener(CategoryListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected does nothing. Otherwise the selected result and
        // first position are reset, the content layout is emptied and the adapter is refreshed.
        // restoreSelection runs last, once the new index is in place.
        if (owner.activity.selectedFirstIndex == index) {
            return;
        }
        owner.activity.selectedSearchResult = null;
        owner.activity.selectedFirstIndex = index;
        owner.activity.firstPosition = 0;
        owner.activity.contentLayout.removeAllViews();
        owner.activity.categoryAdapter.notifyDataSetChanged();
        owner.activity.restoreSelection();
    }
}
