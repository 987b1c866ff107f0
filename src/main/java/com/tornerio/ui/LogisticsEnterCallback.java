/*
 * Shares the activity's loadingDialog. Whichever of onError or onSuccess runs dismisses it, unless
 * the activity is already finishing.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Answer to the vehicle/ship registration of LogisticsEnterActivity: ReturnCode "1" closes the
 * form, anything else keeps it open.
 */
class LogisticsEnterCallback extends ResponseCallback<CommonResponse> {
    final LogisticsEnterActivity activity;

    LogisticsEnterCallback(LogisticsEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // Once the activity is finishing, its dialog and window are left alone.
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
        // A null response, or any other code such as "0", counts as a failure and keeps the
        // entered data on screen.
        if (response != null && "1".equals(response.ReturnCode)) {
            // The application context is used because the activity finishes right after and the
            // toast outlives it.
            Toast.makeText(activity.getApplicationContext(), R.string.submit_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.submit_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
