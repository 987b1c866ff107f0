package com.tornerio.ui.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressDialogKeyListener implements DialogInterface.OnKeyListener {
    final LoginNewActivity activity;

    ProgressDialogKeyListener(LoginNewActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == 4 && event.getRepeatCount() == 0) {
            if(this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }

            return false;
        } else {
            return keyCode == 82 && event.getRepeatCount() == 0;
        }
    }
}
