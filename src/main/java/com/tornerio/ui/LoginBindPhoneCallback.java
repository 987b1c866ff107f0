/*
 * Interprets the server's reply to a verification-code request on the bind-phone screen. A
 * six-character reply is treated as the code itself: a toast is shown, the code and the trimmed
 * phone number are saved and committed through settingsEditor, and the phone number is also put
 * into the AppConfig params. The replies "1", "0", "-1" and "-2" each show a message dialog. All
 * of them except "1" also reset the code button, as a network error does.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class LoginBindPhoneCallback extends ResponseCallback<String> {
    final LoginBindPhoneActivity activity;

    LoginBindPhoneCallback(LoginBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.resetCodeButton();
        activity.showMessageDialog(activity.mContext.getResources().getString(R.string.connect_timeout_text));
    }

    @Override
    public void onSuccess(String LastCode) {
        // The length test runs first, so a six-character reply never reaches the status
        // comparisons. Any reply that matches no branch changes nothing on screen.
        if ((LastCode.length()) == 6) {
            Toast.makeText(activity.mContext,
                    R.string.text12, Toast.LENGTH_SHORT).show();
            activity.settingsEditor.putString("LastCode", LastCode);
            //获取用户传来得手机号码
            String phoneText = activity.phoneEditText.getText().toString().trim();
            activity.settingsEditor.putString("UserCustomerName", phoneText);
            activity.settingsEditor.commit();
            AppConfig.getInstance().params.put("UserCustomerName", phoneText);
        } else if ("1".equals(LastCode)) {
            activity.showMessageDialog(activity.mContext.getResources().getString(
                    R.string.text12));
        } else if ("0".equals(LastCode)) {
            activity.resetCodeButton();
            activity.showMessageDialog(activity.mContext
                    .getResources().getString(R.string.text36));
        } else if ("-1".equals(LastCode)) {
            activity.resetCodeButton();
            activity.showMessageDialog(activity.mContext
                    .getResources().getString(R.string.text14));
        } else if ("-2".equals(LastCode)) {
            activity.resetCodeButton();
            activity.showMessageDialog(activity.mContext
                    .getResources().getString(R.string.send_sms_messaging_service_failure));
        }
    }
}
