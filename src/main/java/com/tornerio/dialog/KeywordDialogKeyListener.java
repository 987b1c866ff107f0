package com.tornerio.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeywordDialogKeyListener implements DialogInterface.OnKeyListener {
    final KeywordPushDialog owner;

    KeywordDialogKeyListener(KeywordPushDialog keywordPushDialog) {
        this.owner = keywordPushDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key's first press keeps the dialog from being closed by back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
