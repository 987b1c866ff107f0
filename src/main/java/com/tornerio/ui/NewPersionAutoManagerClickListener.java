/*
 * Click listener that passes each click to NewPersionAutoManagerActivity.OnClick. Its ButterKnife
 * debouncing base drops a click that closely follows another.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPersionAutoManagerClickListener extends DebouncingOnClickListener {
    final NewPersionAutoManagerBinding owner;
    final NewPersionAutoManagerActivity activity;

    NewPersionAutoManagerClickListener(NewPersionAutoManagerBinding owner, final NewPersionAutoManagerActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
