/*
 * When a top-level industry is picked in MyInfoMultiActivity, marks that row selected and stores
 * its id and name. It then requests the matching mid-level industries, with replies going to the
 * activity's handler. It also resets the mid and small labels to their prompt and swaps the
 * big-industry bar for the mid-industry bar.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;

import java.util.Map;

/**
 * 选择大行业后加载对应的中行业
 */
class MyInfoIndustryItemClickListener implements AdapterView.OnItemClickListener {

    final MyInfoMultiActivity activity;

    MyInfoIndustryItemClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.bigAdapter.setSelectedIndex(position);
        activity.bigAdapter.notifyDataSetInvalidated();
        // Each row is a map keyed "BigIndustryId" and "BigIndustryName", read through an unchecked
        // cast.
        Map<String, String> hashMap = (Map<String, String>) parent.getItemAtPosition(position);
        activity.bigIndustryId = hashMap.get("BigIndustryId");
        Logger.info("Robin", "BigIndustryId-------" + activity.bigIndustryId);
        // The top-level name is stored in midIndustryIdValue and also shown on the big-industry
        // label.
        activity.midIndustryIdValue = hashMap.get("BigIndustryName");
        activity.bigIndustryTv.setText(activity.midIndustryIdValue); // 选择的行业
        // The request URL is midIndustryUrl with the id appended, so id "12" gives midIndustryUrl
        // + "12".
        String url = ApiUrls.midIndustryUrl + activity.bigIndustryId;
        activity.userService.loadCity(url, activity.handler); // 拿到一系列的中行业
        // The flags are reset so that a new top-level pick requires the lower levels to be chosen
        // again.
        activity.midIndustryChosen = false;
        activity.bigIndustryChosen = true;
        activity.midIndustryTv.setText("点击选择"); // 中行业
        activity.smallIndustryTv.setText("点击选择"); // 小行业
        activity.bigIndustryBar.setVisibility(View.GONE);
        activity.midIndustryBar.setVisibility(View.VISIBLE);
    }

}
