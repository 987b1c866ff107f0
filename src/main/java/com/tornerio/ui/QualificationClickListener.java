/*
 * Forwards clicks on the company qualification screen's bound views to the activity's onClick
 * through butterknife's DebouncingOnClickListener.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QualificationClickListener extends DebouncingOnClickListener {
    CompanyQualificationBinding owner;
    CompanyQualificationActivity activity;

    QualificationClickListener(CompanyQualificationBinding owner, CompanyQualificationActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * The debouncing base class calls this, and repeat clicks that arrive too quickly never reach
     * it.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
