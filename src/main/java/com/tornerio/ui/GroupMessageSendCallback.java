/*
 * Receives send results for GroupInfomationActivity's messages; onMessageSend takes no action, so
 * a sent message leaves the activity unchanged.
 */
package com.tornerio.ui;

import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.SendMessageRequester;

class GroupMessageSendCallback implements SendMessageRequester.OnMessageSendCallBack {
     
     private final GroupInfomationActivity activity;
     
     GroupMessageSendCallback(GroupInfomationActivity activity) {
          this.activity = activity;
     }
     
     @Override
     public void onMessageSend(Message message) {
     }
}
