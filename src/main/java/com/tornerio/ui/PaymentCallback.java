/*
 * Gives the payment fragment a callback for a string response. Both handlers are empty, so neither
 * an error nor a success changes anything in the fragment.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class PaymentCallback extends ResponseCallback<String> {
    final OrderManagementPaymentFragment paymentFragment;

    PaymentCallback(OrderManagementPaymentFragment orderManagementPaymentFragment) {
        this.paymentFragment = orderManagementPaymentFragment;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(String str) {
    }
}
