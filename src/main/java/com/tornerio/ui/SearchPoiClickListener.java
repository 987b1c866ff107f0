/*
 * Opens company details for a POI tapped in the map search results. Users who are not logged in
 * get the login dialog. Otherwise the POI fields are packed into JSON shaped like a company record
 * and passed to SearchCompanyInfomationActivity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于查看poi详情
 */
class   SearchPoiClickListener implements View.OnClickListener {

    final SearchByMapKeywordResultActivity activity;

    SearchPoiClickListener(SearchByMapKeywordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(activity);
            return;
        }
        // The clicked view's tag must be an Integer index into poiItems; the cast fails on any
        // other tag.
        int tag = (int) v.getTag();
        PoiItem poi = activity.poiItems.get(tag);
        Intent intent = new Intent();
        JSONObject js = new JSONObject();
        try {
            js.put("CompanyAddress", poi.getSnippet());
            js.put("MobilePhone", poi.getTel());
            // A POI carries no legal person or company id, so those keys are sent blank, and a
            // fixed background image URL is used.
            js.put("LegalPersonName", "");
            js.put("CompanyName", poi.getTitle());
            js.put("BgImageUrl", "http://web.img.example/weixinstore/20160415/b_617_201604151050261212.jpg");
            js.put("CompanyID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.setClass(activity, SearchCompanyInfomationActivity.class);
        intent.putExtra("companyBean", js.toString());
        activity.startActivity(intent);
    }
}
