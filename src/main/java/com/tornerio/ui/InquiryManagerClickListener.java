/*
 * Debounced listener that calls InquiryManagerForProductActivity.OnClick with no arguments; the
 * tapped view is dropped, so every view wired to it triggers the same action.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Back arrow of the inquiry manager: calls the activity's OnClick, which closes the screen.
class InquiryManagerClickListener extends DebouncingOnClickListener {
    /**
     * Not read by doClick.
     */
    private final InquiryManagerForProductUnbinder holder;
    private final InquiryManagerForProductActivity activity;

    InquiryManagerClickListener(InquiryManagerForProductUnbinder holder, InquiryManagerForProductActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick();
    }
}
