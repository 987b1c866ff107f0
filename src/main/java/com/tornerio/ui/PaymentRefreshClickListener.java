package com.tornerio.ui;

import android.view.View;

/**
 * Click listener in the payment management screen that shows the fragment's dialog.
 */
class PaymentRefreshClickListener implements View.OnClickListener {

    private final OrderManagementPaymentFragment fragment;

    PaymentRefreshClickListener(OrderManagementPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The three arguments are fixed: false, null, false.
        fragment.showShare(false, null, false);
    }
}
