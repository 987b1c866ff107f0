/*
 * Handler tied to a ProductSellingFragment; handleMessage passes each message to the base Handler
 * and its switch on what has only a default branch.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

class ProductSellingHandler extends Handler {
    final ProductSellingFragment fragment;

    ProductSellingHandler(ProductSellingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
        }
    }
}
