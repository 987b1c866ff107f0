/*
 * Handles the account-switch confirmation dialog of MultAccoutManageActivity. The left button does
 * nothing; the right button dismisses the dialog and opens LoginNewActivity for the account at
 * switchPosition.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.login.LoginNewActivity;

// 账号切换对话框结果监听
class MultAccountDialogListener implements InputDialog.ButtonClickListener {

    final MultAccoutManageActivity activity;

    MultAccountDialogListener(MultAccoutManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        activity.dialog.dismiss();
        // 切换账号时，跳转到登录界面
        Intent intent = new Intent(activity, LoginNewActivity.class);
        // switchPosition must be a valid userList index here. The extras mark this as an added
        // account and keep the login from going to the main screen afterwards.
        intent.putExtra("mobilePhone", activity.userList.get(activity.switchPosition).account); // 将账号传递到登录界面
        intent.putExtra("isAddAccount", true);
        intent.putExtra("NotGoMain", true); //传递该标识，登录结束后不需要跳转主界面
        activity.startActivity(intent);
    }
}
