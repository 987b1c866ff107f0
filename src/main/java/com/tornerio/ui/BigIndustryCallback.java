/*
 * Parses the server's industry list, a JSON array of objects, into BigIndustryResponseBean entries
 * appended to the shop settings activity's industryList. It then puts a "全部" entry with id "0" at
 * the front; network errors are ignored.
 */
package com.tornerio.ui;

import android.util.Log;

import com.tornerio.bean.BigIndustryResponseBean;
import com.tornerio.utils.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class BigIndustryCallback extends ResponseCallback<String> {
  final ShopSettingActivity activity;

  BigIndustryCallback(ShopSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
  }

  @Override
  public void onSuccess(String ret) {
    try {
      // Any failure is caught below and only printed, including a null ret or an element that is
      // not a JSONObject; entries added before the failure stay in the list.
      JSONArray array = new JSONArray(ret.toString());
      int len = array.length();
      for (int i = 0; i < len; i++) {
        JSONObject obj = (JSONObject)array.get(i);
        BigIndustryResponseBean responseBean = new BigIndustryResponseBean();
        responseBean.setBigIndustryId(obj.optString("BigIndustryId"));
        responseBean.setBigIndustryName(obj.optString("BigIndustryName"));
        responseBean.setIsHaveSubIndustry(obj.optString("IsHaveSubIndustry"));
        activity.industryList.add(responseBean);
      }
      // Inserted at index 0 after the loop, so two server items give three entries with this one
      // ahead of both.
      BigIndustryResponseBean responseBean = new BigIndustryResponseBean();
      responseBean.setBigIndustryName("全部");
      responseBean.setBigIndustryId("0");
      activity.industryList.add(0,responseBean);
      Log.i("Draco","行业获取==========="+activity.industryList.size());
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
