/*
 * Dialog button handler that calls CommonUtils.openAppSettings with the stored Context, whichever
 * button was pressed.
 */
package com.tornerio.utils;

import android.content.Context;
import android.content.DialogInterface;

final class PermissionSettingsListener implements DialogInterface.OnClickListener {

    final Context context;

    PermissionSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommonUtils.openAppSettings(context);
    }

}
