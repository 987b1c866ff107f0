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
        // Key code 4 is the back key; consuming its first press keeps the dialog from being closed
        // by back.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
