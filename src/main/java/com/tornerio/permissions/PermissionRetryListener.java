/*
 * Dialog click handler that asks again: on any button it passes the stored host, permissions and
 * request code to AppPermissions.doRequestPermissions.
 */
package com.tornerio.permissions;

import android.content.DialogInterface;

final class PermissionRetryListener implements DialogInterface.OnClickListener {

    final Object host;

    final String[] permissions;

    final int requestCode;

    PermissionRetryListener(Object host, final String[] permissions, final int requestCode) {
        this.host = host;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPermissions.doRequestPermissions(host, permissions, requestCode);
    }
}
