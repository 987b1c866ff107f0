/*
 * Debounced forwarder: each accepted click reaches InquiryListActivity.OnClick with the clicked
 * view, the same entry point the batch listeners use; holder is stored but never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Select-all area of the inquiry list: forwards the click to the activity like the other bound views.
class InquiryListSelectAllClickListener extends DebouncingOnClickListener {
    private final InquiryListBinder holder;
    private final InquiryListActivity activity;

    InquiryListSelectAllClickListener(InquiryListBinder holder, InquiryListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
