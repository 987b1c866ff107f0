/*
 * Refresh-time click binding for NewProductManagerActivity. The base class debounces taps and
 * calls doClick, which hands the tapped view to the activity's OnClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder to the product manager's OnClick handler. The owner reference is only kept.
 */
class NewProductManagerRefreshTimeClickListener extends DebouncingOnClickListener {
    NewProductManagerBinding owner;
    NewProductManagerActivity activity;

    NewProductManagerRefreshTimeClickListener(NewProductManagerBinding owner, NewProductManagerActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
