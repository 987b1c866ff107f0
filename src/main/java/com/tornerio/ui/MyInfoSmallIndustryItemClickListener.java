/*
 * Handles a tap in the small-industry list. It reads the row's id and name, trims the name at its
 * first parenthesis and shows it, then collapses all three picker levels and marks a small
 * industry as chosen. The id goes to smallIndustryId and the trimmed name to pendingValue, both
 * fields of the activity.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

class MyInfoSmallIndustryItemClickListener implements AdapterView.OnItemClickListener {
    final MyInfoMultiActivity activity;

    MyInfoSmallIndustryItemClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each item is a map holding SmallIndustryId and SmallIndustryName.
        Map<String, String> industryMap = (Map<String, String>) parent.getItemAtPosition(position);
        // A key missing from the row map gives null here. The null check below then skips
        // trimming, and setText(null) leaves the label empty.
        activity.smallIndustryId = industryMap.get("SmallIndustryId");
        activity.pendingValue = industryMap.get("SmallIndustryName");
        // Text from the first "(" onward is cut, so "Steel(12)" shows as "Steel". A name that
        // begins with "(" becomes empty.
        if (activity.pendingValue != null && activity.pendingValue.contains("(")) {
            activity.pendingValue = activity.pendingValue.substring(0, activity.pendingValue.indexOf("("));
        }
        activity.smallIndustryTv.setText(activity.pendingValue);
        // Picking a small industry closes all three levels and marks the selection as done.
        activity.bigIndustryOpen = false;
        activity.midIndustryOpen = false;
        activity.smallIndustryOpen = false;
        activity.smallIndustryChosen = true;
        activity.bigIndustryBar.setVisibility(View.GONE);
        activity.midIndustryBar.setVisibility(View.GONE);
        activity.smallIndustryBar.setVisibility(View.GONE);

        // An empty big-industry id falls back to "4".
        if (StringUtils.isEmpty(activity.bigIndustryId)) {
            activity.bigIndustryId = "4";
        }
    }
}
