/*
 * Handles the reply to an inquiry submitted from ImmediateInquiryActivity. Both paths hide the
 * progress dialog first. Only ReturnCode "1" counts as success and closes the screen. A null
 * response or any other code shows a failure toast and leaves the form open.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class InquirySubmitCallback extends ResponseCallback<CommonResponse> {
    final ImmediateInquiryActivity activity;

    InquirySubmitCallback(ImmediateInquiryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
        this.activity.hideProgressDialog();
        Toast.makeText(this.activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        this.activity.hideProgressDialog();
        if(response != null && "1".equals(response.ReturnCode)) {
            Toast.makeText(this.activity.getApplicationContext(), "询价成功", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        else {
            Toast.makeText(this.activity.getApplicationContext(), "询价失败", Toast.LENGTH_SHORT).show();
        }
    }
}
