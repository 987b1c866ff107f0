/*
 * Passes debounced clicks on to CompanyPhotoCoverActivity, so rapid repeated taps reach onClick
 * only once within the debounce window.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to CompanyPhotoCoverActivity.onClick.
 */
class CompanyPhotoCoverBackClickListener extends DebouncingOnClickListener {

    final CompanyPhotoCoverHolder holder;
    final CompanyPhotoCoverActivity activity;

    CompanyPhotoCoverBackClickListener(CompanyPhotoCoverHolder holder_, CompanyPhotoCoverActivity activity_) {
        super();
        this.holder = holder_;
        this.activity = activity_;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is passed through so the activity's onClick can tell which view fired.
        activity.onClick(p0);
    }

}
