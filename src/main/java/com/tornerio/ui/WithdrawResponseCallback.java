/*
 * Completes a withdrawal request for WithdrawActivity. Both callbacks return at once if the
 * activity is finishing; otherwise they close the progress dialog first. Return code "1" sends the
 * typed amount back as "requestMoney" with result code 131 and finishes the activity. Code "-1"
 * opens the password error dialog, and any other result shows the server message or a generic
 * failure toast.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class WithdrawResponseCallback extends ResponseCallback<CommonResponse> {
    final WithdrawActivity activity;

    WithdrawResponseCallback(WithdrawActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (activity.isFinishing()) {
            return;
        }
        activity.hideProgressDialog();
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.hideProgressDialog();

        if (result != null && "1".equals(result.ReturnCode)) {// 提现申请成功
            Toast.makeText(activity.getApplicationContext(), "您的提现申请已提交，将于15个工作日内处理", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The amount is read again from the input field rather than from the response, so the
            // field must still hold a number that parseDouble accepts, such as "12.5".
            double requestMoney = Double.parseDouble(activity.etWithdrawSum.getText().toString());
            intent.putExtra("requestMoney", requestMoney);
            activity.setResult(131, intent);
            activity.finish();
        } else if (result != null && "-1".equals(result.ReturnCode)) {
            activity.showPasswordErrorDialog();
        } else {
            Toast.makeText(activity.getApplicationContext(), (result == null) ? "提现申请失败" : result.Message, Toast.LENGTH_SHORT).show();
        }
    }
}
