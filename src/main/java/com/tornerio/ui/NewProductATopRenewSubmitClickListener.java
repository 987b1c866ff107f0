/*
 * Submit binding of NewProductATopRenewActivity. RenewActivityHolder builds it with itself and the
 * activity, and only the activity is read when doClick runs.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarded to the activity's OnClick with the tapped view.
 */
class NewProductATopRenewSubmitClickListener extends DebouncingOnClickListener {
    final RenewActivityHolder owner;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewSubmitClickListener(RenewActivityHolder owner, NewProductATopRenewActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
