/*
 * Logs the raw string result of a request at info level under the tag "msg". A failed request
 * triggers no action.
 */
package com.tornerio.ui;

import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;

class PaymentResultLogCallback extends ResponseCallback<String> {
    final ProductShareCallback owner;

    PaymentResultLogCallback(ProductShareCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String result) {
        Logger.info("msg", ">>>>>>>>>>result===" + result);
    }
}
