/*
 * Receives the pay password typed into the withdraw popup. It stores the password on the activity,
 * shows a progress dialog and submits the withdrawal.
 */
package com.tornerio.ui;

import com.tornerio.utils.Logger;

import app.popup.WithdrawPopup;

class WithdrawPopupListener implements WithdrawPopup.PasswordInputListener {
    final WithdrawActivity activity;

    WithdrawPopupListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordInput(String password) {
        // Only a fixed message is logged, not the password itself.
        Logger.debug("pwr", "payPassword entered");
        // The password is stored before submitWithdraw runs, so the activity field holds it during
        // submission.
        activity.payPassword = password;
        activity.showProgressDialog("提现申请中...");
        activity.submitWithdraw();
    }
}
