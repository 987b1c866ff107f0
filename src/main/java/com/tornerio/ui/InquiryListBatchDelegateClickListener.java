/*
 * Debounced listener that hands clicks to InquiryListActivity.OnClick with the tapped view; it is
 * one of several such listeners that share that method.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryListBatchDelegateClickListener extends DebouncingOnClickListener {
    /**
     * Kept but not read.
     */
    private final InquiryListBinder holder;
    private final InquiryListActivity activity;

    InquiryListBatchDelegateClickListener(InquiryListBinder holder, InquiryListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
