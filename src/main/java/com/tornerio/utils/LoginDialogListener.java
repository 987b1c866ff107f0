/*
 * Button handler for an InputDialog. The left button only dismisses it. The right button dismisses
 * it and opens LoginNewActivity.
 */
package com.tornerio.utils;

import android.app.Activity;
import android.content.Intent;

import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.MainActivity;
import com.tornerio.ui.login.LoginNewActivity;

final class LoginDialogListener implements InputDialog.ButtonClickListener {

    final InputDialog dialog;
    final Activity activity;

    LoginDialogListener(InputDialog dialog, Activity activity) {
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
                LoginNewActivity.class);// 转到登录页面
        // When the caller is not MainActivity, the intent carries NotGoMain=true. When the caller
        // is MainActivity, the extra is left out entirely.
        if (!(activity instanceof MainActivity)) {
            intent.putExtra("NotGoMain", true);
        }
        activity.startActivity(intent);
    }
}
