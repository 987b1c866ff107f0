/*
 * Handles the server reply to a logistics enterprise application. Only a non-null response with
 * IsSuccess true and ReturnCode "1" shows the success toast and closes the activity. Every other
 * outcome, including a null response, shows the failure toast and leaves the screen open. Errors
 * are ignored, so nothing is shown then.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class AddLogisticsCallback extends ResponseCallback<CommonResponse> {
    final AddLogisticsEnterprisesActivity activity;

    AddLogisticsCallback(AddLogisticsEnterprisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (null != response) {
            if (response.IsSuccess) {
                if (response.ReturnCode.equals("1")) {
                    Toast.makeText(activity, "申请成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, "申请失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "申请失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "申请失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {

    }
}
