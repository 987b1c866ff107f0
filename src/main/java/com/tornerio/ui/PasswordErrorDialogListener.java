/*
 * Handles both buttons of the input dialog on the withdraw screen. Each button dismisses the
 * dialog before acting.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class PasswordErrorDialogListener implements InputDialog.ButtonClickListener {
    final WithdrawActivity activity;
    final InputDialog dialog;

    PasswordErrorDialogListener(WithdrawActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The left button opens ForgetPwdActivity with passwordType 1 and the current user's mobile
     * number, started for result with request code 1 through a throttled helper.
     */
    @Override
    public void onLeftClick() {
        dialog.dismiss();
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        intent.putExtra("passwordType", 1);
        intent.putExtra("phoneStr", CurrentUser.getInstance().mobilePhone);
        CommonUtils.startActivityForResultThrottled(activity, intent, 1);
    }

    /**
     * The right button returns to the withdraw activity, passing whether the application records a
     * pay password as set.
     */
    @Override
    public void onRightClick() {
        dialog.dismiss();
        activity.onPasswordVerified(MChatApplication.getInstance().isSetPayPassword);
    }
}
