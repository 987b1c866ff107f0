/*
 * A click listener for one AreaVarietiesAdapter row. It records the row index in
 * AppState.selectedVarietyIndex. It then returns the parent's selected material name and variety,
 * plus this row's name and cid, as intent extras with result code 6666, and finishes the activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.VarietiesBean;
import com.tornerio.utils.AppState;

class VarietyItemClickListener implements View.OnClickListener {
    private final AreaVarietiesAdapter parent;
    private final int index;
    private final VarietiesBean varietyBean;

    VarietyItemClickListener(AreaVarietiesAdapter parent, int index, VarietiesBean varietyBean) {
        this.parent = parent;
        this.index = index;
        this.varietyBean = varietyBean;
    }

    @Override
    public void onClick(View view) {
        // The index is written to static AppState, so it stays available after this activity
        // finishes.
        AppState.selectedVarietyIndex = index;
        Intent intent = new Intent();
        intent.putExtra("vName", parent.activity.selectedMaterialName);
        //传区域id
        intent.putExtra("vId", parent.activity.selectedVariety);
        intent.putExtra("vSubName", varietyBean.getMaterialName());
        //传品种id
        intent.putExtra("vSubId", varietyBean.getCid());
        // The calling activity receives these extras under result code 6666 once finish runs.
        parent.activity.setResult(6666, intent);
        parent.activity.finish();
    }
}
