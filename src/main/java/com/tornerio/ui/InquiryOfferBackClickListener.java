/*
 * Debounced listener for InquiryOfferDetialActivity that ignores which view was tapped and always
 * runs the activity's no-argument OnClick; the holder is stored but not read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the inquiry offer holder that forwards to the activity.
 */
class InquiryOfferBackClickListener extends DebouncingOnClickListener {
    /**
     * Held but not used by doClick.
     */
    final InquiryOfferDetialBinding holder;
    final InquiryOfferDetialActivity activity;

    InquiryOfferBackClickListener(InquiryOfferDetialBinding holder, InquiryOfferDetialActivity activity) {
        super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Calls the activity's OnClick with no argument.
        this.activity.OnClick();
    }
}
