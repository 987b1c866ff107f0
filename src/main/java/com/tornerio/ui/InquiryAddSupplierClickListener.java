package com.tornerio.ui;

import android.view.View;

/**
 * Sends button clicks from the binding on to the activity's OnClick.
 */
class InquiryAddSupplierClickListener extends butterknife.internal.b_2 {
    final InquiryAddSupplierViewBinding binding;
    final InquiryAddSupplierActivity activity;
    InquiryAddSupplierClickListener(InquiryAddSupplierViewBinding aViewBinding, InquiryAddSupplierActivity aActivity) {
        binding = aViewBinding;
        activity = aActivity;
    }

    @Override
    public void a(View view) {
        activity.OnClick(view);
    }
}
