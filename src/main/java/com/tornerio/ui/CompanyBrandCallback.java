/*
 * Handles each page reply for CompanyBrandListActivity's brand list, using the activity's
 * pageIndex to decide between showing the empty view and ending the load.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CompanyBrandResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Appends each page of brands to the list; an empty first page shows the empty view.
 */
class CompanyBrandCallback extends ResponseCallback<CompanyBrandResponse> {
    final CompanyBrandListActivity activity;

    CompanyBrandCallback(CompanyBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CompanyBrandResponse response) {
        if (response == null || response.getTypes() == null || response.getTypes().getBrand() == null
                || response.getTypes().getBrand().size() <= 0) {
            // An empty later page falls through to onDataLoaded, which ends the load with no rows
            // added; an empty first page returns early after showEmpty.
            if (activity.pageIndex == 1) {
                activity.showEmpty("暂无商标");
                return;
            }
        } else {
            activity.brandList.addAll(response.getTypes().getBrand());
            activity.adapter.notifyDataSetChanged();
        }
        activity.recyclerView.onDataLoaded(activity.pageIndex);
    }

    @Override
    public void onError() {
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // Only a failed later page is rolled back, for example from 3 to 2; a failed first page
        // leaves onDataLoaded uncalled.
        if(activity.pageIndex > 1) {
            activity.pageIndex--;
            activity.recyclerView.onDataLoaded(activity.pageIndex);
        }
    }
}
