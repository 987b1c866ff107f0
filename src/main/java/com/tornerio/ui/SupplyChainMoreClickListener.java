/*
 * Sends clicks on the supply-chain "more" screen's bound views to the activity's OnClick, with
 * butterknife's debouncing.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplyChainMoreClickListener extends DebouncingOnClickListener {
    MySupplyChainMoreActivityBinder owner;
    MySupplyChainMoreActivity activity;

    SupplyChainMoreClickListener(MySupplyChainMoreActivityBinder owner, MySupplyChainMoreActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * The owner binder is kept but not used; every click goes straight to the activity.
     */
    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
