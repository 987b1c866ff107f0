/*
 * Receives the confirmation result for an account switch on the multi-account screen. On confirm,
 * the user at switchPosition gets currentLogin "1" and every other user in the list gets "0", each
 * is saved to the user database, and the list is refreshed. On refusal the auth-failed dialog is
 * shown. dismiss hides the progress indicator.
 */
package com.tornerio.ui;

import com.tornerio.utils.AccountUtils;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;

class MultiAccountCallback implements AccountUtils.ConfirmDialogListener {
    final MultAccoutManageActivity multAccoutManageActivity;

    MultiAccountCallback(MultAccoutManageActivity multAccoutManageActivity) {
        this.multAccoutManageActivity = multAccoutManageActivity;
    }

    @Override
    public void onConfirmResult( boolean isConfirm) {
        if (isConfirm) {
            for (int i = 0; i < multAccoutManageActivity.userList.size(); i++) {
                User user = multAccoutManageActivity.userList.get(i);
                // Because every user is rewritten, at most one stored account stays marked "1",
                // even if several were marked before.
                user.currentLogin = i == multAccoutManageActivity.switchPosition ? "1" : "0";
                UserDBManager.getManager().update(user);
            }
            multAccoutManageActivity.adapter.notifyDataSetChanged();
        } else {
            multAccoutManageActivity.showAuthFailedDialog();
        }
    }

    @Override
    public void dismiss() {
        multAccoutManageActivity.hideProgressSafely();
    }
}
