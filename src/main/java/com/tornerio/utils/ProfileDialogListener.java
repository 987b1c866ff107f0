/*
 * Button handler for an InputDialog. The left button only dismisses it. The right button dismisses
 * it and starts FillingAccountSetupActivity from the stored activity.
 */
package com.tornerio.utils;

import android.app.Activity;
import android.content.Intent;

import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.titlebar.FillingAccountSetupActivity;

final class ProfileDialogListener implements InputDialog.ButtonClickListener {

    final InputDialog dialog;
    final Activity activity;

    ProfileDialogListener(InputDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
        Intent intent = new Intent(activity,
                FillingAccountSetupActivity.class);
        activity.startActivity(intent);
    }
}
