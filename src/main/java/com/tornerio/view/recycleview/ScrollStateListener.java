/*
 * Keeps SoleRefreshRecyclerView's isScrolling flag current. When scrolling settles to idle it
 * delivers a pending full adapter refresh flagged by needsNotify, clearing the flag first so the
 * refresh fires once. Unlike DelegatingScrollListener it forwards to no other listener, and
 * onScrolled adds nothing.
 */
package com.tornerio.view.recycleview;

import android.support.v7.widget.RecyclerView;

class ScrollStateListener extends RecyclerView.OnScrollListener {
    final SoleRefreshRecyclerView recyclerView;

    ScrollStateListener(SoleRefreshRecyclerView soleRefreshRecyclerView) {
        this.recyclerView = soleRefreshRecyclerView;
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
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
