/*
 * Delete control binding of NewProductManagerActivity. The binding reference is stored but unused.
 * The activity's OnClick receives the tapped view, so one handler serves every bound control.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding that forwards debounced clicks to NewProductManagerActivity.OnClick.
 */
class NewProductManagerDeleteClickListener extends DebouncingOnClickListener {
    final NewProductManagerBinding owner;
    final NewProductManagerActivity activity;

    NewProductManagerDeleteClickListener(NewProductManagerBinding owner, NewProductManagerActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
