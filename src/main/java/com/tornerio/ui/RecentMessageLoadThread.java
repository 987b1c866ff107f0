/*
 * Worker thread that reads the current user's recent messages from the message database and hands
 * the list to the fragment's buildMessageList.
 */
package com.tornerio.ui;

import com.galvanix.ichat.db.MessageDBManager;
import com.tornerio.utils.CurrentUser;

import java.util.HashMap;
import java.util.List;

class RecentMessageLoadThread extends Thread {
    final MessageFragment fragment;

    RecentMessageLoadThread(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        super.run();
        List<HashMap<String, Object>> messages =
                MessageDBManager.getManager().getRecentMessage(CurrentUser.getInstance().userCustomerName);
        // buildMessageList runs on this worker thread, not the main thread, so any view work in it
        // has to be posted to the main thread.
        fragment.buildMessageList(messages);
    }
}
