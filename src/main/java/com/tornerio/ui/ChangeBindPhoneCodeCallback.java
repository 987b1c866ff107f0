/*
 * Handles the server's reply to a phone-binding code request for ChangeBindPhoneNumActivity by
 * writing results into that activity's fields and showing one message per outcome. A six-character
 * reply is kept as the server code. The short replies "1", "0", "-1", "-2" and "-3" each pick a
 * message, and all of them except "1" also call resetVerifyButton. Any other reply is ignored.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ChangeBindPhoneCodeCallback extends ResponseCallback<String> {
    final ChangeBindPhoneNumActivity activity;

    ChangeBindPhoneCodeCallback(ChangeBindPhoneNumActivity changeBindPhoneNumActivity) {
        this.activity = changeBindPhoneNumActivity;
    }

    /**
     * Runs when the request fails. It only shows a message and leaves the activity's fields
     * unchanged.
     */
    public void onError() {
        this.activity.showMessage(this.activity.mContext.getResources().getString(R.string.connect_timeout_text));
    }

    public void onSuccess(String response) {
        String message;
        // Only the length is checked, so any six-character reply such as "123456" is stored as the
        // code. "-1" has length 2, so it falls through to the string comparisons below.
        if (response.length() == 6) {
            this.activity.serverCode = response;
            this.activity.showMessage(this.activity.mContext.getResources().getString(R.string.text12));
            this.activity.oldPhoneNum = this.activity.newPhoneNum;
            // A null strId or any value other than "1" persists the code and number. When strId is
            // "1", they stay only in the activity's fields.
            if (this.activity.strId == null || !this.activity.strId.equals("1")) {
                SharedPreferences.Editor editor = this.activity.mContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
                editor.putString("LastCode", this.activity.serverCode);
                editor.putString("UserCustomerName", this.activity.newPhoneNum);
                // commit writes synchronously, so the values are stored before the AppConfig
                // params are updated.
                editor.commit();
                AppConfig.getInstance().params.put("UserCustomerName", this.activity.newPhoneNum);
            }
        } else if ("1".equals(response)) {
            this.activity.showMessage(this.activity.mContext.getResources().getString(R.string.text12));
        } else if ("0".equals(response)) {
            this.activity.resetVerifyButton();
            this.activity.showMessage(this.activity.mContext.getResources().getString(R.string.text36));
        } else if ("-1".equals(response)) {
            this.activity.resetVerifyButton();
            // Uses the same strId test as the success branch to choose between two messages.
            if (this.activity.strId == null || !this.activity.strId.equals("1")) {
                message = this.activity.mContext.getResources().getString(R.string.text14);
            } else {
                message = this.activity.mContext.getResources().getString(R.string.text37);
            }
            this.activity.showMessage(message);
        } else if ("-2".equals(response)) {
            this.activity.resetVerifyButton();
            this.activity.showMessage(this.activity.mContext.getResources().getString(R.string.send_sms_messaging_service_failure));
        } else if ("-3".equals(response)) {
            this.activity.resetVerifyButton();
            this.activity.showMessage(this.activity.mContext.getResources().getString(R.string.verify_code_max_count));
        }
    }
}
