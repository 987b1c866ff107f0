/*
 * Handles the reply to cancelling one inquiry chosen through MyInquiryDeleteDialogListener, whose
 * activity and position identify the row. A successful reply sets that inquiry's state to -1 and
 * redraws only that row. A null or unsuccessful reply changes nothing and shows no message, while
 * a transport error shows the timeout string.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CancelInquiryCallback extends ResponseCallback<CommonResponse> {
    final MyInquiryDeleteDialogListener holder;

    CancelInquiryCallback(MyInquiryDeleteDialogListener holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onError() {
        Toast.makeText(this.holder.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if(response != null && response.IsSuccess) {
            this.holder.activity.inquiries.get(this.holder.position).setState(-1);
            this.holder.activity.adapter.notifyItemChanged(this.holder.position);
            Toast.makeText(this.holder.activity, "取消成功", Toast.LENGTH_SHORT).show();
        }
    }
}
