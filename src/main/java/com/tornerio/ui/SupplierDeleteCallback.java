/*
 * Receives the reply to a delete request sent from SupplierDeleteDialogListener. It reaches the
 * list activity and the tapped row's position through that listener's fields.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Result of deleting one supplier from "my suppliers": on success the row at the dialog's
 * position leaves the list and the list is redrawn; the server's message is shown either way.
 */
class SupplierDeleteCallback extends ResponseCallback<CommonResponse> {
    final SupplierDeleteDialogListener listener;

    SupplierDeleteCallback(SupplierDeleteDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        InquiryMySupplierActivity activity = listener.activity;
        if (response != null && response.IsSuccess) {
            // remove(int) drops the row by index, so position must still match dataList;
            // initListView then rebuilds the list from the shortened data.
            activity.dataList.remove(listener.position);
            activity.initListView();
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        } else {
            // A null response, or one without a Message, falls back to the fixed failure text.
            Toast.makeText(activity, response != null && response.Message != null ? response.Message : "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // A failed request leaves the list as it was and shows only the timeout text.
        Toast.makeText(listener.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
