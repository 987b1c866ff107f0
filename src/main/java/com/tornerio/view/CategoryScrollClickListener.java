/*
 * Click listener for a CategoryHorizontalScrollView that checks whether the view's context is a
 * SearchByCompanyOrProductOrContasctsActivity and then reads that activity's clickLocked flag.
 */
package com.tornerio.view;

import android.view.View;

import com.tornerio.ui.SearchByCompanyOrProductOrContasctsActivity;

class CategoryScrollClickListener implements View.OnClickListener {

    final CategoryHorizontalScrollView categoryScrollView;

    CategoryScrollClickListener(CategoryHorizontalScrollView horizontalScrollView) {
        this.categoryScrollView = horizontalScrollView;
    }

    @Override
    public void onClick(View v) {
        // instanceof is false for a null context, so the cast below is only reached with a real
        // activity.
        if(categoryScrollView.getContext() instanceof SearchByCompanyOrProductOrContasctsActivity) {
            SearchByCompanyOrProductOrContasctsActivity activity = (SearchByCompanyOrProductOrContasctsActivity) categoryScrollView.getContext();
            if(activity != null && activity.clickLocked) {
            }
        }

    }
}
