/*
 * Handles the response for one page of court-judgment records. It appends the records to the
 * activity's list and refreshes its adapter, then tells the recycler view which page finished.
 * Page state is shared with the activity, which sets the page number before it sends the request.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CompanyLawsuitResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CompanyLawsuitCallback extends ResponseCallback<CompanyLawsuitResponse> {
    final CompanyLawsuitActivity activity;

    CompanyLawsuitCallback(CompanyLawsuitActivity companyLawsuitActivity) {
        this.activity = companyLawsuitActivity;
    }

    @Override
    public void onSuccess(CompanyLawsuitResponse res) {
        // With no records and page 1 the screen shows the empty message and returns without
        // reporting a loaded page. With no records on a later page, control falls through so the
        // recycler still ends its loading state.
        if (res == null || res.getTypes() == null || res.getTypes().getLawsuit() == null) {
            if (this.activity.page == 1) {
                this.activity.showEmpty("暂无法院判决");
                return;
            }
        } else {
            this.activity.lawsuits.addAll(res.getTypes().getLawsuit());
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.recyclerView.onDataLoaded(this.activity.page);
    }

    @Override
    public void onError() {
        Toast.makeText(this.activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // On failure the page counter is rolled back only past the first page, so the next
        // load-more asks for the same page again. A failed first page only shows the toast.
        if(this.activity.page > 1) {
            this.activity.page--;
            this.activity.recyclerView.onDataLoaded(this.activity.page);
        }
    }
}
