/*
 * ID-card click binding for NewPersionAutoManagerActivity, created with its binding and the
 * activity. doClick gives the tapped view to the activity's OnClick, and the binding field is
 * never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards to the activity's OnClick. A burst of taps inside the debounce
 * window yields one call.
 */
class NewPersionAutoManagerIdCardClickListener extends DebouncingOnClickListener {
    final NewPersionAutoManagerBinding binding;
    final NewPersionAutoManagerActivity activity;

    NewPersionAutoManagerIdCardClickListener(NewPersionAutoManagerBinding binding, NewPersionAutoManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
