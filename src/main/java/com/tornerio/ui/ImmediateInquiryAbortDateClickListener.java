/*
 * Debounced click listener that passes the tapped view straight to
 * ImmediateInquiryActivity.onClick, which also receives the calls of the activity's other bound
 * listeners; the binder is stored but not read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImmediateInquiryAbortDateClickListener extends DebouncingOnClickListener {
    final ImmediateInquiryBinder owner;
    final ImmediateInquiryActivity activity;

    ImmediateInquiryAbortDateClickListener(ImmediateInquiryBinder owner, ImmediateInquiryActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
