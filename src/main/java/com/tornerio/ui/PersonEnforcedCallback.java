/*
 * Appends one page of court records from the response to PersonInfocedActivity's list and reports
 * the loaded page to its recycler view. On error it shows a timeout toast and steps the page
 * number back.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.PersonEnforcedResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

// 回调
class PersonEnforcedCallback extends ResponseCallback<PersonEnforcedResponse> {

    private final PersonInfocedActivity activity;

    PersonEnforcedCallback(PersonInfocedActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(PersonEnforcedResponse result) {
        if (result != null && result.getTypes() != null
                && result.getTypes().getCourt() != null
                && result.getTypes().getCourt().size() > 0) {
            activity.courtList.addAll(result.getTypes().getCourt());
            activity.adapter.notifyDataSetChanged();
        } else {
            // An empty first page shows the empty view and returns early, without calling
            // onDataLoaded; an empty later page still reports the page.
            if (activity.pageIndex == 1) {
                activity.showEmptyView("暂无被执行人");
                return;
            }
        }
        activity.recyclerView.onDataLoaded(activity.pageIndex);
    }

    @Override
    public void onError() {
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // If page 3 fails, pageIndex drops to 2; page 1 is never lowered.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        activity.recyclerView.onDataLoaded(activity.pageIndex);
    }

}
