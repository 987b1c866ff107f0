/*
 * Handles the server reply after InquiryAddSupplierActivity adds a supplier: it shows the outcome
 * in a toast and closes the screen on success.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class InquiryAddSupplierCallback extends ResponseCallback<CommonResponse> {

    final InquiryAddSupplierActivity activity;

    InquiryAddSupplierCallback(InquiryAddSupplierActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {

        // A network error shows the connection-timeout text rather than the add-failed message.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // Success needs a non-null response with IsSuccess set; anything else stays on the screen
        // so the user can try again.
        if (null != response && response.IsSuccess) {
            activity.finish();

            // Sets the static flag InquiryMySupplierActivity reads. finish() only schedules the
            // close, so the toast below can still use this activity as its context.
            InquiryMySupplierActivity.needReload = true;

            Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(activity, "添加失败", Toast.LENGTH_SHORT).show();
        }
    }
}
