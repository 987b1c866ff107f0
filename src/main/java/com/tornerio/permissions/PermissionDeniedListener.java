/*
 * Dialog click handler that reports a refusal: whichever button is pressed, it passes the stored
 * request code and the denied permissions, as a fixed-size list backed by the array, to the
 * callbacks.
 */
package com.tornerio.permissions;

import android.content.DialogInterface;

import java.util.Arrays;

final class PermissionDeniedListener implements DialogInterface.OnClickListener {

    final AppPermissions.PermissionCallbacks callbacks;

    final int requestCode;

    final String[] deniedPermissions;

    PermissionDeniedListener(AppPermissions.PermissionCallbacks callbacks, int requestCode,
                             String[] deniedPermissions) {
        this.callbacks = callbacks;
        this.requestCode = requestCode;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callbacks.onPermissionsDenied(requestCode, Arrays.asList(deniedPermissions));
    }
}
