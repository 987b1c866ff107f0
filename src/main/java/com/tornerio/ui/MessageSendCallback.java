/*
 * Message-send callback that ignores the send result. It keeps a reference to its owner but never
 * reads it.
 */
package com.tornerio.ui;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.SendMessageRequester;

class MessageSendCallback implements SendMessageRequester.OnMessageSendCallBack{

    final GroupChatMemberDeleteCallback owner;

    MessageSendCallback(GroupChatMemberDeleteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onMessageSend(Message message) {
        // 发送结果不做处理
    }
}
