/*
 * Handles the reply to a request that changes the bound phone number in
 * ChangeBindPhoneNumActivity. Every reply re-enables submitting. On Content "1" it shows the
 * server message as a toast, writes newPhoneNum into the stored user record and finishes the
 * activity. Any other Content keeps the screen open and shows the message.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

/**
 * 更换绑定手机号的回调
 */
class ChangeBindPhoneCallback extends ResponseCallback<CommonResponse> {

    final ChangeBindPhoneNumActivity activity;

    ChangeBindPhoneCallback(ChangeBindPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // Reset the submitting flag and progress bar so another submit is possible.
        activity.isSubmitting = false;
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.showMessage(activity.mContext.getResources().getString(R.string.connect_timeout_text));
    }

    @Override
    public void onSuccess(CommonResponse result) {
        // Reset before the result is checked, as in onError, so a null, failed or rejected reply
        // still allows another submit.
        activity.isSubmitting = false;
        activity.progressBar.setVisibility(View.INVISIBLE);
        if (result != null) {
            boolean isSuccess = result.IsSuccess;
            if (isSuccess) {
                String content = result.Content;
                String message = result.Message;
                if ("1".equals(content)) {
                    Toast.makeText(activity.mContext, message, Toast.LENGTH_SHORT).show();
                    UserDetail detail = UserDetailDBManager.getManager().getCurrentUser();
                    // A name or nickname equal to the old mobile number is replaced by the new
                    // number, and a different name is left unchanged.
                    if (CurrentUser.getInstance().userCustomerName.equals(CurrentUser.getInstance().mobilePhone)) {
                        detail.userCustomerName = activity.newPhoneNum;
                    }
                    if (CurrentUser.getInstance().niName.equals(CurrentUser.getInstance().mobilePhone)) {
                        detail.niName = activity.newPhoneNum;
                    }
                    detail.MobilePhone = activity.newPhoneNum;
                    // The stored user is cleared before the updated detail is inserted.
                    CurrentUser.clearStoredUser();
                    UserDetailDBManager.getManager().insert(detail);
                    activity.finish();
                } else {
                    // Content other than "1" shows the server message and leaves the activity open
                    // for another try.
                    activity.showMessage(message);
                }
            }
        }
    }
}
