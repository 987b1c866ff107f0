/*
 * Handles the response to a product industry search for SearchProductActivity. On error it shows a
 * timeout toast. On success it parses the Rows field of the JSON text into ProductIndustry
 * objects. A non-empty result is copied into a new industryList, wrapped in a new IndustryAdapter
 * and shown, and the no_txt view is hidden. An empty result hides the list and shows no_txt
 * instead.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.adapter.IndustryAdapter;
import com.tornerio.bean.ProductIndustry;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ProductSearchCallback extends ResponseCallback<String> {
    final SearchProductActivity activity;

    ProductSearchCallback(SearchProductActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
        if(this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String pagingCallback) {
        // The loading dialog is dismissed here and in onError.
        if(this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }

        // An empty response body changes nothing on screen, leaving whatever list or empty view
        // was shown before.
        if(!TextUtils.isEmpty(pagingCallback)) {
            try {
                JSONObject e = new JSONObject(pagingCallback);
                // The Rows field is parsed as a JSON array of ProductIndustry.
                String rows = e.optString("Rows");
                List result = JSON.parseArray(rows, ProductIndustry.class);
                this.activity.industryList = new ArrayList();
                this.activity.industryCache = new ArrayList();
                // The list created just above is replaced by the parse result, so industryCache
                // may be null here and is checked before use.
                this.activity.industryCache = (ArrayList) result;
                if(this.activity.industryCache != null && this.activity.industryCache.size() > 0) {
                    this.activity.resultListView.setVisibility(View.VISIBLE);
                    this.activity.findViewById(R.id.no_txt).setVisibility(View.GONE);
                    this.activity.industryList.addAll(this.activity.industryCache);
                    this.activity.productAdapter = new IndustryAdapter(this.activity, this.activity.industryList);
                    this.activity.resultListView.setAdapter(this.activity.productAdapter);
                } else {
                    this.activity.resultListView.setVisibility(View.GONE);
                    this.activity.findViewById(R.id.no_txt).setVisibility(View.VISIBLE);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

    }
}
