/*
 * Debounced click listener that forwards every click to ExtensionCenterActivity.OnClick, so the
 * activity decides by view which action runs; the unbinder reference is held but not used here.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExtensionCenterClickListener extends DebouncingOnClickListener {
    final ExtensionCenterActivityUnbinder parent;
    final ExtensionCenterActivity activity;

    ExtensionCenterClickListener(ExtensionCenterActivityUnbinder parent, ExtensionCenterActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
