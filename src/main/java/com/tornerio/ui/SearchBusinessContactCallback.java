/*
 * Applies one page of a business-contact search to SearchBusinessContactActivity. Page 1 replaces
 * the list and builds a new adapter, and later pages append to the list and refresh the adapter.
 * The size of each page decides whether the load-more footer shows. A failed request closes the
 * info dialog, shows a timeout toast and steps the page number back.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.adapter.PersonContactAdapter;
import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class SearchBusinessContactCallback extends ResponseCallback<List<BusinessContactInfo>> {
    private final SearchBusinessContactActivity activity;

    SearchBusinessContactCallback(SearchBusinessContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (activity.userInfoDialog != null && activity.userInfoDialog.isShowing()) {
            activity.userInfoDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        // If page 2 fails, pageIndex drops to 1; page 1 is never lowered.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
        activity.pullDownView.notifyLoadFinish();
    }

    @Override
    public void onSuccess(List<BusinessContactInfo> result) {
        activity.listView.setDividerHeight(1);
        activity.loadingText.setVisibility(View.GONE);
        // A null result, or an empty result on a later page, changes nothing beyond hiding the
        // loading text, so the previous list stays visible.
        if (result != null && (result.size() > 0 || activity.pageIndex == 1)) {
            activity.loadedContacts = result;
            // Page 1 with no results still enters here: it clears the list, builds an adapter over
            // the empty list, hides the footer and shows the no-friend text.
            if (activity.pageIndex == 1) {
                activity.contactList.clear();
                Logger.log("mira", "====>>page=1");
            }
            if (activity.loadedContacts.size() > 0) {
                activity.contactList.addAll(activity.loadedContacts);
            }
            if (activity.pageIndex == 1) {
                activity.contactAdapter = new PersonContactAdapter(activity,
                        activity.contactList, activity.mHandler);
                // A keyword saved under "backNameString" is applied to the new adapter and then
                // reset to an empty string, so it serves only one first page.
                if (StringUtils.isNotEmpty(activity.settingsPrefs.getString("backNameString", ""))) {
                    activity.contactAdapter.setKeyword(activity.settingsPrefs.getString("backNameString", ""));
                }
                activity.listView.setAdapter(activity.contactAdapter);
                activity.settingsPrefs.edit().putString("backNameString", "").commit();

            } else {
                activity.contactAdapter.notifyDataSetChanged();
            }
            activity.up_down_listener();
            // A page of fewer than 10 results is treated as the last page, so the footer is
            // hidden.
            if (activity.loadedContacts.size() < 10) {
                activity.pullDownView.hideFooter();
            } else {
                activity.pullDownView.showFooter();
            }
            if (activity.contactList.size() == 0) {
                activity.noFriendText.setVisibility(View.VISIBLE);
                activity.pullDownView.notifyLoadEmpty();
            }
        }
    }
}
