/*
 * One of three debounced listeners that all enter InquiryProcessingAcitivity through OnClick;
 * repeated quick taps are dropped before they arrive.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to the activity's OnClick with the tapped view.
 */
class InquiryProcessingBackClickListener extends DebouncingOnClickListener {
    /**
     * Binder that created this listener; unused.
     */
    final InquiryProcessingBinder owner;
    final InquiryProcessingAcitivity activity;

    InquiryProcessingBackClickListener(InquiryProcessingBinder owner, InquiryProcessingAcitivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
