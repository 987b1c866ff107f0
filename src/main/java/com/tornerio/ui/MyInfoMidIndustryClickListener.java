/*
 * Handles a tap in the mid-level industry list. It marks the row as selected, stores the chosen id
 * and name on the activity, and shows the name. It then asks the user service for the sub-list
 * under that id, with the reply delivered to the activity's handler.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;

import java.util.Map;

class MyInfoMidIndustryClickListener implements AdapterView.OnItemClickListener {
    final MyInfoMultiActivity myInfoMultiActivity;

    MyInfoMidIndustryClickListener(MyInfoMultiActivity myInfoMultiActivity) {
        this.myInfoMultiActivity = myInfoMultiActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.myInfoMultiActivity.bigAdapter.setSelectedIndex(i);
        // Invalidating the data set redraws the rows, so the selection highlight moves to the
        // tapped row.
        this.myInfoMultiActivity.bigAdapter.notifyDataSetInvalidated();
        Map map = (Map) adapterView.getItemAtPosition(i);
        this.myInfoMultiActivity.midIndustryId = (String) map.get("MidIndustryId");
        Logger.log("Cathy", "MidIndustryId===" + this.myInfoMultiActivity.midIndustryId);
        this.myInfoMultiActivity.industryIdExtra = (String) map.get("MidIndustryName");
        this.myInfoMultiActivity.midIndustryTv.setText(this.myInfoMultiActivity.industryIdExtra);
        // The sub-list URL is the industry list base URL with the mid-industry id appended
        // directly.
        String str = ApiUrls.industryListUrl + this.myInfoMultiActivity.midIndustryId;
        this.myInfoMultiActivity.userService.loadRegion(str, this.myInfoMultiActivity.handler);
        Logger.log("lisa", "====>>>>" + str);
        this.myInfoMultiActivity.midIndustryOpen = false;
        this.myInfoMultiActivity.midIndustryChosen = true;
        // The smaller industry depends on the mid-level choice, so any earlier pick is cleared
        // back to the prompt text and the list bar is closed.
        this.myInfoMultiActivity.smallIndustryTv.setText("点击选择");
        this.myInfoMultiActivity.midIndustryBar.setVisibility(View.GONE);
    }
}
