/*
 * Handles the server reply to a request about the friend at sharePosition. A result of "1" or "0"
 * removes that row, deletes the friend and their messages and requests from the local databases,
 * then refreshes the adapter.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.RequestMessageDBManager;

class FriendShareCallback extends ResponseCallback<String> {
	final MyFridendListOfShareActivity activity;

	FriendShareCallback(MyFridendListOfShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// Any other string leaves the list and the databases untouched.
		if ("1".equals(result) || "0".equals(result)) {
			activity.sortModels.remove(activity.sharePosition);
			FriendDBManager.getManager().deleteFriend(activity.userCustomerId2);
			MessageDBManager.getManager().deleteBySender(activity.userCustomerId2);
			RequestMessageDBManager.getManager().deleteBySender(activity.userCustomerId2);
			activity.friendAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onError() {
		Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
	}
}
