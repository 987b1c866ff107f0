/*
 * Handles the server reply to a delete-friend request made from SocialContactActivity. A reply of
 * "1" or "0" removes the contact from the local databases, along with the messages and requests it
 * sent. It then flags the message list and the requests for reload, broadcasts the change and
 * closes the screen. Any other reply does nothing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.utils.AppState;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;

class DeleteFriendCallback extends ResponseCallback<String> {
    final SocialContactActivity activity;

    DeleteFriendCallback(SocialContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s) {
        // Only "1" or "0" lead to cleanup; a null reply also returns here, because equals is
        // called on the literal.
        if (!"1".equals(s) && !"0".equals(s)) return;
        FriendDBManager.getManager().deleteFriend(activity.personInfo.getUserName());
        MessageDBManager.getManager().deleteBySender(activity.personInfo.getUserName());
        RequestMessageDBManager.getManager().deleteBySender(activity.personInfo.getUserName());
        MessageFragment.needRefresh = true;
        AppState.needReloadRequests = true;
        activity.sendBroadcast(new Intent("com.tornerio.ui.SocialContactActivity"));
        activity.finish();
    }
}
