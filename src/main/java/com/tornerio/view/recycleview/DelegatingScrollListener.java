/*
 * Wraps a caller's scroll listener so the SoleRefreshRecyclerView updates its own scroll state
 * before the caller sees each event. Any non-idle state marks it as scrolling. On idle that mark
 * is cleared, and if needsNotify was set the flag is cleared and the whole adapter is refreshed
 * once. Scroll deltas pass straight through.
 */
package com.tornerio.view.recycleview;

import android.support.v7.widget.RecyclerView;

class DelegatingScrollListener extends RecyclerView.OnScrollListener {
    final RecyclerView.OnScrollListener userListener;
    final SoleRefreshRecyclerView recyclerView;

    DelegatingScrollListener(SoleRefreshRecyclerView recyclerView,RecyclerView.OnScrollListener listener) {
        this.recyclerView=recyclerView;
        this.userListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.recyclerView.isScrolling = false;
            if (this.recyclerView.needsNotify) {
                this.recyclerView.needsNotify = false;
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            this.recyclerView.isScrolling = true;
        }
        // Called without a null check, so a non-null listener is required.
        userListener.onScrollStateChanged(recyclerView, newState);
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        userListener.onScrolled(recyclerView, dx, dy);
    }
}
