/*
 * Click listener created by the search keyboard activity's binder. Butter Knife's debouncing base
 * drops rapid repeat clicks, and each accepted click goes to the activity's onClick with the
 * clicked view.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewSearchAllKeybordClickListener extends DebouncingOnClickListener {
    final NewSearchAllKeybordActivityBinder binding;
    final NewSearchAllKeybordActivity activity;

    NewSearchAllKeybordClickListener(NewSearchAllKeybordActivityBinder binding, NewSearchAllKeybordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
