/*
 * Applies a category chosen in the two-level popup to the purchase list. It sets materialId and
 * the category label from either the activity's hgVarityList or DetailRelaseActivity's static
 * typeData, then resets to page 1 and reloads.
 */
package com.tornerio.ui;

import app.popup.TwoLevelListPopup;

class CaigouListSelectListener implements TwoLevelListPopup.OnCategorySelectedListener {
  final CaigouListActivity activity;

  CaigouListSelectListener(CaigouListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelected(int selectedFirstIndex, int selectedSecondIndex,
                         String selectedFirstItem, String selectedSecondItem) {
    // Only the first-level index is used: style "999" reads hgVarityList, and any other style
    // reads typeData, which must already be loaded.
    if (activity.style.equals("999")) {
      activity.materialId = activity.hgVarityList.get(selectedFirstIndex).getVid();
      activity.categoryText.setText(activity.hgVarityList.get(selectedFirstIndex).getMaterialName());
    } else {
      activity.materialId = DetailRelaseActivity.typeData.getProductType().get(selectedFirstIndex).getId() + "";
      activity.categoryText.setText(DetailRelaseActivity.typeData.getProductType().get(selectedFirstIndex).getMaterialName());
    }

    activity.pullDownView.showFooter();
    activity.pageIndex = 1;
    activity.loadData();
  }
}
