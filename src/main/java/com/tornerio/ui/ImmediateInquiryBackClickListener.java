/*
 * Part of the click wiring of ImmediateInquiryActivity: several debounced listeners all end in its
 * single onClick method, which receives the tapped view.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to the activity's onClick with the tapped view.
 */
class ImmediateInquiryBackClickListener extends DebouncingOnClickListener {
    /**
     * Binder that made this listener; not read here.
     */
    final ImmediateInquiryBinder owner;
    final ImmediateInquiryActivity activity;

    ImmediateInquiryBackClickListener(ImmediateInquiryBinder owner, ImmediateInquiryActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
