/*
 * Click binding for the 360-day option of NewProductATopRenewActivity. RenewActivityHolder is kept
 * but unused, and debounced taps go to the activity's OnClick with the tapped view.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewProductATopRenew360DaysClickListener extends DebouncingOnClickListener {
    final RenewActivityHolder owner;
    final NewProductATopRenewActivity activity;

    NewProductATopRenew360DaysClickListener(RenewActivityHolder owner, NewProductATopRenewActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
