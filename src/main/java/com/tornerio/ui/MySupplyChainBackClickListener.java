/*
 * Butter Knife click binding for the back control of MySupplyChainMoreActivity. The debouncing
 * base calls doClick, which passes the tapped view on to the activity's OnClick. The binder
 * reference is stored and never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySupplyChainBackClickListener extends DebouncingOnClickListener {
    final MySupplyChainMoreActivityBinder holder;
    final MySupplyChainMoreActivity activity;

    MySupplyChainBackClickListener(MySupplyChainMoreActivityBinder mySupplyChainMoreActivityBinder, MySupplyChainMoreActivity mySupplyChainMoreActivity) {
        holder = mySupplyChainMoreActivityBinder;
        activity = mySupplyChainMoreActivity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
