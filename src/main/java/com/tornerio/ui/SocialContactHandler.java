/*
 * Handler for the social contact screen. It calls deleteFriend on the activity when a message with
 * what 3002 arrives; any other message goes only to the base Handler.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

class SocialContactHandler extends Handler {
    final SocialContactActivity socialContactActivity;

    SocialContactHandler(SocialContactActivity socialContactActivity) {
        this.socialContactActivity = socialContactActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 3002) {    //删除好友
            socialContactActivity.deleteFriend();
        }
    }
}
