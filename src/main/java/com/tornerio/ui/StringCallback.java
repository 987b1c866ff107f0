/*
 * A response handler for string replies that does nothing with the result or the error. It holds
 * the PublicProductShareCallback passed to it.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

/**
 * Callback whose result is ignored.
 */
class StringCallback extends ResponseCallback<String> {
    final PublicProductShareCallback outer;

    StringCallback(PublicProductShareCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String result) {}

    @Override
    public void onError() {}
}
