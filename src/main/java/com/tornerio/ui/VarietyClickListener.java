/*
 * Handles a tap on a variety row in the area/type list. It records the row as selected, redraws
 * the list and asks the activity to load the sub-list for that variety.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.VarietiesBean;
import com.tornerio.utils.AppState;

class VarietyClickListener implements View.OnClickListener {
    AreaOrTypesAdapter adapter;
    int position;
    VarietiesBean bean;

    VarietyClickListener(AreaOrTypesAdapter adapter, int position, VarietiesBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The index is written to both the global AppState and the activity, so each place that
        // reads either one sees the same row.
        AppState.selectedIndex = position;
        adapter.activity.selectedIndex = position;
        adapter.activity.selectedMaterialName = bean.getMaterialName();
        adapter.activity.selectedVariety = bean.getCid();

        // notifyDataSetInvalidated rebuilds every row, so the old highlight clears and the new one
        // shows.
        adapter.notifyDataSetInvalidated();
        // The sub-list is keyed by the variety cid, the same value stored in selectedVariety just
        // above.
        adapter.activity.loadSubList(bean.getCid());
    }
}
