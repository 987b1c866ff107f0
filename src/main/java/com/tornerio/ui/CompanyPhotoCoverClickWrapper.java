/*
 * Forwards clicks to the cover-photo activity's onClick through ButterKnife's
 * DebouncingOnClickListener, which drops clicks that follow too closely and calls doClick for the
 * rest.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyPhotoCoverClickWrapper extends DebouncingOnClickListener {

    final CompanyPhotoCoverHolder holder;
    final CompanyPhotoCoverActivity activity;

    CompanyPhotoCoverClickWrapper(CompanyPhotoCoverHolder holder, CompanyPhotoCoverActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
