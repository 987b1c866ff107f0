/*
 * Forwards debounced clicks to the supplier activity's OnClick method. ButterKnife's base class
 * skips repeat taps that come while an earlier click is still being handled.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquirySupplierClickBinding extends DebouncingOnClickListener {
    final InquiryMySupplierBinding holder;
    final InquiryMySupplierActivity inquirySupplierActivity;

    InquirySupplierClickBinding(InquiryMySupplierBinding inquiryMySupplierBinding, InquiryMySupplierActivity inquiryMySupplierActivity) {
        this.holder = inquiryMySupplierBinding;
        this.inquirySupplierActivity = inquiryMySupplierActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.inquirySupplierActivity.OnClick(view);
    }
}
