/*
 * Shows a short connection-timeout toast on the comment adapter's context when a CONNECT_TIME_OUT
 * message arrives; the no-argument Handler constructor binds it to the looper of the thread that
 * creates it, so handleMessage runs there.
 */
package com.tornerio.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;

class CommentTimeoutHandler extends Handler {
    final ZhaopianqiangCommentAdapter adapter;

    CommentTimeoutHandler(ZhaopianqiangCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message code CONNECT_TIME_OUT produces a toast; every other message is ignored.
        if (msg.what == HandlerConstant.CONNECT_TIME_OUT) {
            Toast.makeText(adapter.context,
                    R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        }
    }
}
