/*
 * Handles the reply to the password check that comes before changing the bound phone number: a
 * success with content "1" opens ChangeBindPhoneNumActivity, and any other successful reply shows
 * the server's message.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class ChangeBindPhonePwdCallback extends ResponseCallback<CommonResponse> {
    final ChangeBindPhoneNumPwdActivity changeBindPhoneActivity;

    ChangeBindPhonePwdCallback(ChangeBindPhoneNumPwdActivity changeBindPhoneNumPwdActivity) {
        this.changeBindPhoneActivity = changeBindPhoneNumPwdActivity;
    }

    /**
     * Network errors are ignored, so the user gets no feedback on this screen.
     */
    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(CommonResponse commonResponse) {
        // A null or unsuccessful response does nothing, and so do errors.
        if (commonResponse == null || !commonResponse.IsSuccess) {
            return;
        }
        String str = commonResponse.Content;
        // The toast text is the response's message.
        String message = commonResponse.Message;
        // A content of "1" moves on to entering the new phone number and closes this screen so the
        // user cannot step back to it.
        if ("1".equals(str)) {
            Intent intent = new Intent(this.changeBindPhoneActivity, (Class<?>) ChangeBindPhoneNumActivity.class);
            this.changeBindPhoneActivity.startActivity(intent);
            this.changeBindPhoneActivity.finish();
        } else {
            // The toast uses the activity's mContext field; a successful reply whose content is
            // anything but "1", null included, ends up here.
            Toast.makeText(this.changeBindPhoneActivity.mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
