/*
 * Handler that, for any message whatever its code, copies ConfirmDialog's message into its title
 * view, so messages must arrive only after that dialog's onCreate has run.
 */
package com.tornerio.dialog;

import android.os.Handler;
import android.os.Message;

class TextUpdateHandler extends Handler {
    final ConfirmDialog dialog;

    TextUpdateHandler(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        dialog.titleView.setText(dialog.message);
    }
}
