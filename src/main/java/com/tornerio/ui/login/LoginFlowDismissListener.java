/*
 * Hides the login progress dialog when AccountUtils reports that its flow was dismissed, and
 * ignores the confirm result.
 */
package com.tornerio.ui.login;

import com.tornerio.utils.AccountUtils;

class LoginFlowDismissListener implements AccountUtils.ConfirmDialogListener {
    final LoginHostCallback owner;

    LoginFlowDismissListener(LoginHostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirmResult(boolean confirmed) {
    }

    @Override
    public void dismiss() {
        this.owner.activity.dismissProgress();
    }
}
