/*
 * The binder creates this click binding with itself and the activity, and only the activity is
 * used. Each tap reaches the activity's OnClick with the tapped view, so one handler serves every
 * bound control.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding that forwards debounced clicks to MySupplyChainMoreActivity.OnClick.
 */
class MySupplyChainMyBuyerClickListener extends DebouncingOnClickListener {
    final MySupplyChainMoreActivityBinder owner;
    final MySupplyChainMoreActivity activity;

    MySupplyChainMyBuyerClickListener(MySupplyChainMoreActivityBinder owner, MySupplyChainMoreActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
