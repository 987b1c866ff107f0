/*
 * Receives a string response and discards it: onSuccess and onError are both empty, though the
 * activity is held.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class OrderManagentAllOrderRefreshCallback extends ResponseCallback<String> {

    final OrderManagentAllOrderActivity activity;
    OrderManagentAllOrderRefreshCallback(OrderManagentAllOrderActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError() {

    }
}
