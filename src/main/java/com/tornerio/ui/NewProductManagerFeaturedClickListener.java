/*
 * Click binding for the featured control of NewProductManagerActivity. NewProductManagerBinding
 * builds it with itself and the activity, and it forwards each debounced tap's view to the
 * activity's OnClick. The binding field is stored and never read.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops rapid repeat clicks before forwarding to the activity's OnClick.
 */
class NewProductManagerFeaturedClickListener extends DebouncingOnClickListener {
    final NewProductManagerBinding newProductManagerBinding;
    final NewProductManagerActivity newProductManagerActivity;
    NewProductManagerFeaturedClickListener(NewProductManagerBinding newProductManagerBinding, NewProductManagerActivity newProductManagerActivity) {
        this.newProductManagerBinding = newProductManagerBinding;
        this.newProductManagerActivity = newProductManagerActivity;
    }

    @Override
    public void doClick( View view) {
        // Dispatch by view id happens in the activity.
        newProductManagerActivity.OnClick(view);
    }
}
