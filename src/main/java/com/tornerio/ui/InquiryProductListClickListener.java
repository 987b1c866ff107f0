/*
 * Debounced click listener that forwards any tap to InquiryProductListActivity.OnClick. The tapped
 * view is not passed on, so every view it is bound to triggers the same action.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryProductListClickListener extends DebouncingOnClickListener {
    final InquiryProductListBinder holder;
    final InquiryProductListActivity activity;

    InquiryProductListClickListener(InquiryProductListBinder binder, InquiryProductListActivity inquiryproductlistactivity) {
        super();
        holder = binder;
        activity = inquiryproductlistactivity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick();
    }
}
