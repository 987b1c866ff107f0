/*
 * Response callback tied to OrderManagementAllFragment whose success and error handlers both do
 * nothing, so every result is dropped.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class OrderManagementAllCallback extends ResponseCallback<String> {

    final OrderManagementAllFragment fragment;

    OrderManagementAllCallback(OrderManagementAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String s) {
    }

}
