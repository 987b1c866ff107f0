/*
 * Debounced click handler that passes the clicked view to the activity's onClick, so the
 * butterknife base class drops rapid repeat taps; owner is only held.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件
 */
class ImmediateInquiryClickListener extends DebouncingOnClickListener {
    
    final ImmediateInquiryBinder owner;
    final ImmediateInquiryActivity activity;
    
        ImmediateInquiryClickListener(ImmediateInquiryBinder owner, ImmediateInquiryActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    
    
        @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
