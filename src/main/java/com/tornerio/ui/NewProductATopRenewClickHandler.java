package com.tornerio.ui;

import android.view.View;

import butterknife.internal.b_2;

/**
 * Forwards a click to the activity's shared OnClick handler.
 */
class NewProductATopRenewClickHandler extends b_2{
    final RenewActivityHolder binder;
    final NewProductATopRenewActivity activity;

    NewProductATopRenewClickHandler(RenewActivityHolder binder, NewProductATopRenewActivity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void a(View v) {
        activity.OnClick(v);
    }
}
