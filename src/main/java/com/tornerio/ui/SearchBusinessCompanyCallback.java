/*
 * Fills the business-contact search screen from a reply: results are added to contactList, a new
 * BusinessContactAdapter is installed over the whole list, and pull-down state is reset; when
 * nothing has been found the list gives way to the no-company text and the create-company option.
 * Failures close the user-info dialog and show a timeout toast.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.adapter.BusinessContactAdapter;
import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.List;

class SearchBusinessCompanyCallback extends ResponseCallback<List<BusinessContactInfo>> {
    final SearchBusinessContactActivity activity;

    SearchBusinessCompanyCallback(SearchBusinessContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BusinessContactInfo> response) {
        // A null response changes nothing, and the loading text stays visible.
        if (response != null) {
            activity.listView.setDividerHeight(1);
            activity.loadingText.setVisibility(View.GONE);
            // Results are appended, so contactList builds up across calls. An empty reply after
            // earlier results still shows the list.
            activity.contactList.addAll(response);

            if (activity.contactList != null && activity.contactList.size() > 0) {
                // Each non-empty result gets a new adapter instead of updating the current one.
                activity.businessAdapter = new BusinessContactAdapter(activity.context, activity.contactList, activity.mHandler);
                activity.listView.setAdapter(activity.businessAdapter);
                activity.up_down_listener();
                // Both refresh and load-more are marked finished, so whichever gesture started the
                // request stops its indicator.
                activity.pullDownView.notifyRefreshFinish();
                activity.pullDownView.notifyLoadFinish();
            } else {
                // Only reached when this and all earlier replies were empty.
                activity.listView.setVisibility(View.GONE);
                activity.noFriendText.setText(activity.getResources().getString(R.string.search_no_company));
                activity.noFriendText.setVisibility(View.VISIBLE);
                activity.createCompanyText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError() {
        // The dialog is dismissed only if it is currently showing.
        if (activity.userInfoDialog != null && activity.userInfoDialog.isShowing()) {
            activity.userInfoDialog.dismiss();
        }
        // The toast shows for any failure, not only timeouts.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
