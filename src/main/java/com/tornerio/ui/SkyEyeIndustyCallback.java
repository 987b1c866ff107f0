/*
 * Receives industry search results for SkyEyeIndustyActivity. Only a successful reply with types
 * is used. It saves the search input to preferences, adds the industries to the activity's list,
 * calls markSelectedIndustry, and shows the list through an adapter created on first use.
 */
package com.tornerio.ui;

import com.tornerio.adapter.SkyeyeIndustryAdapter;
import com.tornerio.bean.SkyeyeProductIndusty;
import com.tornerio.utils.ResultCallback;
import com.example.ui.R;

class SkyEyeIndustyCallback extends ResultCallback<SkyeyeProductIndusty> {
    final SkyEyeIndustyActivity activity;

    SkyEyeIndustyCallback(SkyEyeIndustyActivity skyeyeindustyactivity) {
        super();
        activity = skyeyeindustyactivity;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onResult(SkyeyeProductIndusty skyeyedata, String inputName) {
        if (skyeyedata == null) {
            return;
        }

        if (!skyeyedata.IsSuccess || skyeyedata.getTypes() == null) {

        } else {
            // 在数据请求完毕后，把此次的InputName保存到用户配置文件里
            activity.editor.putString("search_by_skyeye_industy", inputName);
            activity.editor.commit();

            // When hasMore is set, the old list is dropped before this result is added and the
            // flag is reset; otherwise the results are appended to what is already shown.
            if (activity.hasMore) {// 清除原来的数据
                activity.industries.clear();
                activity.hasMore = false;
            }
            activity.industries.addAll(skyeyedata.getTypes().getIndustry());
            activity.markSelectedIndustry();
            // The adapter is created once, on the first successful result, and attached to the
            // recycler view; later results only notify it.
            if (activity.industryAdapter == null) {
                activity.industryAdapter = new SkyeyeIndustryAdapter(activity,
                        R.layout.sky_eye_listview_item_layout, activity.industries,
                        activity.backClickListener);
                activity.recyclerView.setAdapter(activity.industryAdapter);
            }
            activity.industryAdapter.notifyDataSetChanged();
        }
    }
}
