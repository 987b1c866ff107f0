/*
 * Handles the reply to a paged patent request for a CompanyPatentActivity. Each non-empty page is
 * appended to the activity's patent list. The recycler view is then told which page finished
 * loading. The callback reads and writes the activity's page, patents, adapter and recycler view
 * directly, so these must exist before a reply arrives.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CompanyPatentResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CompanyPatentCallback extends ResponseCallback<CompanyPatentResponse> {
    final CompanyPatentActivity activity;

    CompanyPatentCallback(CompanyPatentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(this.activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // On failure the page being fetched is handed back (page 3 drops to 2), so the next load
        // asks for page 3 again. On page 1 only the toast is shown: the page is not decremented
        // and onDataLoaded is not called.
        if(this.activity.page > 1) {
            this.activity.page--;
            this.activity.recyclerView.onDataLoaded(this.activity.page);
        }
    }

    @Override
    public void onSuccess(CompanyPatentResponse response) {
        if(response != null && response.getTypes() != null && response.getTypes().getPatent() != null && response.getTypes().getPatent().size() > 0) {
            this.activity.patents.addAll(response.getTypes().getPatent());
            this.activity.adapter.notifyDataSetChanged();
        } else if(this.activity.page == 1) {
            this.activity.showEmpty("暂无专利");
            return;
        }

        this.activity.recyclerView.onDataLoaded(this.activity.page);
    }
}
