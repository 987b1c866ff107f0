/*
 * Debounced click binding for a control of MySupplyChainMoreActivity. The binder builds it with
 * itself and the activity, and doClick hands the tapped view to the activity's shared OnClick.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// MySupplyChainMoreActivity中控件点击监听器
class MySupplyChainMyQuoteClickListener extends DebouncingOnClickListener {

    /**
     * Bound view holder, kept but not read in doClick.
     */
    final MySupplyChainMoreActivityBinder binding;
    /**
     * Receives every click, so it must be the activity whose views were bound.
     */
    final MySupplyChainMoreActivity activity;

    MySupplyChainMyQuoteClickListener(MySupplyChainMoreActivityBinder binding,
                                MySupplyChainMoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced, so repeat taps in quick succession reach OnClick once.
     */
    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
