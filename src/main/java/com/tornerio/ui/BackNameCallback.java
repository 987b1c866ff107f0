package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.AppState;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.db.FriendDBManager;

/**
 * Reply to saving a friend's remark name (FriendManager UpdateBackName, answered like the profile
 * screen's remark with IsSuccess): once saved, the remark is kept locally (the "backNameString"
 * setting, read once by the screens showing friends, the same setting under the friend's id,
 * read by the friend's social page, and the friend's motto) and those screens are marked for refresh.
 */
class BackNameCallback extends ResponseCallback<CommonResponse> {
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
    public void onSuccess(CommonResponse response) {
        if (response == null || !response.IsSuccess) {
            return;
        }
        activity.lastBackName = backName;
        activity.prefsEditor.putString("backNameString", backName == null ? "" : backName)
                .putString("backNameString" + activity.otherUserId, backName == null ? "" : backName).commit();
        AppState.needReloadRequests = true;
        MChatApplication.getInstance().mIsFriendRefresh = true;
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
