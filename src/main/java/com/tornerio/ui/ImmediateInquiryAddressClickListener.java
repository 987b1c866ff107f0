/*
 * Forwards debounced clicks of its view to ImmediateInquiryActivity.onClick, so a double tap
 * within the debounce window reaches the activity only once; parent is stored but never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImmediateInquiryAddressClickListener extends DebouncingOnClickListener {
    final ImmediateInquiryBinder parent;
    final ImmediateInquiryActivity activity;

    ImmediateInquiryAddressClickListener(ImmediateInquiryBinder parent, ImmediateInquiryActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
