/*
 * Handles a tap on a first-level category row for either of two category screens, depending on
 * which constructor built it. Exactly one adapter field is set, and onClick picks its branch by
 * whether listAdapter is null.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Tap on a first-level category row: marks it selected and rebuilds the second- and third-level
 * tag groups beneath it (CategorySeleteActivity through CategoryListAdapter,
 * CategorySeleteNextActivity through CategoryAdapter).
 */
class CategoryItemClickListener implements View.OnClickListener {
    private CategoryListAdapter listAdapter;
    private CategoryAdapter nextAdapter;
    private final int position;

    CategoryItemClickListener(CategoryListAdapter adapter, int position) {
        this.listAdapter = adapter;
        this.position = position;
    }

    CategoryItemClickListener(CategoryAdapter adapter, int position) {
        this.nextAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listAdapter != null) {
            CategorySeleteActivity activity = listAdapter.activity;
            // A repeated tap on the selected row returns early, so the lower levels are not
            // cleared or rebuilt.
            if (activity.selectedFirstIndex == position) {
                return;
            }
            activity.selectedFirstIndex = position;
            listAdapter.notifyDataSetChanged();
            // Old tag groups and lower-level choices are cleared before restoreSelection rebuilds
            // them, so no stale second or third category survives a change of first level.
            activity.contentLayout.removeAllViews();
            activity.secondCategory = null;
            activity.thirdCategory = null;
            activity.restoreSelection();
        } else {
            CategorySeleteNextActivity activity = nextAdapter.activity;
            if (activity.selectedPosition == position) {
                return;
            }
            activity.selectedPosition = position;
            nextAdapter.notifyDataSetChanged();
            activity.contentLayout.removeAllViews();
            activity.selectedSecond = null;
            activity.selectedThird = null;
            activity.loadSubCategories();
        }
    }
}
