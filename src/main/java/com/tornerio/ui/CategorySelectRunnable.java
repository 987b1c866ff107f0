/*
 * Shows category search results on the CategorySeleteActivity reached through a
 * CategorySearchRunnable. It creates or refreshes the result adapter and switches the screen from
 * the selected-category area to the results area. If there are no results it shows the no-result
 * view instead, and it always dismisses the loading dialog at the end.
 */
package com.tornerio.ui;

import android.view.View;

class CategorySelectRunnable implements Runnable {
    final CategorySearchRunnable searchRunnable;

    CategorySelectRunnable(CategorySearchRunnable categorysearchrunnable) {
        super();
        searchRunnable = categorysearchrunnable;
    }

    @Override
    public void run() {
        CategorySeleteActivity activity = searchRunnable.activity;
        // The adapter is created and attached only on the first run; later searches only notify
        // the existing adapter that its data changed.
        if(activity.searchAdapter==null) {
            activity.searchAdapter = activity.createSearchAdapter();
            activity.searchResultList.setAdapter(activity.searchAdapter);
        }else {
            activity.searchAdapter.notifyDataSetChanged();
        }
        activity.searchResultArea.setVisibility(View.VISIBLE);
        activity.searchResultList.setVisibility(View.VISIBLE);
        activity.rightTitleText.setVisibility(View.GONE);
        activity.selectedArea.setVisibility(View.GONE);
        // With zero results the list that was just made visible is hidden again and noResultView
        // takes its place.
        if(activity.searchResults.size()<1){
            activity.searchResultList.setVisibility(View.GONE);
            activity.noResultView.setVisibility(View.VISIBLE);
            activity.selectedArea.setVisibility(View.GONE);
        }
        activity.loadingDialog.dismiss();
    }
}
