/*
 * Debounced click listener that passes each click it lets through to the activity's OnClick with
 * the clicked view, so the activity picks the action by view; the Butter Knife base class does the
 * debouncing and calls doClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewAutoCompanyTsjyClickListener extends DebouncingOnClickListener {
    final NewAutoCompanyTsjyBinding holder;
    final NewAutoCompanyTsjyActivity activity;

    NewAutoCompanyTsjyClickListener(NewAutoCompanyTsjyBinding binding, NewAutoCompanyTsjyActivity tsjyActivity) {
        this.holder = binding;
        this.activity = tsjyActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.OnClick(view);
    }

}
