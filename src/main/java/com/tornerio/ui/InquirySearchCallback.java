/*
 * Response callback for an inquiry search that only reports problems: an empty or failed result,
 * or a request error, shows a toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.ProductInquiryBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class InquirySearchCallback extends ResponseCallback<ProductInquiryBean> {
    final InquiryListActivity activity;

    InquirySearchCallback(InquiryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProductInquiryBean response) {
        // The checks short-circuit left to right, so each getter runs only after the previous
        // value is non-null. A non-empty successful result does nothing here.
        if (null == response || !response.isIsSuccess() || null == response.getTypes() || null == response.getTypes().getData() || response.getTypes().getData().size() <= 0) {
            Toast.makeText(activity, "未检索到询价信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
