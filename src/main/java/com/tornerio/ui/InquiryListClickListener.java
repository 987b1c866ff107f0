/*
 * Debounced click listener that passes every click on to the inquiry list activity's OnClick with
 * the clicked view. The binder reference is stored but not read here.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryListClickListener extends DebouncingOnClickListener {
    final InquiryListBinder holder;
    final InquiryListActivity activity;

    InquiryListClickListener(InquiryListBinder inquiryListBinder, InquiryListActivity inquiryListActivity) {
        holder = inquiryListBinder;
        activity = inquiryListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
