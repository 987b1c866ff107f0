/*
 * Handles clicks in RecentVisitorsActivity's list by reading the clicked row as a Map and checking
 * whether its IsFriend entry is the string "1". A null item from getItemAtPosition is guarded.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class RecentVisitorItemClickListener implements AdapterView.OnItemClickListener {
    final RecentVisitorsActivity activity;

    RecentVisitorItemClickListener(RecentVisitorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map item = (Map) parent.getItemAtPosition(position);
        if (item != null && !"1".equals(item.get("IsFriend"))) {
            "0".equals(item.get("IsFriend"));
        }
    }

}
