/*
 * Debounced click handler that hands the clicked view to the activity's OnClick, so that method
 * chooses the action by view; the holder owner is only kept.
 */
package com.tornerio.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 新包装新产品刷新置顶的点击事件监听
 */
class NewProductTopRenewClickListener extends DebouncingOnClickListener {
    
    final RenewActivityHolder owner;
    final NewProductATopRenewActivity activity;
    
        NewProductTopRenewClickListener(RenewActivityHolder owner, NewProductATopRenewActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    
    
        @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
