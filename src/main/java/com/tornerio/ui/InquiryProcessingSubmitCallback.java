/*
 * Handles the result of submitting an inquiry for processing: success sets the application-wide
 * isProcessing flag, shows a toast and closes the activity. A server failure shows the returned
 * Message, a request error shows the timeout text, and a null response does nothing.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class InquiryProcessingSubmitCallback extends ResponseCallback<CommonResponse> {
    final InquiryProcessingAcitivity activity;

    InquiryProcessingSubmitCallback(InquiryProcessingAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (response != null) {
            if (response.IsSuccess) {
                // Set before finish(), so the flag is already true when another screen resumes.
                MChatApplication.getInstance().isProcessing = true;
                Toast.makeText(activity, "处理成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity, response.Message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
