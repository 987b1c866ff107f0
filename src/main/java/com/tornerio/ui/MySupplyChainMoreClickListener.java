/*
 * Debounced click listener that hands the tapped view to MySupplyChainMoreActivity.OnClick, so
 * that method receives which view was pressed.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySupplyChainMoreClickListener extends DebouncingOnClickListener {
    final MySupplyChainMoreActivityBinder holder;
    final MySupplyChainMoreActivity activity;

    MySupplyChainMoreClickListener(MySupplyChainMoreActivityBinder mysupplychainmoreactivitybinder, MySupplyChainMoreActivity mysupplychainmoreactivity) {
        super();
        holder = mysupplychainmoreactivitybinder;
        activity = mysupplychainmoreactivity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
