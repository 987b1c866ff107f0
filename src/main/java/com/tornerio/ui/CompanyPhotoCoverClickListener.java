/*
 * Forwards clicks on the company photo cover views to the activity's onClick. The
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyPhotoCoverClickListener extends DebouncingOnClickListener {
    final CompanyPhotoCoverHolder holder;
    final CompanyPhotoCoverActivity activity;

    CompanyPhotoCoverClickListener(CompanyPhotoCoverHolder holder, CompanyPhotoCoverActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
