/*
 * Forwards debounced clicks on the bank card screen's back image to the activity's no-argument
 * OnClick, without looking at which view was clicked.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankCardClickListener extends DebouncingOnClickListener {
    final BankCardActivityUnbinder owner;
    final OrderPayMent_BankCardActivity activity;

    BankCardClickListener(BankCardActivityUnbinder owner, OrderPayMent_BankCardActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.OnClick();
    }
}
