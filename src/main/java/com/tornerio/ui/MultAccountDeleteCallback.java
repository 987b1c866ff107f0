/*
 * Buttons of the confirm dialog for removing a saved account. The left button only dismisses the
 * dialog. The right one removes the account at the activity's deletePosition from the database and
 * from the list, then refreshes the adapter.
 */
package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;

class MultAccountDeleteCallback implements InputDialog.ButtonClickListener {
    final InputDialog dialog;
    final MultAccoutManageActivity activity;

    MultAccountDeleteCallback(MultAccoutManageActivity akproduct1activity, InputDialog inputdialog) {
        activity = akproduct1activity;
        dialog = inputdialog;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
        User user = null;
        // Picks the entry whose index equals deletePosition; a position of -1 or one past the end
        // leaves user null, so nothing is deleted.
        for (int i = 0; i < activity.userList.size(); i++) {
            if (i == activity.deletePosition) {
                user = activity.userList.get(i);
            }
        }
        activity.deletePosition = -1;
        if (user != null) {
            // Removing the account that is currently logged in also logs out and finishes with
            // result 101, and the deletion below still runs afterwards.
            if ("1".equals(user.currentLogin)) {
                activity.logout();
                activity.setResult(101);
                activity.finish();
            }
            UserDBManager.getManager().delete(user);
            activity.userList.remove(user);
        }

        activity.adapter.notifyDataSetChanged();
    }
}
