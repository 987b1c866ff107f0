/*
 * Click listener created with an InquiryProcessingBinder and an InquiryProcessingAcitivity. The
 * DebouncingOnClickListener base filters rapid repeat clicks, and each accepted click is passed,
 * view included, to the activity's OnClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryProcessingClickListener extends DebouncingOnClickListener {
    final InquiryProcessingBinder finder;
    final InquiryProcessingAcitivity activity;

    InquiryProcessingClickListener(InquiryProcessingBinder finder, InquiryProcessingAcitivity activity) {
        this.finder = finder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.OnClick(p0);
    }
}
