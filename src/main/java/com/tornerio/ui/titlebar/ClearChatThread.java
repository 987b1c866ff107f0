/*
 * Deletes the stored chat data in the background and then sends message 113 to the activity's
 * mHandler, which MyInfoSetupHandler handles by showing a toast and sending a broadcast.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.db.DraftMessageDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.util.StringUtils;

/**
 * Clear chat message thread - Clear databases
 */
class ClearChatThread extends Thread {

    final ClearChatDialogListener listener;
    ClearChatThread(ClearChatDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        MessageDBManager.getManager().deleteAll();
        MessageDBManager.getManager().deleteByType("2");
        MessageDBManager.getManager().deleteByType("200");
        // The draft is keyed by the current customer id, so it is removed only when that id is
        // non-empty.
        if (StringUtils.isNotEmpty(CurrentUser.getInstance().userCustomerId))
            DraftMessageDBManager.getManager().deleteDraftMessageBean("admin", CurrentUser.getInstance().userCustomerId);
        listener.activity.mHandler.sendEmptyMessage(113);
    }
}
