/*
 * Debounced click listener that passes the tapped view on to NewProductManagerActivity.OnClick, so
 * one method serves every view it is bound to.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewProductManagerClickListener extends DebouncingOnClickListener {
    final NewProductManagerBinding holder;
    final NewProductManagerActivity activity;

    NewProductManagerClickListener(NewProductManagerBinding binding, NewProductManagerActivity newproductmanageractivity) {
        super();
        holder = binding;
        activity = newproductmanageractivity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick(v);
    }
}
