/*
 * Handles the server's reply to a security-question answer in the forgot-password flow. A reply
 * with IsSuccess and Message "1" opens ForgetPwdEditNewActivity with the chosen question bean, the
 * account and the trimmed answer. Any other reply shows a failure toast, and a failed request does
 * nothing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tornerio.bean.ForgetBean;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class SecurityVerifyCallback extends ResponseCallback<CommonResponse> {
    final ForgetPwdSecurityActivity activity;

    SecurityVerifyCallback(ForgetPwdSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // Message must be non-null whenever IsSuccess is true, since equals is called on it.
        if(response != null && response.IsSuccess && response.Message.equals("1")) {
            // currentIndex picks the answered entry of securityList and must be within the list's
            // range.
            ForgetBean.TypesBean.SecurityBean bean = this.activity.securityList.get(this.activity.currentIndex);
            Intent intent = new Intent(this.activity, ForgetPwdEditNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("sbean", bean);
            intent.putExtras(bundle);
            // The extra keys sbean, acounts and answer must match what ForgetPwdEditNewActivity
            // reads.
            intent.putExtra("acounts", this.activity.account);
            intent.putExtra("answer", this.activity.answerEt.getText().toString().trim());
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity, "密保验证失败", Toast.LENGTH_SHORT).show();
        }

    }
}
