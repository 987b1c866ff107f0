/*
 * Forwards clicks from a bound view to NewPersionAutoManagerActivity.OnClick, with the butterknife
 * base class dropping rapid repeated clicks before doClick runs.
 */
package com.tornerio.ui;

import android.view.View;

class NewPersionAutoClickListener extends
        butterknife.internal.DebouncingOnClickListener {
    final NewPersionAutoManagerBinding owner;
    final NewPersionAutoManagerActivity activity;

    NewPersionAutoClickListener(
            NewPersionAutoManagerBinding holder,
            NewPersionAutoManagerActivity activity) {
        owner = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
