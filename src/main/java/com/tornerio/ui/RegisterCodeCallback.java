/*
 * Handles the reply to a register verification-code request. A 6-character reply is stored as the
 * expected code. That code and the trimmed username are then written through settingsEditor, and
 * the username is also put into the AppConfig params. Any other reply, or a network error, resets
 * the verify-code button and shows a dialog or a toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.AppConfig;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class RegisterCodeCallback extends ResponseCallback<String> {

    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The button is reset so the user can ask for a new code after a timeout.
        activity.resetVerifyCodeButton();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        Logger.info("kora", "=code=>>收到验证码");
        if (null != result) {
            // Any 6-character string counts as a code, while the error replies "0", "-1" and "-2"
            // are all shorter.
            if (result.length() == 6) {
                activity.expectedVerifyCode = result;
                activity.showMessageDialog(activity.mContext.getResources().getString(R.string.text12));
                activity.settingsEditor.putString("LastCode", activity.expectedVerifyCode);
                activity.settingsEditor.putString("UserCustomerName", activity.usernameEdit.getText().toString().trim());
                activity.settingsEditor.apply();
                AppConfig.getInstance().params.put("UserCustomerName", activity.usernameEdit.getText().toString().trim());
            } else {
                activity.resetVerifyCodeButton();
                if ("0".equals(result)) {
                    activity.showMessageDialog(activity.mContext.getResources().getString(R.string.text13));
                }

                if ("-1".equals(result)) {
                    activity.showMessageDialog(activity.mContext.getResources().getString(R.string.text14));
                }

                // Only this check trims, so " -2" matches here, but " 0" matches no check and
                // resets the button without showing a dialog.
                if ("-2".equals(result.trim())) {
                    activity.showMessageDialog(activity.mContext.getResources().getString(R.string.text15));
                }
            }
        } else {
            // A null reply shows the same text13 message as "0".
            activity.resetVerifyCodeButton();
            activity.showMessageDialog(activity.mContext.getResources().getString(R.string.text13));
        }
    }
}
