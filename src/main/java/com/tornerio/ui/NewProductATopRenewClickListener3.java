package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewProductATopRenewClickListener3 extends DebouncingOnClickListener {
    final NewProductATopRenewActivityBinder parent;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewClickListener3(NewProductATopRenewActivityBinder parent, NewProductATopRenewActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
