/*
 * Loads a product's attribute definitions: the reply's Rows field is parsed with fastjson into
 * ProductPropertyModel objects stored on the activity. The activity then builds views for them
 * into projectAttrLayout and records that layout as attrListLayout.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.ProductPropertyModel;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ProductAttributesCallback extends ResponseCallback<String> {
  final ProductAttributesActivity activity;

  ProductAttributesCallback(ProductAttributesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismiss();
    }
    Toast.makeText(activity,R.string.connect_timeout_text,Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(String response) {
    // An empty or null reply returns before the loading dialog is dismissed.
    if (TextUtils.isEmpty(response))
      return;
    // A JSONException from a malformed reply is caught and dropped, leaving the dialog showing and
    // properties unchanged.
    try {
      JSONObject jsonObject = new JSONObject(response);
      String rows = jsonObject.optString("Rows");
      activity.properties = (ArrayList<ProductPropertyModel>) JSON.parseArray(rows, ProductPropertyModel.class);
      if (activity.loadingDialog != null) {
        activity.loadingDialog.dismiss();
      }
      // Views are built only when at least one property came back, so an empty Rows list leaves
      // projectAttrLayout untouched.
      if (activity.properties != null && activity.properties.size() > 0) {
        CommonUtils.buildProductPropertyViews(activity,activity.properties, activity.projectAttrLayout);
        activity.attrListLayout = activity.projectAttrLayout;
      }
    } catch (JSONException e) {

    }
  }
}
