package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to the activity's OnClick with the tapped view.
 */
class NewProductATopRenewClickListener4 extends DebouncingOnClickListener {
    final RenewActivityHolder owner;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewClickListener4(RenewActivityHolder owner, NewProductATopRenewActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
