/*
 * Routes debounced clicks from views bound by NewSupplyChainAllActivity_ViewBinding to the
 * activity's OnClick(View). It passes the clicked view along so one handler can tell the bound
 * views apart.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewSupplyChainClickListener extends DebouncingOnClickListener {
    final NewSupplyChainAllActivity_ViewBinding owner;
    final NewSupplyChainAllActivity activity;

    NewSupplyChainClickListener(NewSupplyChainAllActivity_ViewBinding owner, NewSupplyChainAllActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
