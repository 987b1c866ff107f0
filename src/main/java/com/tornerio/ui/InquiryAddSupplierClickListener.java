/*
 * Forwards a debounced click from the InquiryAddSupplierActivity binding to the activity's OnClick
 * method.
 */
package com.tornerio.ui;

import android.view.View;

class InquiryAddSupplierClickListener extends butterknife.internal.DebouncingOnClickListener {
    final InquiryAddSupplierViewBinding binding;
    final InquiryAddSupplierActivity activity;
    InquiryAddSupplierClickListener(InquiryAddSupplierViewBinding aViewBinding, InquiryAddSupplierActivity aActivity) {
        binding = aViewBinding;
        activity = aActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for the first click in a short burst.
     */
    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
