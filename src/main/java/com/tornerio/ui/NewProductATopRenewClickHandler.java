/*
 * Forwards a debounced click to the activity's OnClick with the clicked view;
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewProductATopRenewClickHandler extends DebouncingOnClickListener {
    final RenewActivityHolder binder;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewClickHandler(RenewActivityHolder binder, NewProductATopRenewActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
