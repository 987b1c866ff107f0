package com.tornerio.ui;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.SendMessageRequester;

class SendMessageCallbackAdapter implements SendMessageRequester.OnMessageSendCallBack
{
    final GroupMemberDeleteCallback2 owner;

    SendMessageCallbackAdapter(GroupMemberDeleteCallback2 callback2){
        owner = callback2;
    }

    @Override
    public void onMessageSend(Message message)
    {

    }
}
