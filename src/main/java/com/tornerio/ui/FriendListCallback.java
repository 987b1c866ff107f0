/*
 * Replaces the local friend table with the server's list, then refreshes the share screen. The
 * table is always cleared first, so a null or empty reply leaves no stored friends. After saving,
 * the application's mIsFriendRefresh flag is set and initData runs. The adapter, if it exists yet,
 * then gets the activity's sortModels.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.db.FriendDBManager;

import java.util.List;

/**
 * Reply to the friend list request of the share screen: the friends replace the stored ones (with
 * the display fields copied from the server fields) and the list is rebuilt from them.
 */
class FriendListCallback extends ResponseCallback<List<Friend>> {
    final MyFridendListOfShareActivity activity;

    FriendListCallback(MyFridendListOfShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Friend> values) {
        FriendDBManager.getManager().delFriendList();
        if (values != null && values.size() > 0) {
            // Server fields are copied into the display fields before saving, so the saved rows
            // carry account, icon, name and motto.
            for (Friend friend : values) {
                friend.account = friend.UserCustomerName;
                friend.icon = friend.HeadImg;
                friend.name = friend.niName;
                friend.motto = friend.BackName;
            }
            FriendDBManager.getManager().saveFriends(values);
        }
        MChatApplication.getInstance().mIsFriendRefresh = true;
        activity.initData();
        if (activity.friendAdapter != null) {
            activity.friendAdapter.setSortModels(activity.sortModels);
            activity.friendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {
        // On error the stored friends are left untouched and the list is not rebuilt.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
