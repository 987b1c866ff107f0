/*
 * Forwards clicks to the activity's OnClick through ButterKnife's DebouncingOnClickListener, which
 * drops clicks that follow too closely and calls doClick for the rest.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewAutoCompanyTsjyClickWrapper extends DebouncingOnClickListener {

    final NewAutoCompanyTsjyBinding holder;
    final NewAutoCompanyTsjyActivity activity;

    NewAutoCompanyTsjyClickWrapper(NewAutoCompanyTsjyBinding holder, NewAutoCompanyTsjyActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.OnClick(p0);
    }
}
