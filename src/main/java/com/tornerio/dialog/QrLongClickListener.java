/*
 * Opens the save-QR-code prompt on a long press, casting the dialog's context to Activity;
 * returning false reports the press as not consumed.
 */
package com.tornerio.dialog;

import android.app.Activity;
import android.view.View;

class QrLongClickListener implements View.OnLongClickListener {
    final QrCodeDialog dialog;

    QrLongClickListener(QrCodeDialog qrCodeDialog) {
        this.dialog = qrCodeDialog;
    }

    @Override
    public boolean onLongClick(View v) {
        this.dialog.showSaveDialog((Activity) this.dialog.context, "保存二维码");
        return false;
    }
}
