/*
 * Handles a tap in the mid-level industry list. It records the tapped row in the shared AppState
 * and marks the remembered big-industry row as selected again. It then returns the chosen mid
 * industry, together with values stored on the activity, with result code 6666 and finishes.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.AppState;

import java.util.Map;

class IndustrySelectItemListener implements AdapterView.OnItemClickListener {
    final MyMultiActivity activity;

    IndustrySelectItemListener(MyMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bigAdapter.setSelectedPosition(AppState.bigIndustryPosition);
        AppState.midIndustryPosition = position;
        // Each row is a Map. The ID is read under the key "MidIndustryId" but sent under the extra
        // "MidIndustryID", so callers must use the latter spelling.
        Map<String, String> item = (Map<String, String>) parent
                .getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("MidIndustryName", item.get("MidIndustryName"));
        intent.putExtra("MidIndustryID", item.get("MidIndustryId"));
        intent.putExtra("BigIndustryName", activity.midIndustryId);
        intent.putExtra("BigIndustryId", activity.bigIndustryId);
        activity.setResult(6666, intent);
        activity.finish();
    }
}
