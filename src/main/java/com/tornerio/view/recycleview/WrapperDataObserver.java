package com.tornerio.view.recycleview;

import android.support.v7.widget.RecyclerView;

import com.tornerio.adapter.HeaderFooterAdapter;

/**
 * Passes each change in the user adapter on to the wrapper. Changed and inserted positions are
 * forwarded unchanged, with no offset for header views; removed and moved ones are offset by the
 * header count.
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

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        int headers = ((HeaderFooterAdapter) recyclerView.wrapAdapter).getHeaderCount();
        recyclerView.wrapAdapter.notifyItemRangeRemoved(positionStart + headers, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        int headers = ((HeaderFooterAdapter) recyclerView.wrapAdapter).getHeaderCount();
        recyclerView.wrapAdapter.notifyItemMoved(fromPosition + headers, toPosition + headers);
    }
}
