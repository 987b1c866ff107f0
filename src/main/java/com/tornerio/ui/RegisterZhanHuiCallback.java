/*
 * Handles the server's reply to a registration request from RegisterZhanHuiActivity. The
 * response's Message is shown as a toast in either case, and the activity finishes only when
 * IsSuccess is true; a null response and onError do nothing.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class RegisterZhanHuiCallback extends ResponseCallback<CommonResponse> {
    final RegisterZhanHuiActivity activity;

    RegisterZhanHuiCallback(RegisterZhanHuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (response != null && response.IsSuccess) {
            Toast.makeText(activity, response.Message, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (response != null) {
            Toast.makeText(activity, response.Message, Toast.LENGTH_SHORT).show();
        }
    }
}
