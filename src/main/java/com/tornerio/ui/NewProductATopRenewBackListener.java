/*
 * RenewActivityHolder creates this binding with itself and the activity. Only the activity is
 * read, and doClick runs once per debounced tap.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Back arrow of the renew screen: forwards the click to the activity like the other bound views.
class NewProductATopRenewBackListener extends DebouncingOnClickListener {
    final RenewActivityHolder owner;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewBackListener(RenewActivityHolder owner, NewProductATopRenewActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
