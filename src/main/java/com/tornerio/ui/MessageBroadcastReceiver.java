/*
 * Listens for two broadcast actions on behalf of MessageFragment. One reloads its messages; the
 * other clears the admin message preview. Any other non-empty action is ignored.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

class MessageBroadcastReceiver extends BroadcastReceiver {

    final MessageFragment fragment;

    MessageBroadcastReceiver(MessageFragment messageFragment){
        super();
        this.fragment=messageFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction().trim();
        if (StringUtils.isEmpty(action)) {
            return;
        }

        // New-message broadcast: the fragment reloads its message list.
        if ("com.example.ui.MESSAGE_RECEIVED_ACTIONE".equals(action)) {
            this.fragment.refreshMessages();
            return;
        }
        // Clear broadcast: hides the preview text, its time and the unread dot. The adminLayout is
        // then invalidated so it is redrawn without them.
        if ("com.ui.MyInfosetuoActivity.clear_message".equals(action)) {
            this.fragment.toolMessageContent.setVisibility(View.GONE);
            this.fragment.messageTimeView.setVisibility(View.GONE);
            this.fragment.kefuDot.setVisibility(View.GONE);
            this.fragment.adminLayout.invalidate();
            return;
        }

    }
}
