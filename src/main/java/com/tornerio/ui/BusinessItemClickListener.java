/*
 * Opens the new-friend screen when the first row of the business fragment's list is tapped.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvanix.ichat.activity.NewFriendActivity;

class BusinessItemClickListener implements AdapterView.OnItemClickListener {
    final BusinessFragment fragment;

    BusinessItemClickListener(BusinessFragment businessFragment) {
        this.fragment = businessFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent it = new Intent();
        // Only row 0 starts an activity. Taps on any other row build the Intent and drop it.
        if (position == 0) {
            it.setClass(this.fragment.getActivity(), NewFriendActivity.class);
            it.putExtra("type", "business");
            this.fragment.startActivity(it);
        }
    }
}
