/*
 * Handles the confirm prompt shown before saving a QR code: left only closes it, right closes it
 * and starts saving the displayed image.
 */
package com.tornerio.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class QrDialogClickListener implements InputDialog.ButtonClickListener {
    final InputDialog inputDialog;
    final QrCodeDialog qrCodeDialog;

    QrDialogClickListener(QrCodeDialog qrCodeDialog, InputDialog inputDialog) {
        this.qrCodeDialog = qrCodeDialog;
        this.inputDialog = inputDialog;
    }

    @Override
    public void onLeftClick() {
        this.inputDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        this.inputDialog.dismiss();
        this.qrCodeDialog.codeImageView.setDrawingCacheEnabled(true);
        // Assumes the QR ImageView holds a BitmapDrawable, and starts SavePictureTask only when a
        // bitmap is present.
        Bitmap bitmap = ((BitmapDrawable) this.qrCodeDialog.codeImageView.getDrawable()).getBitmap();
        if (bitmap != null) {
            this.qrCodeDialog.new SavePictureTask().execute(new Bitmap[]{bitmap});
        }
    }
}
