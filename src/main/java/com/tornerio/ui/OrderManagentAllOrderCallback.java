/*
 * Receives a string response for the order list and takes no action on success or on error.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class OrderManagentAllOrderCallback extends ResponseCallback<String> {

    final OrderManagentAllOrderActivity activity;

    OrderManagentAllOrderCallback(OrderManagentAllOrderActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError() {

    }
}
