/*
 * Sends the debounced click, with its view, to InquiryProcessingAcitivity.OnClick, the method the
 * back and add-product listeners also call.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder for the inquiry processing screen; the binder reference is held but
 * not used.
 */
class InquiryProcessingSubmitClickListener extends DebouncingOnClickListener {

    final InquiryProcessingBinder binder;
    final InquiryProcessingAcitivity activity;

     InquiryProcessingSubmitClickListener(InquiryProcessingBinder inquiryprocessingbinder, InquiryProcessingAcitivity inquiryprocessingacitivity) {
        this.binder = inquiryprocessingbinder;
        this.activity = inquiryprocessingacitivity;
    }

    @Override
    public void doClick(View view) {
        // The debounce happens in the superclass, so a second quick tap never gets here.
        activity.OnClick(view);
    }
}
