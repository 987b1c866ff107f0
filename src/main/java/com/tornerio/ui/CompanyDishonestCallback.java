/*
 * Receives one page of dishonest-record results for CompanyDishonestActivity, appends them to the
 * activity's shared list and tells the recycler view the page has finished loading; on error it
 * steps the page counter back.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.DishonestResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CompanyDishonestCallback extends ResponseCallback<DishonestResponse> {
    final CompanyDishonestActivity activity;

    CompanyDishonestCallback(CompanyDishonestActivity companyDishonestActivity) {
        this.activity = companyDishonestActivity;
    }

    @Override
    public void onSuccess(DishonestResponse dishonestResponse) {
        if (dishonestResponse == null || dishonestResponse.getTypes() == null || dishonestResponse.getTypes().getDisHonest() == null) {
            // Empty data on page 1 shows the empty view and returns without onDataLoaded; on later
            // pages it falls through and only reports the page as loaded.
            if (this.activity.pageIndex == 1) {
                this.activity.showEmpty("暂无失信信息");
                return;
            }
        } else {
            this.activity.dishonestList.addAll(dishonestResponse.getTypes().getDisHonest());
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.recyclerView.onDataLoaded(this.activity.pageIndex);
    }

    @Override
    public void onError() {
        Toast.makeText(this.activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // Stepping pageIndex back lets the next load ask for the same page again; on page 1
        // nothing is reported to the recycler view.
        if(this.activity.pageIndex > 1) {
            this.activity.pageIndex--;
            this.activity.recyclerView.onDataLoaded(this.activity.pageIndex);
        }
    }
}
