package com.tornerio.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class QrDialogKeyListener implements DialogInterface.OnKeyListener {
    final QrCodeDialog owner;

    QrDialogKeyListener(QrCodeDialog qrCodeDialog) {
        this.owner = qrCodeDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key's first press is consumed, so back does not close the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
