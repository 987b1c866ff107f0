/*
 * Click binding for the platform control of NewProductATopRenewActivity. The parent holder is
 * stored but unused, and every debounced tap is sent to the activity's OnClick with its view.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewProductATopRenewPlatformClickListener extends DebouncingOnClickListener {
    final RenewActivityHolder parent;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewPlatformClickListener(RenewActivityHolder parent, NewProductATopRenewActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
