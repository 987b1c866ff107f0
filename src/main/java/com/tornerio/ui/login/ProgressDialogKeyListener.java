/*
 * Handles keys on the login progress dialog: a first Back press hides it, a first Menu press is
 * consumed, and other keys are passed on.
 */
package com.tornerio.ui.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressDialogKeyListener implements DialogInterface.OnKeyListener {
    final LoginNewActivity activity;

    ProgressDialogKeyListener(LoginNewActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }

            // Returning false lets the dialog's own Back handling run as well.
            return false;
        } else {
            // Consumes only the first Menu press; held or repeated keys and other keys return
            // false.
            return keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0;
        }
    }
}
