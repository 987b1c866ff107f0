/*
 * Restores the industry list for SkyEyeIndustyActivity from a JSON string cached in its
 * preferences, then builds and attaches the adapter. It always signals the activity's handler at
 * the end, so the activity goes on to its network search whether or not the cache was usable.
 */
package com.tornerio.ui;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.SkyeyeIndustryAdapter;
import com.tornerio.bean.SkyeyeProductIndusty;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class SkyEyeIndustyLoader implements Runnable {
    final SkyEyeIndustyActivity activity;

    SkyEyeIndustyLoader(SkyEyeIndustyActivity skyEyeIndustyActivity) {
        this.activity = skyEyeIndustyActivity;
    }

    @Override
    public void run() {
        String string = this.activity.preferences.getString("search_by_skyeye_industy", "");
        // An empty or missing cache skips straight to the handler message.
        if (StringUtils.isNotEmpty(string)) {
            try {
                SkyeyeProductIndusty skyeyeProductIndusty = JSON.parseObject(string, SkyeyeProductIndusty.class);
                if (skyeyeProductIndusty != null && skyeyeProductIndusty.getTypes() != null) {
                    // Parsed industries are added to the existing list before markSelectedIndustry
                    // runs, so the adapter is built on the marked list.
                    this.activity.industries.addAll(skyeyeProductIndusty.getTypes().getIndustry());
                    this.activity.markSelectedIndustry();
                    this.activity.industryAdapter = new SkyeyeIndustryAdapter(this.activity, R.layout.sky_eye_listview_item_layout, this.activity.industries, this.activity.backClickListener);
                    this.activity.recyclerView.setAdapter(this.activity.industryAdapter);
                    this.activity.hasMore = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.activity.mHandler.sendEmptyMessage(HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET);
    }
}
