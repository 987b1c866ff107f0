package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySupplyChainClickListener4 extends DebouncingOnClickListener {
    final MySupplyChainMoreActivityBinder holder;
    final MySupplyChainMoreActivity activity;

    MySupplyChainClickListener4(MySupplyChainMoreActivityBinder mySupplyChainMoreActivityBinder, MySupplyChainMoreActivity mySupplyChainMoreActivity) {
        holder = mySupplyChainMoreActivityBinder;
        activity = mySupplyChainMoreActivity;
    }

    @Override
    public void doClick(View paramView) {
        activity.OnClick(paramView);
    }
}
