/*
 * Handles a search reply for Public_Activity and opens the next screen. The reply is parsed as
 * JSON and its Rows array becomes ProductIndustry items. A non-empty list leads to
 * SearchProductActivity and an empty one to MyInfoMultiActivity. In both cases the activity's file
 * URLs and product parameters are wrapped in SerializableMap objects and the screen is started for
 * a result with request code 1618.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.ProductIndustry;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.utils.SerializableMap;
import com.example.ui.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PublicActivityResultCallback extends ResponseCallback<String> {

    final Public_Activity activity;

    PublicActivityResultCallback(Public_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onError() {
        // A failure only shows a toast; the wait dialog is not closed here.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s) {
        if (activity.waitDialog != null && activity.waitDialog.isShowing())
            activity.waitDialog.dismiss();
        JSONObject jsonObject;
        // An empty reply closes the dialog but starts no screen.
        if (!TextUtils.isEmpty(s)) {
            try {
                jsonObject = new JSONObject(s);
                String resul = jsonObject.optString("Rows");
                ArrayList<ProductIndustry> mlist = (ArrayList<ProductIndustry>) JSON.parseArray(resul, ProductIndustry.class);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (mlist != null && mlist.size() > 0) {
                    intent.setClass(activity.mContext, SearchProductActivity.class);
                    // Only the product branch puts mlist in the bundle; MyInfoMultiActivity
                    // receives just the flag and the two maps.
                    bundle.putSerializable("mlist", mlist);
                } else {
                    intent.setClass(activity.mContext, MyInfoMultiActivity.class);// 跳转到我要多问
                }
                // The flag and the maps are added in both branches, so either target can tell
                // where it came from and read map and map1.
                intent.putExtra("isFromPulic_Activity", "yes");
                SerializableMap myMap = new SerializableMap();
                SerializableMap myMap2 = new SerializableMap();
                myMap.setData(activity.fileUrls);
                myMap2.setData(activity.productParams);
                Logger.log("msg", ">>>>>>>>>===" + myMap + ">>>>>>>>===" + activity.fileUrls);
                bundle.putSerializable("map", myMap);
                bundle.putSerializable("map1", myMap2);

                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1618);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
