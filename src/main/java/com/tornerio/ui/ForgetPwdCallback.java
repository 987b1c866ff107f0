/*
 * Handles the forgot-password request's string reply and does nothing once the activity is
 * finishing. A reply of "1" removes the saved password and shows a confirmation dialog, "-1" shows
 * a code-error message, and any other reply shows a different dialog. A failed request shows a
 * connection-timeout message.
 */
package com.tornerio.ui;

import android.app.AlertDialog;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ForgetPwdCallback extends ResponseCallback<String> {
    final ForgetPwdActivity activity;

    ForgetPwdCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // Skips the message for a screen that is already closing.
        if (activity.isFinishing()) return;
        activity.showMessage(activity.mContext.getResources().getString(R.string.connect_timeout_text));

    }

    @Override
    public void onSuccess(String str) {
        if (activity.isFinishing()) return;
        if ("1".equals(str)) {
            // The password is cleared before the dialog appears, so the old one is gone even if
            // the dialog is never confirmed.
            activity.prefsEditor.remove("password");
            activity.prefsEditor.commit();
            new AlertDialog.Builder(activity).setTitle(R.string.text39).setPositiveButton(R.string.confirm, new LogoutDialogClickListener(this)).show();
        } else if ("-1".equals(str)) {
            activity.showMessage(activity.mContext.getResources().getString(R.string.code_err));
        } else {
            new AlertDialog.Builder(activity).setTitle(R.string.text40).setPositiveButton(R.string.confirm, new DialogDismissListener(this)).show();
        }
    }
}
