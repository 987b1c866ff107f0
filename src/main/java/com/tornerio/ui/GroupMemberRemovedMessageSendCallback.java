/*
 * Send callback holding a GroupChengYuanActivity reference. onMessageSend receives the sent
 * Message and leaves both the message and the activity untouched.
 */
package com.tornerio.ui;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.SendMessageRequester;

class GroupMemberRemovedMessageSendCallback implements SendMessageRequester.OnMessageSendCallBack {
    final GroupChengYuanActivity activity;

    GroupMemberRemovedMessageSendCallback(GroupChengYuanActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens on the group member screen after a message is sent.
     */
    @Override
    public void onMessageSend(Message msg) {
    }
}
