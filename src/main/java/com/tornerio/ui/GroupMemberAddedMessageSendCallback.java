/*
 * Send callback whose onMessageSend returns without acting, so a sent message causes no change on
 * the AddChengYuanToGroup screen; the stored reference is only kept.
 */
package com.tornerio.ui;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.SendMessageRequester;

/**
 * Send callback that does nothing. It holds a reference to the group screen but never uses it.
 */
class GroupMemberAddedMessageSendCallback implements SendMessageRequester.OnMessageSendCallBack {

    final AddChengYuanToGroup group;

    GroupMemberAddedMessageSendCallback(AddChengYuanToGroup group) {

        this.group = group;
    }

    @Override
    public void onMessageSend(Message message) {

    }
}
