/*
 * When a first-level row is picked in the area popup, stores that area's id in the fragment's
 * request params, shows its name, and reloads the list from page 1. Only firstIndex is used, as an
 * index into the area list from DetailRelaseActivity.typeData.
 */
package com.tornerio.ui.fragment;

import app.popup.TwoLevelListPopup;
import com.tornerio.ui.DetailRelaseActivity;

class AreaPickListener implements TwoLevelListPopup.OnCategorySelectedListener {
    final XianHuoBaseFragment fragment;

    AreaPickListener(XianHuoBaseFragment xianHuoBaseFragment) {
        this.fragment = xianHuoBaseFragment;
    }

    @Override
    public void onSelected(int firstIndex, int secondIndex, String firstLabel, String secondLabel) {
        fragment.params.put("areaId", "" + DetailRelaseActivity.typeData.getAreaData().get(firstIndex).getAreaId());
        // Restarts paging at page 1 and shows the footer again before the new request.
        fragment.pageIndex = 1;
        fragment.pullDownView.showFooter();
        fragment.areaText.setText(DetailRelaseActivity.typeData.getAreaData().get(firstIndex).getAreaName());
        fragment.requestData();
    }
}
