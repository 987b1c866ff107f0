/*
 * Recommend-control click binding for NewProductManagerActivity, built with the binding and the
 * activity. doClick passes the tapped view itself, not its id, to the activity's shared OnClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// NewProductManagerActivity的点击回调
class NewProductManagerRecommendClickListener extends DebouncingOnClickListener {

    /**
     * Bound view holder, kept but not read in doClick.
     */
    final NewProductManagerBinding binding;
    /**
     * The only field that doClick reads.
     */
    final NewProductManagerActivity activity;

    NewProductManagerRecommendClickListener(NewProductManagerBinding binding,
                                    NewProductManagerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced, so each burst of taps reaches the activity's OnClick once.
     */
    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
