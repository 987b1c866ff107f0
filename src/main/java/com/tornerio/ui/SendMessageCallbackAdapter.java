/*
 * Message-send callback owned by a GroupChatMemberDeleteCallback. onMessageSend takes no action on
 * the sent message.
 */
package com.tornerio.ui;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.SendMessageRequester;

class SendMessageCallbackAdapter implements SendMessageRequester.OnMessageSendCallBack
{
    final GroupChatMemberDeleteCallback owner;

    SendMessageCallbackAdapter(GroupChatMemberDeleteCallback callback){
        owner = callback;
    }

    @Override
    public void onMessageSend(Message message)
    {

    }
}
