/*
 * Debounced forwarder for InquiryLaunchTransactionActivity: each accepted click reaches the
 * activity's OnClick together with the view that was tapped.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// InquiryLaunchTransactionActivity的点击回调
class InquiryLaunchSubmitClickListener extends DebouncingOnClickListener {

    /**
     * Bound view holder, kept but not read in doClick.
     */
    final InquiryLaunchTransactionBinder binding;
    /**
     * Activity whose OnClick handles the click; it stays referenced for as long as the view keeps
     * this listener.
     */
    final InquiryLaunchTransactionActivity activity;

    InquiryLaunchSubmitClickListener(InquiryLaunchTransactionBinder binding,
                                InquiryLaunchTransactionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced, so a quick second tap is dropped before reaching the activity's OnClick.
     */
    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
