/*
 * Handles taps on the province list of AreaOrTypesSLListActivity, passing the chosen province to
 * the activity's city list.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.AreaSLBean;
import com.tornerio.utils.AppState;

/**
 * Tap on a province row: highlights it, keeps its name for the result and lists its cities.
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final AreaOrTypesSLListActivity activity;

    AreaItemClickListener(AreaOrTypesSLListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The footer row has no item.
        if (!(item instanceof AreaSLBean)) {
            return;
        }
        AreaSLBean area = (AreaSLBean) item;
        activity.selectedIndex = position;
        // The position is also written to the static AppState.firstLevelIndex, where code outside
        // this screen can read it.
        AppState.firstLevelIndex = position;
        activity.selectedAreaName = area.getAreaName();
        // The redraw comes before the city request, so the highlight moves even while the cities
        // are still loading.
        activity.areaAdapter.notifyDataSetChanged();
        activity.loadSubList(area.getId());
    }
}
