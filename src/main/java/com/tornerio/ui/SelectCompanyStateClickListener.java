/*
 * Debounced click listener for SelectCompanyStateActivity. DebouncingOnClickListener drops rapid
 * repeat clicks, and each accepted click calls the activity's onClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectCompanyStateClickListener extends DebouncingOnClickListener {
    final SelectCompanyStateBinding parentHolder;

    final SelectCompanyStateActivity activity;

    SelectCompanyStateClickListener(SelectCompanyStateBinding binding, SelectCompanyStateActivity target) {
        parentHolder = binding; activity = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so onClick cannot tell which view was pressed.
        this.activity.onClick();
    }
}
