/*
 * Opens company details for a tapped search result and records it in browse history. Taps are
 * dropped while the host activity's clickLocked is set or the user is not logged in. Otherwise the
 * company at the view's tag position is copied into a JSON object, which is saved under
 * search_company_search_browse and also passed as the companyBean extra.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.tornerio.bean.CompanyItem;
import com.tornerio.ui.SearchByCompanyOrProductOrContasctsActivity;
import com.tornerio.ui.SearchCompanyInfomationActivity;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

import org.json.JSONException;
import org.json.JSONObject;

//点击搜索到的company监听器
class SearchCompanyClickListener implements View.OnClickListener{
    final SearchByCompanyFragment fragment;
    SearchCompanyClickListener(SearchByCompanyFragment fragment){
        this.fragment=fragment;
    }
    @Override
	public void onClick(View v) {
		//防止多次点击
					 SearchByCompanyOrProductOrContasctsActivity activity = (SearchByCompanyOrProductOrContasctsActivity) fragment.getActivity();
					 // A null activity skips the lock check rather than blocking the click.
					 if (activity != null) {
					 	if (activity.clickLocked) {
							 return;
						}
					 }

					 if (!MChatApplication.getInstance().isLogin) {
						CommonUtils.showToast(fragment.getActivity(),"要先登录才能查看详情哦");
						return;
					}

					 // The row view's tag must hold the Integer index of its entry in companyList.
					 final int position = (Integer) v.getTag();
					 CompanyItem.TypesBean.CompanyEntity companyBean = fragment.companyList.get(position);
					 Intent intent = new Intent();

					 String keyword = companyBean.getCompanyName();

					 //将点击记录存入浏览历史
							 JSONObject object = new JSONObject();

							 // A JSONException here keeps the fields put so far, and the partial
							 // object is still saved and sent.
							 try {
										 object.put("CompanyAddress", companyBean.getCompanyAddress());
										 object.put("MainProduct", companyBean.getMainProduct());
										 object.put("MobilePhone", companyBean.getMobilePhone());
										 object.put("LegalPersonName", companyBean.getLegalPersonName());
										 object.put("CompanyName", companyBean.getCompanyName());
										 object.put("BgImageUrl", companyBean.getBgImageUrl());
										 // The ids are stored as strings by appending an empty
										 // string.
										 object.put("CompanyID", companyBean.getCompanyID() + "");
										 object.put("UserCustomerId", companyBean.getUserCustomerId() + "");
							 } catch (JSONException e) {
										 e.printStackTrace();
							 }
							CommonUtils.saveHistory(object.toString(), "search_company_search_browse", PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()));

					 intent.putExtra("keyword", keyword);

					 intent.setClass(fragment.getActivity(), SearchCompanyInfomationActivity.class);
					 intent.putExtra("companyBean", object.toString());
					 fragment.startActivity(intent);
					}


}
