/*
 * Runs the withdraw activity's password-verified step on demand, passing the application's current
 * flag that says whether a payment password has been set.
 */
package com.tornerio.ui;

import com.galvanix.ichat.app.MChatApplication;

class WithdrawPasswordCheckRunnable implements Runnable {
    final WithdrawActivity withdrawActivity;

    WithdrawPasswordCheckRunnable(WithdrawActivity withdrawActivity2) {
        this.withdrawActivity = withdrawActivity2;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.withdrawActivity.onPasswordVerified(MChatApplication.getInstance().isSetPayPassword);
    }
}
