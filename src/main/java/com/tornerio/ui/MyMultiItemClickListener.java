/*
 * Handles a tap on the top-level industry column: it highlights the row and records its ID and
 * name on the activity. In "SYZX" mode that choice is returned at once with result code 6666 and
 * empty mid-level fields. Otherwise the sub column is shown and its list is requested, with the
 * reply going to mHandler.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;

import java.util.Map;

class MyMultiItemClickListener implements AdapterView.OnItemClickListener {
    final MyMultiActivity activity;

    MyMultiItemClickListener(MyMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.selectedIndex = position;
        // Resetting the sub index clears any highlight carried over from the previous top-level
        // choice.
        activity.selectedSubIndex = -1;
        activity.bigAdapter.setSelectedPosition(position);
        activity.bigAdapter.notifyDataSetInvalidated();
        Map<String, String> map = (Map<String, String>) parent
                .getItemAtPosition(position);

        activity.bigIndustryId = map.get("BigIndustryId");
        // The BigIndustryName value is kept in midIndustryId and sent back as BigIndustryName in
        // the result.
        activity.midIndustryId = map.get("BigIndustryName");
        Logger.debug("Draco", "BigIndustryId-------" + activity.bigIndustryId);
        if ("SYZX".equals(activity.syzxFlag)) {
            activity.bigListView.setVisibility(View.VISIBLE);
            activity.subListView.setVisibility(View.GONE);

            Intent intent = new Intent();
            intent.putExtra("MidIndustryName", "");
            intent.putExtra("MidIndustryID", "");
            intent.putExtra("BigIndustryName", activity.midIndustryId);
            intent.putExtra("BigIndustryId", activity.bigIndustryId);
            activity.setResult(6666, intent);
            activity.finish();
        } else {
            activity.subListView.setVisibility(View.VISIBLE);

            // The URL is midIndustryUrl with the chosen BigIndustryId appended.
            String url = ApiUrls.midIndustryUrl + activity.bigIndustryId;
            activity.userService.loadCity(url, activity.mHandler);
        }
    }
}
