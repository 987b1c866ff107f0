/*
 * Handler that refreshes a MsgSelectDialog title from its text field, whatever message it
 * receives.
 */
package com.tornerio.dialog;

import android.os.Handler;
import android.os.Message;

/**
 * 在主线程中更新对话框的标题文字
 */
 class TitleUpdateHandler extends Handler
{
   final  MsgSelectDialog dialog;

    TitleUpdateHandler(MsgSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // The message content is ignored, and the latest text wins.
        dialog.titleView.setText(dialog.text);
    }
};
