/*
 * Forwards clicks to the activity's OnClick through butterknife's DebouncingOnClickListener. That
 * class calls doClick only while enabled and disables itself until a posted re-enable runs, so
 * taps in quick succession are dropped.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RenewClickListener extends DebouncingOnClickListener {
    final NewProductATopRenewActivity activity;
    final RenewActivityHolder holder;

    RenewClickListener(RenewActivityHolder holder, NewProductATopRenewActivity activity) {
        super();
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClick(view);
    }
}
