/*
 * Receives the pay password typed into the withdraw popup and sends a password check request for
 * the current user. The password is passed as its MD5 hash, and MoneyBankCardCallback handles the
 * reply.
 */
package com.tornerio.ui;

import app.popup.WithdrawPopup;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Md5Util;

class PayPasswordListener implements WithdrawPopup.PasswordInputListener {
    final MoneyManagingBankCardActivity activity;

    PayPasswordListener(MoneyManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordInput(String payPassword) {
        // The log line masks the password instead of printing it.
        Logger.info("zpk", "payPassword:***");
        String url = ApiUrls.moneyManageUrl + "Method=checkpass&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&miPass=" + Md5Util.md5(payPassword);
        HttpRequestManager.getInstance().getText(url, new MoneyBankCardCallback(this));
    }
}
