/*
 * Handles the server reply to a forgotten-password request made from ForgetPwdActivity. Each
 * outcome hides the activity's progress dialog and shows a toast, and only a reply whose
 * ReturnCode is "1" also sets RESULT_OK and closes the activity.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ForgetPwdResponseCallback extends ResponseCallback<CommonResponse> {
    final ForgetPwdActivity activity;

    ForgetPwdResponseCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onError() {
        this.activity.hideProgressDialog();
        Toast.makeText(this.activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

	@Override
    public void onSuccess(CommonResponse response) {
        // All UI work is skipped once the activity is finishing, so a late reply neither touches
        // the dialog nor finishes the activity a second time.
        if (!this.activity.isFinishing()) {
            this.activity.hideProgressDialog();
            // A null reply and any code other than "1" both count as failure, and the activity
            // stays open.
            if (response == null || !"1".equals(response.ReturnCode)) {
                Toast.makeText(this.activity.getApplicationContext(), R.string.text40, Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.activity.getApplicationContext(), R.string.text39, Toast.LENGTH_SHORT).show();
            // RESULT_OK lets the caller tell a completed reset from a back press.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
