/*
 * Copies each broadcast's "num" string extra into the dialog's numText, which exists only after
 * the dialog's onCreate has run.
 */
package com.tornerio.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NumReceiver extends BroadcastReceiver {
    final PublishAlbumDialog dialog;

    NumReceiver(PublishAlbumDialog publishAlbumDialog) {
        this.dialog = publishAlbumDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.dialog.numText.setText(intent.getStringExtra("num"));
    }
}
