/*
 * Key listener for UpdatePasswordDialog that consumes the first back-key event so back cannot
 * close the dialog; other keys return false and keep their default handling.
 */
package com.tornerio.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键
 */
class PasswordDialogBackKeyListener implements DialogInterface.OnKeyListener {
    final UpdatePasswordDialog owner;

    PasswordDialogBackKeyListener(UpdatePasswordDialog updatePasswordDialog) {
        owner = updatePasswordDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;
        } else {
            return false;
        }

    }
}
