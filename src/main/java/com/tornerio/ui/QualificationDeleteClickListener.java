/*
 * Routes a view's debounced click to the qualification activity. DebouncingOnClickListener drops
 * clicks that come too close together, and each click that passes goes to the activity's onClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding that forwards debounced clicks to
 * CompanyQualificationActivity.onClick.
 */
class QualificationDeleteClickListener extends DebouncingOnClickListener {
    final CompanyQualificationBinding owner;
    final CompanyQualificationActivity activity;

    QualificationDeleteClickListener(CompanyQualificationBinding owner, CompanyQualificationActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through, so the activity's onClick receives the view that was
        // clicked.
        activity.onClick(view);
    }
}
