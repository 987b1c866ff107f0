package com.tornerio.ui;

import android.view.View;

/**
 * Debounced clicks are forwarded to the activity's onClick.
 */
class CompanyPhotoListClickListener extends
        butterknife.internal.DebouncingOnClickListener {
    final CompanyPhotoListViewBinder owner;
    final CompanyPhotoListActivity activity;

    CompanyPhotoListClickListener(
            CompanyPhotoListViewBinder holder,
            CompanyPhotoListActivity activity) {
        owner = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
