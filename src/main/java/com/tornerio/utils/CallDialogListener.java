/*
 * Button handler for an InputDialog. The left button only dismisses it. The right button dismisses
 * it and opens the system dialer with the stored number already filled in, without placing the
 * call.
 */
package com.tornerio.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tornerio.dialog.InputDialog;

final class CallDialogListener implements InputDialog.ButtonClickListener {

    final InputDialog dialog;
    final String phoneNumber;
    final Activity activity;

    CallDialogListener(InputDialog dialog, String phoneNumber, Activity activity) {
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
        //打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // With FLAG_ACTIVITY_NEW_TASK the dial screen starts as a new task instead of joining the
        // caller's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
