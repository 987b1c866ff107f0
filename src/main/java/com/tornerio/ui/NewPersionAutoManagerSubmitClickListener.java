/*
 * Submit click binding for NewPersionAutoManagerActivity. The holder is only stored, and doClick,
 * called by the base class, hands the tapped view to the activity's OnClick.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Debounced click binding that forwards to the activity's OnClick, so rapid repeat taps are
 * ignored.
 */
class NewPersionAutoManagerSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewPersionAutoManagerBinding holder;
    final NewPersionAutoManagerActivity activity;

    NewPersionAutoManagerSubmitClickListener(NewPersionAutoManagerBinding holder, NewPersionAutoManagerActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
