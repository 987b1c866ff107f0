/*
 * Passes each debounced click, with its view, to InquiryListActivity.OnClick; holder is stored but
 * never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryListBatchInquiryClickListener extends DebouncingOnClickListener {
    final InquiryListBinder holder;
    final InquiryListActivity activity;

    InquiryListBatchInquiryClickListener(InquiryListBinder holder, InquiryListActivity activity) {
        this.holder = holder;
        this.activity =activity;
    }

    @Override
    public void doClick(View view) {

        // The tapped view is passed on unchanged.
        activity.OnClick(view);
    }
}
