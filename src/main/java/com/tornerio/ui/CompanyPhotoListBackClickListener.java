/*
 * Binds a view of CompanyPhotoListActivity to the activity's onClick through a debounced listener;
 * the activity's onClick tells the views apart by id.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Debounced click binding that forwards to the activity's onClick.
 */
class CompanyPhotoListBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    /**
     * Stored only; doClick never reads it.
     */
    final CompanyPhotoListActivity_ViewBinding holder;
    final CompanyPhotoListActivity activity;

    CompanyPhotoListBackClickListener(CompanyPhotoListActivity_ViewBinding holder, CompanyPhotoListActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
