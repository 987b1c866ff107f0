/*
 * Click binding that passes debounced taps on a bound view of CompanyPhotoListActivity to the
 * activity's onClick, which decides by view id what to do.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that forwards to the activity's onClick. A burst of taps inside the debounce
 * window yields one call.
 */
class CompanyPhotoListAddClickListener extends DebouncingOnClickListener {
    /**
     * Stored for the listener's lifetime; doClick never reads it.
     */
    final CompanyPhotoListActivity_ViewBinding binding;
    final CompanyPhotoListActivity activity;

    CompanyPhotoListAddClickListener(CompanyPhotoListActivity_ViewBinding binding, CompanyPhotoListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
