/*
 * Passes each click that DebouncingOnClickListener lets through to the activity's OnClick, which
 * receives the clicked view.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewProductATopRenewClickListener extends DebouncingOnClickListener {

    final RenewActivityHolder binder;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewClickListener(RenewActivityHolder binder, NewProductATopRenewActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
