/*
 * Handles a long press on one group info row by passing the outer adapter's context and that row's
 * introduceEdit view to CommonUtils.hideKeyboard.
 */
package com.tornerio.adapter;

import android.view.View;

import com.tornerio.utils.CommonUtils;

class LongPressListener implements View.OnLongClickListener {
    final GroupInfoAdapter outerAdapter;
    final GroupInfoAdapter.GroupInfoHolder holder;

    LongPressListener(GroupInfoAdapter adapter, GroupInfoAdapter.GroupInfoHolder holder) {
        this.outerAdapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        CommonUtils.hideKeyboard(this.outerAdapter.context, this.holder.introduceEdit);
        // Returning true marks the long press as handled, so Android runs no further long-click
        // handling for the view.
        return true;
    }
}
