/*
 * Handles the server reply to adding the selected friends to a group on AddChengYuanToGroup. Both
 * callbacks re-enable the title's right button and dismiss the loading dialog. onSuccess also
 * shows a toast chosen by the reply code, sets AppState.groupChanged and closes the activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.utils.AppState;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.User;

class AddMembersCallback extends ResponseCallback<String> {
    final AddChengYuanToGroup activity;

    AddMembersCallback(AddChengYuanToGroup activity) {
        super();
        this.activity = activity;
    }

    /**
     * A transport failure shows the add-failed toast but leaves the activity open.
     */
    @Override
    public void onError() {
        Toast.makeText(this.activity, "添加失败", Toast.LENGTH_SHORT).show();
        this.activity.titleRightText.setEnabled(true);
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        // Set for any reply string, before the reply code is examined.
        AddChengYuanToGroup.sMessageSent = true;
        if ("0".equals(response)) {
            Toast.makeText(this.activity, "添加成功", Toast.LENGTH_SHORT).show();
            int size = this.activity.selectedFriends.size();
            User user = new User();
            if(size > 0) {
                // One User instance is refilled from each friend in turn and handed to
                // addMemberToGroup, with UsercustomerId going to UserCustomId and HeadImg to
                // headImg.
                for (Friend friend : this.activity.selectedFriends) {
                    user.account = friend.account;
                    user.icon = friend.icon;
                    user.latitude = friend.latitude;
                    user.location = friend.location;
                    user.motto = friend.motto;
                    user.name = friend.name;
                    user.UserCustomId = friend.UsercustomerId;
                    user.UserCustomName = friend.UserCustomerName;
                    user.headImg = friend.HeadImg;
                    this.activity.addMemberToGroup(user);
                }
            }

            AppState.groupChanged = true;
        }
        else if ("1".equals(response)) {
            Toast.makeText(this.activity, "人数已达到圈子上限", Toast.LENGTH_SHORT).show();
            AppState.groupChanged = false;
        }
        else {
            Toast.makeText(this.activity, "添加失败", Toast.LENGTH_SHORT).show();
            AppState.groupChanged = false;
        }

        if ("1".equals(this.activity.from)) {
            Intent intent = new Intent();
            // A result with code 10012 is set only when from is "1". num is the one-based
            // position, so position 2 gives "3".
            intent.putExtra("num", String.valueOf(this.activity.position + 1));
            intent.putExtra("GroupID", this.activity.groupId);
            intent.putExtra("GroupName", this.activity.groupName);
            intent.putExtra("UserType", this.activity.userType);
            this.activity.setResult(10012, intent);
        }

        // Reached for every reply code, so the screen closes after success, limit and failure
        // alike.
        this.activity.titleRightText.setEnabled(true);
        this.activity.loadingDialog.dismiss();
        this.activity.finish();
    }
}
