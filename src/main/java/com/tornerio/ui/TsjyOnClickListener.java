/*
 * Forwards clicks from the company binding to the activity's OnClick. The
 * DebouncingOnClickListener base drops rapid repeat clicks.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TsjyOnClickListener extends DebouncingOnClickListener {

    final NewAutoCompanyTsjyBinding source;
    final NewAutoCompanyTsjyActivity activity;

    TsjyOnClickListener(NewAutoCompanyTsjyBinding source, NewAutoCompanyTsjyActivity activity) {
        this.source = source;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
