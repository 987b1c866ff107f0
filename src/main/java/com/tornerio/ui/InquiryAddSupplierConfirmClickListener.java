/*
 * Routes the confirm click to InquiryAddSupplierActivity.OnClick and passes the view along, so one
 * activity method can serve every bound control.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife debouncing click listener; rapid repeat taps are dropped before they reach OnClick.
 * The binding field is not used here.
 */
class InquiryAddSupplierConfirmClickListener extends DebouncingOnClickListener {

    final InquiryAddSupplierViewBinding binding;
    /**
     * Receives every accepted click; it stays referenced for as long as the view keeps this
     * listener.
     */
    final InquiryAddSupplierActivity activity;

    InquiryAddSupplierConfirmClickListener(InquiryAddSupplierViewBinding binding, InquiryAddSupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick( View view) {
        activity.OnClick(view);
    }
}
