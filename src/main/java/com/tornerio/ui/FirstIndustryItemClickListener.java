/*
 * Handles a tap in the first-level industry grid of SelectIndustryActivity. The tapped
 * CategoryBean's id and name become the chosen first level, the grid is asked to redraw, and the
 * next level is loaded for that id.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.CategoryBean;

class FirstIndustryItemClickListener implements AdapterView.OnItemClickListener {
    final SelectIndustryActivity activity;

    FirstIndustryItemClickListener(SelectIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CategoryBean bean = activity.industryList.get(position);
        // The grid highlights the item whose name equals firstIndustryName. The redraw requested
        // here moves the highlight to the pick.
        activity.industryAdapter.notifyDataSetChanged();
        // Setting the fields after notifyDataSetChanged still takes effect, because the grid
        // redraws later on the UI thread, after this method returns.
        activity.firstIndustryId = bean.getIndustryId();
        activity.firstIndustryName = bean.getIndustryName();
        // Loads the next level for the chosen id.
        activity.loadIndustryHierarchy();
    }
}
