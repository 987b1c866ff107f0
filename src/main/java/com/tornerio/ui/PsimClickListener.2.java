package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder to the PSIM activity's onClick. The owner reference is only kept.
 */
class PsimClickListener extends DebouncingOnClickListener {
    PSIMActivityBinding owner;
    PSIMActivity activity;

    PsimClickListener(PSIMActivityBinding owner, PSIMActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
