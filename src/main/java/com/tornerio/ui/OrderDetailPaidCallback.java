/*
 * Callback for a request whose answer nothing reads. The activity reference is only stored.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

/**
 * The reply is ignored: both success and error do nothing.
 */
class OrderDetailPaidCallback extends ResponseCallback<String> {
    final OrderDetailActivity activity;

    OrderDetailPaidCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String resultCode) {
    }
}
