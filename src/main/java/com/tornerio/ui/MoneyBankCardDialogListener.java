/*
 * Handles the two buttons of an input dialog. Left only closes it. Right closes it and opens
 * BindIphoneActivity with "NotGoMain" = "true" and "isFrom" = "myUserManager".
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.dialog.InputDialog;

class MoneyBankCardDialogListener implements InputDialog.ButtonClickListener {

    final MoneyManagingBankCardActivity activity;
    final InputDialog inputDialog;

    MoneyBankCardDialogListener(MoneyManagingBankCardActivity activity,InputDialog inputDialog){
        this.activity=activity;
        this.inputDialog=inputDialog;
    }

    @Override
    public void onLeftClick() {
        inputDialog.dismiss();

    }

    @Override
    public void onRightClick() {
        inputDialog.dismiss();
        Intent intent = new Intent(activity, BindIphoneActivity.class);
        intent.putExtra("NotGoMain", "true");
        intent.putExtra("isFrom", "myUserManager");
        activity.startActivity(intent);
    }
}
