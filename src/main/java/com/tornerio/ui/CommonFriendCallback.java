/*
 * Puts the contact list reply into PersonCommonfriendsActivity: it closes any open progress
 * dialog, replaces the friends list and installs a new adapter on the recycler view.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.PersonCommonFriend;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * Reply to the common/business contacts request: the contacts in Content.dataInfo fill the list,
 * which is shown once loaded.
 */
class CommonFriendCallback extends ResponseCallback<PersonCommonFriend> {
    final PersonCommonfriendsActivity activity;

    CommonFriendCallback(PersonCommonfriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonCommonFriend result) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // The list is cleared even when the reply is null, so a failed parse shows an empty list
        // rather than old entries.
        activity.friends.clear();
        if (result != null && result.getContent() != null && result.getContent().getDataInfo() != null) {
            activity.friends.addAll(result.getContent().getDataInfo());
        }
        // A new adapter is built on every reply instead of notifying the old one, with
        // item_rm_layout as the row layout.
        activity.adapter = activity.new FriendListAdapter(activity, R.layout.item_rm_layout, activity.friends);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
