/*
 * Debounced Butter Knife click listener made with PSIMActivityBinding; it forwards each accepted
 * click, with its view, to the PSIM activity's onClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PSIMClickListener extends DebouncingOnClickListener {
    final PSIMActivityBinding psimActBinding;
    final PSIMActivity psimActivity;

    PSIMClickListener(PSIMActivityBinding psimActBinding, PSIMActivity psimActivity) {
        this.psimActBinding = psimActBinding;
        this.psimActivity = psimActivity;
    }

    @Override
    public void doClick( View view) {
        psimActivity.onClick(view);
    }
}
