/*
 * Forwards debounced clicks to the activity's OnClick handler. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
 * handled, and calls doClick for the rest.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoManagerClickBinding extends DebouncingOnClickListener {
    final NewPersionAutoManagerBinding holder;
    final NewPersionAutoManagerActivity newPersionAutoManagerActivity;

    AutoManagerClickBinding(NewPersionAutoManagerBinding newPersionAutoManagerBinding, NewPersionAutoManagerActivity newPersionAutoManagerActivity) {
        this.holder = newPersionAutoManagerBinding;
        this.newPersionAutoManagerActivity = newPersionAutoManagerActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.newPersionAutoManagerActivity.OnClick(view);
    }
}
