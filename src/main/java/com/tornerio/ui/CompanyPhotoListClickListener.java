/*
 * Forwards clicks from a bound view to CompanyPhotoListActivity.onClick, with the butterknife base
 * class dropping rapid repeated clicks before doClick runs.
 */
package com.tornerio.ui;

import android.view.View;

class CompanyPhotoListClickListener extends
        butterknife.internal.DebouncingOnClickListener {
    final CompanyPhotoListActivity_ViewBinding owner;
    final CompanyPhotoListActivity activity;

    CompanyPhotoListClickListener(
            CompanyPhotoListActivity_ViewBinding holder,
            CompanyPhotoListActivity activity) {
        owner = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
