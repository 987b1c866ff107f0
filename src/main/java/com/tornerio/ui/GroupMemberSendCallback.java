/*
 * Receives message-send callbacks for GroupChengYuanActivity; onMessageSend has an empty body, so
 * a completed send makes no change here.
 */
package com.tornerio.ui;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.SendMessageRequester;

class GroupMemberSendCallback implements SendMessageRequester.OnMessageSendCallBack {

    final GroupChengYuanActivity activity;

    GroupMemberSendCallback(GroupChengYuanActivity groupChengYuanActivity) {

        this.activity = groupChengYuanActivity;
    }

    @Override
    public void onMessageSend(Message message) {
    }
}
