/*
 * Handles the result of a shelf or off-shelf request. When the response reports IsSuccess, it
 * shows a success toast and calls requestProducts, which fetches the page at the fragment's
 * current pageIndex. A null or failed response and a network error each give a toast and nothing
 * else.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * 上下架回调接口
 */
class InquiryActionCallback extends ResponseCallback<CommonResponse> {

    InquiryProductFragment fragment;

    InquiryActionCallback(InquiryProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        Toast.makeText(fragment.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // A null response is treated the same as IsSuccess being false.
        if (response != null && response.IsSuccess) {
            Toast.makeText(fragment.activity, "操作成功", Toast.LENGTH_SHORT).show();
            fragment.requestProducts();
        } else {
            Toast.makeText(fragment.activity, "操作失败", Toast.LENGTH_SHORT).show();
        }
    }
}
