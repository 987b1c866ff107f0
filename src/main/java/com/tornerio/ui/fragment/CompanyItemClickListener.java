/*
 * Handles taps on a company search result. It first requires a logged-in user, then reads the row
 * index from the tapped view's tag and copies eight fields of that company into a JSON object.
 * That JSON is saved to a browse history in the default shared preferences and is also passed as
 * the extra that opens the company detail screen.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.tornerio.bean.SearchCompanyItem;
import com.tornerio.ui.SearchCompanyInfomationActivity;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

import org.json.JSONException;
import org.json.JSONObject;

class CompanyItemClickListener implements View.OnClickListener {
    final SearchCompanyFragment fragment;

    @Override
    public void onClick(View v) {
        // Logged-out users only get a toast, and the method returns before any list lookup or
        // navigation.
        if (MChatApplication.getInstance().isLogin){

        }else {
            CommonUtils.showToast(fragment.getActivity(),"要先登录才能查看详情哦");
            return;
        }
        // The tag is cast and unboxed to int, so the row must have been bound with an Integer
        // position tag.
        int position= (int) v.getTag();
        SearchCompanyItem.TypesBean.CompanyEntity company=fragment.companies.get(position);
        Intent intent=new Intent();
        JSONObject jsonObject=new JSONObject();
        if(fragment.companies.size() > 0){
            try {
                jsonObject.put("CompanyAddress",company.getCompanyAddress());
                jsonObject.put("MainProduct",company.getMainProduct());
                jsonObject.put("MobilePhone",company.getMobilePhone());
                jsonObject.put("LegalPersonName",company.getLegalPersonName());
                jsonObject.put("CompanyName",company.getCompanyName());
                jsonObject.put("BgImageUrl",company.getBgImageUrl());
                // The ids are concatenated with an empty string, so they are stored as JSON
                // strings rather than numbers.
                jsonObject.put("CompanyID",company.getId()+"");
                jsonObject.put("UserCustomerId",company.getUserCustomerId()+"");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CommonUtils.saveHistory(jsonObject.toString(),"search_company_search_browse", PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()));
        }

        intent.setClass(fragment.getActivity(),SearchCompanyInfomationActivity.class);
        intent.putExtra("companyBean",jsonObject.toString());
        fragment.startActivity(intent);
    }

    CompanyItemClickListener(SearchCompanyFragment searchFragment) {
        fragment=searchFragment;
    }
}
