/*
 * Debounced Butter Knife click listener made by MySupplyChainMoreActivityBinder. Each click that
 * gets past the debounce is forwarded unchanged to the activity's OnClick, so that method must
 * handle every view this listener is attached to.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySupplyChainClickListener extends DebouncingOnClickListener {
    final MySupplyChainMoreActivityBinder mySupplyChainMoreActivityBinder;
    final MySupplyChainMoreActivity mySupplyChainMoreActivity;

    MySupplyChainClickListener(MySupplyChainMoreActivityBinder mySupplyChainMoreActivityBinder, MySupplyChainMoreActivity mySupplyChainMoreActivity) {
        this.mySupplyChainMoreActivityBinder = mySupplyChainMoreActivityBinder;
        this.mySupplyChainMoreActivity = mySupplyChainMoreActivity;
    }

    @Override
    public void doClick( View view) {
        mySupplyChainMoreActivity.OnClick(view);
    }
}
