/*
 * Debounced click handler built on ButterKnife's DebouncingOnClickListener. It forwards a tap to
 * InquiryMyBuyerActivity.OnClick and ignores which view was clicked.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InquiryBackClickListener extends DebouncingOnClickListener {
    final InquiryMyBuyerActivityBinding parentListener;
    final InquiryMyBuyerActivity activity;

    InquiryBackClickListener(InquiryMyBuyerActivityBinding parentListener, InquiryMyBuyerActivity activity) {
        this.parentListener = parentListener;
        this.activity = activity;
    }


    @Override
    public void doClick(View view) {
        activity.OnClick();
    }
}
