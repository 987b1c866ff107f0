package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// InquiryLaunchTransactionActivity的点击回调
class InquiryLaunchSubmitClickListener extends DebouncingOnClickListener {

    /**
     * Bound view holder, kept but not read in doClick.
     */
    final InquiryLaunchTransactionBinder binding;
    final InquiryLaunchTransactionActivity activity;

    InquiryLaunchSubmitClickListener(InquiryLaunchTransactionBinder paramInquiryLaunchTransactionBinder,
                                InquiryLaunchTransactionActivity paramInquiryLaunchTransactionActivity) {
        binding = paramInquiryLaunchTransactionBinder;
        activity = paramInquiryLaunchTransactionActivity;
    }

    /**
     * Debounced, so a quick second tap is dropped before reaching the activity's OnClick.
     */
    @Override
    public void doClick(View paramView) {
        activity.OnClick(paramView);
    }
}
