/*
 * Mirrors each change reported by an adapter onto the wrapperAdapter of a SoleRecyclerView, so a
 * wrapping adapter stays in step with the data it wraps. Positions and counts pass through exactly
 * as received, with no offset added.
 */
package com.tornerio.view.recycleview;

import android.support.v7.widget.RecyclerView;

class SoleRecyclerAdapterObserver extends RecyclerView.AdapterDataObserver {
    final SoleRecyclerView recyclerView;

    SoleRecyclerAdapterObserver(SoleRecyclerView soleRecyclerView) {
        this.recyclerView = soleRecyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        recyclerView.wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Only the two positions are forwarded, so the wrapper is told of a single-item move
        // whatever itemCount is.
        recyclerView.wrapperAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemRangeChanged(int fromPosition, int toPosition, Object payload) {
        recyclerView.wrapperAdapter.notifyItemRangeChanged(fromPosition, toPosition, payload);
    }
}
