/*
 * Handles the friend-list response by replacing the locally stored friends with the server list.
 * Server fields are copied into the fields the local store uses before saving. The callback then
 * sets the application's refresh flag and asks the fragment to reload; on error it only shows a
 * timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.db.FriendDBManager;

import java.util.List;

class BusinessFragmentFriendCallback extends ResponseCallback<List<Friend>> {

    final BusinessFragment fragment;

    BusinessFragmentFriendCallback(BusinessFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(List<Friend> values) {
        // Local friends are deleted before the response is checked, so a null or empty response
        // leaves the local list empty.
        FriendDBManager.getManager().delFriendList();
        if (values != null && values.size()>0) {

            // Copies server fields into the account, icon, name and motto fields in place, on the
            // same objects that are then saved.
            for(Friend friend:values){
                friend.account=friend.UserCustomerName;
                friend.icon=friend.HeadImg;
                friend.name=friend.niName;
                friend.motto =friend.BackName;
            }

            FriendDBManager.getManager().saveFriends(values);
        }

        MChatApplication.getInstance().mIsFriendRefresh = true;
        fragment.loadFriendList();
    }

    @Override
    public void onError() {
        Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }


}
