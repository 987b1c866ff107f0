/*
 * Reacts to a choice in the two-level area popup by writing the chosen area into the list
 * activity's request parameters and label, then restarting paging.
 */
package com.tornerio.ui;

import app.popup.TwoLevelListPopup;

/**
 * Filters the purchase list by the area picked in the area popup (the areas of
 * DetailRelaseActivity.typeData) and reloads it from page 1.
 */
class CaigouAreaPickListener implements TwoLevelListPopup.OnCategorySelectedListener {
    final CaigouListActivity activity;

    CaigouAreaPickListener(CaigouListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int firstIndex, int secondIndex, String firstLabel, String secondLabel) {
        // Only firstIndex is used; the second level and both labels are ignored, and firstIndex
        // must lie within typeData's area list.
        activity.params.put("areaId", "" + DetailRelaseActivity.typeData.getAreaData().get(firstIndex).getAreaId());
        activity.areaText.setText(DetailRelaseActivity.typeData.getAreaData().get(firstIndex).getAreaName());
        activity.pageIndex = 1;
        activity.pullDownView.showFooter();
        activity.loadData();
    }
}
