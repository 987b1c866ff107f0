/*
 * Debounced Butter Knife click listener created with InquiryLaunchTransactionBinder. Each click
 * that gets past the debounce is forwarded with its view to the inquiry launch activity's OnClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryLaunchClickListener extends DebouncingOnClickListener {
    final InquiryLaunchTransactionBinder inquiryLaunchTransactionBinder;
    final InquiryLaunchTransactionActivity inquiryLaunchTransactionActivity;

    InquiryLaunchClickListener(InquiryLaunchTransactionBinder inquiryLaunchTransactionBinder, InquiryLaunchTransactionActivity inquiryLaunchTransactionActivity) {
        this.inquiryLaunchTransactionBinder = inquiryLaunchTransactionBinder;
        this.inquiryLaunchTransactionActivity = inquiryLaunchTransactionActivity;
    }

    @Override
    public void doClick( View view) {
        inquiryLaunchTransactionActivity.OnClick(view);
    }
}
