package com.tornerio.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;

class CommentTimeoutHandler extends Handler {
    final ZhaopianqiangCommentAdapter adapter;

    CommentTimeoutHandler(ZhaopianqiangCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message code 11001 produces a toast; every other message is ignored.
        if (msg.what == 11001) {
            // The literal 0 is Toast.LENGTH_SHORT, so the timeout notice shows for the short
            // duration.
            Toast.makeText(adapter.context,
                    R.string.connect_timeout_text, 0).show();
        }
    }
}
