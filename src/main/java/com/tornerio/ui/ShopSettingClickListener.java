/*
 * Debouncing click listener created with a ShopSettingActivityBinding; every accepted click is
 * passed, with its view, to ShopSettingActivity.onClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopSettingClickListener extends DebouncingOnClickListener {
    final ShopSettingActivityBinding finder;
    final ShopSettingActivity activity;

    ShopSettingClickListener(ShopSettingActivityBinding binder,ShopSettingActivity activity) {
        finder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
