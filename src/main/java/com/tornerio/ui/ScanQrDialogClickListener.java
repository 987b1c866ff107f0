/*
 * Opens a QrCodeDialog for the text given at construction, with a fixed scan caption. A fresh
 * dialog is built on every tap.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.dialog.QrCodeDialog;
import com.example.ui.R;

class ScanQrDialogClickListener implements View.OnClickListener {
    SocialContactActivity activity;
    String text;

    ScanQrDialogClickListener(SocialContactActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        QrCodeDialog qrCodeDialog = new QrCodeDialog(activity);
        // The stored text is passed as the image URL, so it must be a loadable image address.
        qrCodeDialog.setImageUrl(text);
        qrCodeDialog.setDisplayMode(0);
        qrCodeDialog.setCompanyText(activity.getString(R.string.scan_qr_sao_sao2));
        qrCodeDialog.show();
    }
}
