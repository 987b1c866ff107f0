/*
 * On click, opens a QrCodeDialog that shows the image URL given at construction, in display mode
 * 0, with the scan_qr_sao_sao2 string as its company text.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.dialog.QrCodeDialog;
import com.example.ui.R;

class SocialContactClickListener implements View.OnClickListener {
    final SocialContactActivity activity;
    final String text;

    SocialContactClickListener(SocialContactActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        QrCodeDialog dialog = new QrCodeDialog(activity);
        dialog.setImageUrl(text);
        dialog.setDisplayMode(0);
        dialog.setCompanyText(activity.getString(R.string.scan_qr_sao_sao2));
        dialog.show();
    }
}
