/*
 * Dialog click listener for GroupInfomationActivity; its onClick ignores both the dialog and the
 * button index, so it does nothing itself.
 */
package com.tornerio.ui;

import android.content.DialogInterface;

class GroupInfomationDialogListener implements DialogInterface.OnClickListener {

    final GroupInfomationActivity activity;

    GroupInfomationDialogListener(GroupInfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
