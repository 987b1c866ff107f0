package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewProductATopRenewClickListener2 extends DebouncingOnClickListener {
    final RenewActivityHolder owner;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewClickListener2(RenewActivityHolder owner, NewProductATopRenewActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
