/*
 * Debounced click binding that sends taps on a view bound for CompanyQualificationActivity to the
 * activity's onClick, which branches on the view id.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// CompanyQualificationActivity的点击回调
class CompanyQualificationAddClickListener extends DebouncingOnClickListener {

    /**
     * Bound view holder, kept but not read in doClick.
     */
    final CompanyQualificationBinding binding;
    /**
     * Receives every debounced tap through its onClick; this listener holds it for as long as the
     * listener itself lives.
     */
    final CompanyQualificationActivity activity;

    CompanyQualificationAddClickListener(CompanyQualificationBinding binding,
                                       CompanyQualificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced, so rapid repeat taps reach the activity's onClick only once.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
