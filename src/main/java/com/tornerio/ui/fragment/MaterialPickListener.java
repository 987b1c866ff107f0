/*
 * Applies a pick from the material popup to the list filter and reloads from page 1. Only
 * firstIndex is used, and the list it indexes depends on sourceType.
 */
package com.tornerio.ui.fragment;

import app.popup.TwoLevelListPopup;
import com.tornerio.ui.DetailRelaseActivity;

class MaterialPickListener implements TwoLevelListPopup.OnCategorySelectedListener {
    final XianHuoBaseFragment<?> fragment;

    MaterialPickListener(XianHuoBaseFragment xianHuoBaseFragment) {
        this.fragment = xianHuoBaseFragment;
    }

    @Override
    public void onSelected(int firstIndex, int secondIndex, String firstLabel, String secondLabel) {
        // With sourceType "999" the pick indexes the fragment's own varietyList and is sent as
        // categoryId; otherwise it indexes typeData's product types and is sent as materialId.
        if (fragment.sourceType.equals("999")) {
            fragment.params.put("categoryId", fragment.varietyList.get(firstIndex).getVid());
            fragment.typeText.setText(fragment.varietyList.get(firstIndex).getMaterialName());
        } else {
            fragment.params.put("materialId", "" + DetailRelaseActivity.typeData.getProductType().get(firstIndex).getId());
            fragment.typeText.setText(DetailRelaseActivity.typeData.getProductType().get(firstIndex).getMaterialName());
        }
        // Paging restarts at page 1 so the new filter loads from the top.
        fragment.pageIndex = 1;
        fragment.pullDownView.showFooter();
        fragment.requestData();
    }
}
