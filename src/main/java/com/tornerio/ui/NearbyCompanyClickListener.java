/*
 * Handles a click on a nearby-company row. A logged-in user's click turns the map POI at the
 * clicked index into a company JSON object, saves it to browse history and opens the company
 * detail screen with it. Without login only a login prompt is shown.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

import org.json.JSONException;
import org.json.JSONObject;

class NearbyCompanyClickListener implements View.OnClickListener {
    final NearbyCompaniesActivity activity;

    NearbyCompanyClickListener(NearbyCompaniesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(activity,"要先登录才能查看详情哦");
            return;
        }

        // The view's tag must hold the row index as an Integer into activity.poiItems. The
        // unboxing cast fails if no tag was set.
        int index = (int) v.getTag();
        PoiItem cpunay = activity.poiItems.get(index);
        Intent intent = new Intent();
        // Only the address, phone and name come from the POI. The legal person and company ID are
        // left empty, and the background image is a fixed URL.
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("CompanyAddress", cpunay.getSnippet());
            jobj.put("MobilePhone", cpunay.getTel());
            jobj.put("LegalPersonName", "");
            jobj.put("CompanyName", cpunay.getTitle());
            jobj.put("BgImageUrl", "http://web.img.shop-portal.example/weixinstore/20160415/b_617_201604151050261212.jpg");
            jobj.put("CompanyID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same JSON string is stored in default shared preferences under the
        // search_company_search_browse history key and is passed as the companyBean extra.
        CommonUtils.saveHistory(jobj.toString(),
                "search_company_search_browse", PreferenceManager
                        .getDefaultSharedPreferences(activity));

        intent.setClass(activity, SearchCompanyInfomationActivity.class);
        intent.putExtra("companyBean", jobj.toString());
        activity.startActivity(intent);
    }
}
