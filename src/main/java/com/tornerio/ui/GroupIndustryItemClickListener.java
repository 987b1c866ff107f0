/*
 * Opens GroupInfomationActivity for a tapped recommended-group row, passing the row's GroupID,
 * GroupName and GroupImageUrl from the Map the adapter returns for that position.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

// GroupTuiJianIndustry的点击回调
class GroupIndustryItemClickListener implements AdapterView.OnItemClickListener {

    final GroupTuiJianIndustry activity;

    GroupIndustryItemClickListener(GroupTuiJianIndustry activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows must be Map<String, String>; another item type throws ClassCastException here, and
        // a null item is ignored.
        Map<String, String> map = (Map<String, String>) parent
                .getItemAtPosition(position);
        if (map != null) {
            Intent intent = new Intent(activity, GroupInfomationActivity.class);
            intent.putExtra("GroupID", map.get("GroupID"));
            intent.putExtra("GroupName", map.get("GroupName"));
            intent.putExtra("GroupImageUrl", map
                    .get("GroupImageUrl"));
            activity.startActivity(intent);
        }
    }
}
