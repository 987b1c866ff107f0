/*
 * Click listener for views bound by NewPersionAutoManagerBinding. DebouncingOnClickListener drops
 * rapid repeat clicks, and each accepted click passes the clicked view to the activity's OnClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoManagerClickListener extends DebouncingOnClickListener {
    final NewPersionAutoManagerBinding owner;
    final NewPersionAutoManagerActivity activity;

    AutoManagerClickListener(NewPersionAutoManagerBinding owner, NewPersionAutoManagerActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.OnClick(p0);
    }
}
