package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.db.FriendDBManager;

/**
 * Reply to saving a friend's remark name: "1" means saved, so the remark is kept locally (the
 * "backNameString" setting and the friend's motto) and the contact search marks its rows for
 * refresh.
 */
class BackNameCallback extends ResponseCallback<String> {
    final SocialContactActivity activity;
    final String backName;

    BackNameCallback(SocialContactActivity activity, String backName) {
        this.activity = activity;
        this.backName = backName;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        if (!"1".equals(response)) {
            Toast.makeText(activity, "设置备注失败", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.lastBackName = backName;
        activity.prefsEditor.putString("backNameString", backName == null ? "" : backName).commit();
        SearchBusinessContactActivity.needRefreshBackName = true;
        if (activity.personInfo != null) {
            Friend friend = FriendDBManager.getManager().queryFriend(activity.personInfo.getUserName());
            if (friend != null) {
                friend.motto = backName;
                FriendDBManager.getManager().saveFriend(friend);
            }
        }
    }
}
