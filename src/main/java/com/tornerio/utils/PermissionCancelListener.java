/*
 * Dialog button handler that dismisses the AlertDialog given at construction, not the
 * DialogInterface passed to onClick.
 */
package com.tornerio.utils;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

final class PermissionCancelListener implements DialogInterface.OnClickListener {

    final AlertDialog dialog;

    PermissionCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
