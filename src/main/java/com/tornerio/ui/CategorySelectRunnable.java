package com.tornerio.ui;

/**
 * Shows the category search results, creating the adapter on the first run and refreshing it
 * afterwards.
 */
class CategorySelectRunnable implements Runnable {
    final CategorySearchRunnable searchRunnable;

    CategorySelectRunnable(CategorySearchRunnable categorysearchrunnable) {
        super();
        searchRunnable = categorysearchrunnable;
    }

    @Override
    public void run() {
        CategorySeleteActivity activity = searchRunnable.activity;
        if(activity.searchAdapter==null) {
            activity.searchAdapter = activity.createSearchAdapter();
            activity.searchResultList.setAdapter(activity.searchAdapter);
        }else {
            activity.searchAdapter.notifyDataSetChanged();
        }
        activity.searchResultArea.setVisibility(0);
        activity.searchResultList.setVisibility(0);
        activity.rightTitleText.setVisibility(8);
        activity.selectedArea.setVisibility(8);
        // With no results, the list is hidden and the no-result view is shown instead.
        if(activity.searchResults.size()<1){
            activity.searchResultList.setVisibility(8);
            activity.noResultView.setVisibility(0);
            activity.selectedArea.setVisibility(8);
        }
        // The loading dialog is dismissed on every path, including the case with no results.
        activity.loadingDialog.dismiss();
    }
}
