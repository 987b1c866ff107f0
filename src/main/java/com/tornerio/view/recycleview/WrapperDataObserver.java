package com.tornerio.view.recycleview;

import android.support.v7.widget.RecyclerView;

/**
 * Passes each change in the user adapter on to the wrapper. Positions are forwarded unchanged,
 * with no offset for header views.
 */
class WrapperDataObserver extends RecyclerView.AdapterDataObserver {
    final SoleRefreshRecyclerView recyclerView;

    WrapperDataObserver(SoleRefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        recyclerView.wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int fromPosition, int toPosition, Object payload) {
        recyclerView.wrapAdapter.notifyItemRangeChanged(fromPosition, toPosition, payload);
    }
}
