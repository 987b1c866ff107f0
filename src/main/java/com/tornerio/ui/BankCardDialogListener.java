/*
 * Button handler for an input dialog on the bank-card management screen, and both buttons dismiss
 * the dialog first. The left one opens ForgetPwdActivity for result with request code 1, passing
 * passwordType 1 and the current user's phone. The right one passes the application's
 * isSetPayPassword flag to the activity.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

class BankCardDialogListener implements InputDialog.ButtonClickListener {
    final MoneyManagingBankCardActivity activity;
    final InputDialog dialog;

    BankCardDialogListener(MoneyManagingBankCardActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        intent.putExtra("passwordType", 1);
        intent.putExtra("phoneStr", CurrentUser.getInstance().mobilePhone);
        CommonUtils.startActivityForResultThrottled(activity, intent, 1);
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
        activity.handlePaySetupResult(MChatApplication.getInstance().isSetPayPassword);
    }
}
