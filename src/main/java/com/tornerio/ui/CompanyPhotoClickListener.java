/*
 * Debounced click listener made for CompanyPhotoListActivity's view binding. Each click that
 * passes the debounce goes to the activity's onClick with the clicked view.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyPhotoClickListener extends DebouncingOnClickListener {
    final CompanyPhotoListActivity_ViewBinding owner;
    final CompanyPhotoListActivity activity;

    CompanyPhotoClickListener(CompanyPhotoListActivity_ViewBinding owner, CompanyPhotoListActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
