/*
 * Receives message codes from the phone-binding login flow and updates the activity on the
 * handler's thread. Every handled code first resets the activity's code button. Code 2000
 * completes the binding: it stores the new mobile number in the saved user record, opens
 * MainActivity and finishes both the login activity and this one. Codes 2001, 2002 and the
 * connection timeout dismiss any progress dialog and show an error dialog. Codes 6800 and 6801
 * only log, and unknown codes do nothing beyond the base Handler call.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

class LoginBindPhoneHandler extends Handler {
    final LoginBindPhoneActivity activity;

    LoginBindPhoneHandler(LoginBindPhoneActivity loginBindPhoneActivity) {
        this.activity = loginBindPhoneActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // The log texts mark 6800 as avatar upload success and 6801 as failure; neither
            // touches dialogs or user data.
            case 6800:
                this.activity.resetCodeButton();
                Logger.log("lisa", "头像上传成功");
                return;
            case 6801:
                this.activity.resetCodeButton();
                Logger.log("lisa", "头像上传失败");
                return;
            case 2000:
                this.activity.resetCodeButton();
                Logger.log("lisa", "===jieshou=验证=2000");
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                // The number is set on the local record before CurrentUser.clearStoredUser runs.
                // The local object carries the data across that call and is then inserted with the
                // new MobilePhone.
                UserDetail currentUser = UserDetailDBManager.getManager().getCurrentUser();
                currentUser.MobilePhone = this.activity.mobilePhone;
                CurrentUser.clearStoredUser();
                UserDetailDBManager.getManager().insert(currentUser);
                // MainActivity is started before the login activity and this activity are
                // finished.
                Intent mainIntent = new Intent(this.activity.mContext, MainActivity.class);
                this.activity.startActivity(mainIntent);
                MChatApplication.finishLoginActivity();
                this.activity.finish();
                return;
            case 2001:
                this.activity.resetCodeButton();
                Logger.log("lisa", "验证失败");
                // 2001 and 2002 follow the same steps and differ only in the message: a general
                // validation failure versus a wrong verification code.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                this.activity.showMessageDialog(this.activity.mContext.getResources().getString(R.string.validation_failed));
                return;
            case 2002:
                this.activity.resetCodeButton();
                Logger.log("lisa", "手机验证码错误");
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                this.activity.showMessageDialog(this.activity.mContext.getResources().getString(R.string.verlidation_wrong));
                return;
            // CONNECT_TIME_OUT dismisses any progress dialog and shows the timeout text.
            case HandlerConstant.CONNECT_TIME_OUT:
                this.activity.resetCodeButton();
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                this.activity.showMessageDialog(this.activity.mContext.getResources().getString(R.string.connect_timeout_text));
                return;
            default:
        }
    }
}
