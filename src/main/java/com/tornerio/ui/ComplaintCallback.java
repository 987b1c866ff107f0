/*
 * Completes a complaint submission for ComplaintActivity. Both paths dismiss the loading dialog
 * and show a toast. Any server reply closes the activity whatever its outcome, while a network
 * error leaves it open.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ComplaintCallback extends ResponseCallback<CommonResponse> {
    final private ComplaintActivity activity;

    ComplaintCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // Returns early once the activity is finishing, so the dialog and toast are not touched on
        // a closing screen.
        if (activity.isFinishing()) return;
        activity.loadingDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        if (activity.isFinishing()) return;
        activity.loadingDialog.dismiss();

        // Only a non-null response with ReturnCode "1" counts as success. Null or any other code
        // shows the failure toast.
        if (null != commonResponse && "1".equals(commonResponse.ReturnCode)) {
            Toast.makeText(activity.getApplicationContext(), "举报成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "举报失败", Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
