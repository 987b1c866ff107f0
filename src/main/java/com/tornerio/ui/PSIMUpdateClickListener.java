/*
 * Update-control click binding for PSIMActivity. The debouncing base calls doClick, which passes
 * the tapped view to the activity's onClick. The binding field is never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// PSIMActivity的点击监听
class PSIMUpdateClickListener extends DebouncingOnClickListener {

    /**
     * Bound view holder, kept but not read in doClick.
     */
    final PSIMActivityBinding binding;
    final PSIMActivity activity;

    PSIMUpdateClickListener(PSIMActivityBinding binding, PSIMActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced, so repeat taps are passed to onClick only once.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
