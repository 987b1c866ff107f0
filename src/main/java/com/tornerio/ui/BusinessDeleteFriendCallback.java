/*
 * Handles the delete-friend reply for BusinessFragment. Errors only show a timeout toast. An
 * accepted reply removes the contact at selectedPosition from sortedFriends, deletes the friend,
 * its messages and its requests by filterText, flags the message list and redraws the adapter.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;

/**
 * After a friend is deleted, removes them from the list and from the local friend, message and
 * request stores.
 */
class BusinessDeleteFriendCallback extends ResponseCallback<String> {
    final BusinessFragment fragment;

    BusinessDeleteFriendCallback(BusinessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        Toast.makeText(this.fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        // Both "1" and "0" lead to local deletion; any other reply does nothing.
        if(!("1".equals(response)) && !("0".equals(response))) {
            return;
        }

        // A null or empty list skips the removal, but the local stores are still cleared below.
        if(this.fragment.sortedFriends != null && this.fragment.sortedFriends.size() > 0) {
            // fragment.position must still point at the deleted contact.
            this.fragment.sortedFriends.remove(this.fragment.selectedPosition);
        }

        // filterText is the key for all three stores, so it must still identify the deleted
        // contact when this reply arrives.
        FriendDBManager.getManager().deleteFriend(this.fragment.filterText);
        MessageDBManager.getManager().deleteBySender(this.fragment.filterText);
        RequestMessageDBManager.getManager().deleteBySender(this.fragment.filterText);
        // Tells the message list to reload so the deleted chat disappears.
        MessageFragment.needRefresh = true;
        this.fragment.contactsAdapter.notifyDataSetChanged();
    }
}
