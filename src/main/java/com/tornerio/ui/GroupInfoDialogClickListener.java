/*
 * Dialog button listener holding a GroupInfomationActivity; its onClick takes no action for any
 * button.
 */
package com.tornerio.ui;

import android.content.DialogInterface;

class GroupInfoDialogClickListener implements DialogInterface.OnClickListener {
    final GroupInfomationActivity activity;

    GroupInfoDialogClickListener(GroupInfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
