/*
 * Click listener that passes each click to the activity's OnClick. Its ButterKnife debouncing base
 * drops a click that closely follows another.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryMySupplierClickListener extends DebouncingOnClickListener {
    final InquiryMySupplierActivity activity;
    final InquiryMySupplierBinding owner;

    InquiryMySupplierClickListener(InquiryMySupplierBinding owner,final InquiryMySupplierActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
