/*
 * Binds a view of CompanyQualificationActivity so that DebouncingOnClickListener filters the taps.
 * doClick then passes the tapped view, unchanged, to the activity's onClick, which branches on the
 * id.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes debounced clicks to CompanyQualificationActivity.onClick. The holder reference is stored
 * and not used here.
 */
class CompanyQualificationBackClickListener extends DebouncingOnClickListener {
    final CompanyQualificationBinding holder;
    final CompanyQualificationActivity activity;

    /**
     * Both references are stored as given; neither is checked for null here.
     */
    CompanyQualificationBackClickListener(CompanyQualificationBinding companyQualificationBinding, CompanyQualificationActivity companyQualificationActivity) {
        holder = companyQualificationBinding;
        activity = companyQualificationActivity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing in the parent class drops repeated taps before this call is reached.
        activity.onClick(view);
    }
}
